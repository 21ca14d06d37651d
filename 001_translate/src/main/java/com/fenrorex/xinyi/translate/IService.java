/*
 * Declares the single Retrofit endpoint: a POST to {path}/translate carrying a converted
 * RequestBody. The path is inserted without escaping, so it may contain slashes.
 */
package com.fenrorex.xinyi.translate;

import com.fenrorex.xinyi.translate.entity.RequestBody;
import com.fenrorex.xinyi.translate.entity.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IService {

    // 翻译
    @POST("{path}/translate")
    Call<ResponseBody> translate(@Path(value = "path", encoded = true)String path, @Body RequestBody body);
}
