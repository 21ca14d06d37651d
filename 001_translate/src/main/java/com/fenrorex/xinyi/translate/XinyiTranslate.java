/*
 * Adapts a remote machine-translation HTTP service to the ITranslate contract. The constructor
 * builds a single Retrofit proxy over an OkHttp client that logs bodies and stamps every request
 * with JSON and apikey headers. translate maps the two integer language ids to ISO codes, builds a
 * "common/src-dst" path and posts the text synchronously. It then joins every returned segment
 * text into one Result and wraps that, with a state code, in a TransResult. Calls block the caller
 * for up to the 10-second connect and read timeouts, so run them off the UI thread.
 */
package com.fenrorex.xinyi.translate;

import android.content.Context;

import com.fenrorex.logger.Logger;
import com.fenrorex.universal.entity.iso.LanguageISO;
import com.fenrorex.universal.entity.translate.Result;
import com.fenrorex.universal.entity.translate.TransResult;
import com.fenrorex.universal.translate.ITranslate;
import com.fenrorex.universal.utils.ConfigUtils;
import com.fenrorex.xinyi.translate.entity.RequestBody;
import com.fenrorex.xinyi.translate.entity.ResponseBody;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class XinyiTranslate implements ITranslate {

    private Context mContext;
    /**
     * Built once in the constructor and reused by every translate call.
     */
    private  IService apiService;

    public XinyiTranslate(Context context){
        mContext = context;
        //1. 初始化日志
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including the source text and its
        // translation.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //2.构建okhttp
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // header() replaces any existing value with the same name, so each request
                        // carries exactly one content-type and one apikey header.
                        Request originalRequest = chain.request();
                        Request.Builder requestBuilder = originalRequest.newBuilder();
                        requestBuilder.header("content-type", "application/json")
                                .header("apikey", XinyiConstant.APIKEY);
                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .build();

        //3. 创建Retrofit
        Retrofit retrofit = new Retrofit.Builder()
         .baseUrl(XinyiConstant.BASE_URL)
              .addConverterFactory(GsonConverterFactory.create())
               .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client).build();

        //4.创建接口对象
         apiService = retrofit.create(IService.class);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void retryCount(int count) {

    }
    /**
     * Outcome of the most recent translate call; it is overwritten at the start of every call.
     * translate is synchronized, so overlapping calls do not overwrite each other's.
     */
    int state = 0;

    /**
     * synchronized serializes calls on one instance, so the shared state field cannot be
     * overwritten mid-call by another thread.
     */
    @NotNull
    @Override
    public synchronized TransResult translate(int session, @NotNull String srcText, int srcLang, int dstLang) {

        // Preset to the failure code so every path that does not reach a parsed success reports
        // failure.
        state = 59001;
        LanguageISO srcLangISO = getLanguage(srcLang);
        LanguageISO dstLangISO = getLanguage(dstLang);
        // With an unmapped language no request is sent, and the result carries null language codes
        // and no Result array.
        if (srcLangISO == null || dstLangISO == null) {
            Logger.e("XinyiTranslate translate error, srcLangISO or dstLangISO is null");
            state = 58001;
            return new TransResult(session, null, null, state, "", null);
        }
        //5. 构建翻译路径和请求体
        StringBuffer path = new StringBuffer();
        // For ISO codes zh and en the path is "common/zh-en", and the request goes to BASE_URL +
        // "common/zh-en/translate".
        path.append("common").append("/").append(srcLangISO.getLanguage()).append("-").append(dstLangISO.getLanguage());

        RequestBody transBody = new RequestBody();
        transBody.setText(srcText);
        transBody.setMerge(false);

        // One slot that stays null if an exception is thrown or a 200 reply lacks a translation
        // list.
        final Result[] resultArray = new Result[1];
        //6.开启翻译
        Call<ResponseBody> call = apiService.translate(path.toString(),transBody);
        ResponseBody responseBody = null;
        try {
            // execute() runs the request on the calling thread and throws IOException on network
            // failure or timeout.
            retrofit2.Response<ResponseBody> response = call.execute();
            //7.同步请求获取数据
            if(response.code() == 200){
                responseBody = response.body();
                Logger.d("XinyiTranslate result:"+responseBody);
                if(responseBody != null && responseBody.getTranslation() != null){
                    List<ResponseBody.TranslationBean> translations = responseBody.getTranslation();
                    StringBuffer stringBuffer = new StringBuffer();
                    if (translations != null && translations.size() > 0){
                        // Segments are appended with no separator, so texts "Hello" and " world"
                        // become "Hello world"; spacing comes only from the service text.
                        for (int j=0; j<translations.size();j++ ) {
                            ResponseBody.TranslationBean translation = translations.get(j);
                            List<ResponseBody.TranslationBean.TranslatedBean> translatedBeans = translation.getTranslated();
                            if(translatedBeans != null && translatedBeans.size() > 0){
                                // 遍历所有子句的翻译结果，将其合并
                                for (ResponseBody.TranslationBean.TranslatedBean translated : translatedBeans) {
                                    stringBuffer.append(translated.getText());
                                }
                            }
                        }
                    }
                    // Reached even when the list is empty, which yields state 0 with an empty dst
                    // string.
                    state = 0;
                    Logger.d("XinyiTranslate text:" + stringBuffer.toString());
                    Result result = new Result();
                    result.setDst(stringBuffer.toString());
                    result.setSrc(srcText);
                    resultArray[0] = result;
                }
            }else {  // 翻译失败
                state = 59001;
                Result result = new Result();
                result.setSrc(srcText);
                resultArray[0] = result;
            }
        } catch (Exception e) {
            // Network errors, timeouts and body conversion failures all end here, leaving the slot
            // null.
            state = 59001;
            e.printStackTrace();
        }

        // The language codes are reported on every path that got past the mapping check, whether
        // or not translation succeeded.
        return new TransResult(session, srcLangISO.getLanguage(), dstLangISO.getLanguage(), state, "", resultArray);
    }

    /**
     * Delegates to ConfigUtils with the stored context and the fixed value 18; a null return means
     * the id has no mapping.
     */
    private LanguageISO getLanguage(int lang) {
        return ConfigUtils.INSTANCE.getTranslateISO(mContext, 18, lang);
    }
}
