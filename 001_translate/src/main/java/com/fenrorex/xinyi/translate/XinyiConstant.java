package com.fenrorex.xinyi.translate;

/**
 * BASE_URL must keep its trailing slash: Retrofit rejects a base URL without one and resolves
 * endpoint paths beneath it. The system property xinyi.base.url replaces it, read once per JVM.
 */
public class XinyiConstant {
    //访问地址
    public static  final String BASE_URL = System.getProperty("xinyi.base.url", "https://api.open.newtranx.com/mt-api/v1/");
    //秘钥
    public static  final String APIKEY = "YOUR_API_KEY";
}
