/*
 * Translates text through an HTTP JSON service, turning Retrofit's asynchronous call into a
 * blocking method. The constructor builds one OkHttp client that logs full bodies and adds a JSON
 * content type and an API key header to every request, then creates the IService proxy from it.
 * translate maps the numeric source and target codes to ISO languages and posts the text to a path
 * built from them. It then blocks on a latch until a callback sets the status and result, and
 * returns both in a TransResult.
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class XinyiTranslate implements ITranslate {

    private IService apiService;
    private Context mContext;


    /**
     * Builds the HTTP stack once per instance; every later translate call reuses apiService, so
     * timeouts, headers and base URL are fixed at construction.
     */
    public XinyiTranslate(Context context){
        mContext = context;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request oldRequest = chain.request();

                        Request.Builder requestBuilder = oldRequest.newBuilder();
                        // header replaces any existing value with the same name instead of adding
                        // a second one.
                        requestBuilder.header("content-type", "application/json").header("apikey", XinyiConstant.APIKEY);

                        Request newRequest = requestBuilder.build();
                        return chain.proceed(newRequest);
                    }
                })
                .build();
        // Gson turns RequestBody into the JSON body and parses the reply into ResponseBody; the
        // RxJava2 adapter is registered, but translate uses a plain Call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(XinyiConstant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(IService.class);
    }

    /**
     * Empty body, so the count is ignored and this class never retries a request.
     */
    @Override
    public void retryCount(int count) {

    }

    @Override
    public void onDestroy() {
    }

    /**
     * 翻译状态
     * translate is synchronized, so overlapping calls do not overwrite each other's.
     */
    int state = 0;

    /**
     * Sets state to the failure code before the request, so any path that doesn't reach the
     * success branch reports that code.
     */
    @NotNull
    @Override
    public synchronized TransResult translate(int session, @NotNull String content, int src, int dst) {
        state = 59001;
        LanguageISO srciso = getLanguage(src);
        LanguageISO dstiso = getLanguage(dst);

        StringBuffer path = new StringBuffer();
        // With ISO codes "en" and "zh" the path is "common/en-zh", which is passed as the first
        // argument to apiService.translate.
        path.append("common/").append(srciso.getLanguage()).append("-").append(dstiso.getLanguage());
        RequestBody requestBody = new RequestBody();
        requestBody.setText(content);
        requestBody.setMerge(false);
        // A one-element array lets the anonymous callback hand its Result back through a final
        // reference.
        final Result[] resultArray = new Result[1];
        Call<ResponseBody> call = apiService.translate(path.toString(), requestBody);
        // enqueue returns at once and the callbacks run later on another thread, writing state and
        // resultArray[0]; each counts the latch down when it is done.
        final CountDownLatch done = new CountDownLatch(1);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (response.code() == 200) {
                    ResponseBody responseBody = response.body();
                    Logger.d("XinyiTranslate result:" + responseBody);
                    // A 200 with no body or no translation list leaves both state and
                    // resultArray[0] untouched.
                    if (responseBody != null && responseBody.getTranslation() != null) {
                        List<ResponseBody.TranslationBean> list = responseBody.getTranslation();
                        StringBuffer translatedText = new StringBuffer();
                        // Segments are joined in list order with no separator, and beans with a
                        // null or empty translated list add nothing. For example, "Hello" and "
                        // world" give "Hello world".
                        for (int i = 0; i < list.size(); i++) {
                            ResponseBody.TranslationBean bean = list.get(i);
                            List<ResponseBody.TranslationBean.TranslatedBean> translatedBeans = bean.getTranslated();
                            if (translatedBeans != null && translatedBeans.size() > 0) {
                                for (ResponseBody.TranslationBean.TranslatedBean translated : translatedBeans) {
                                    translatedText.append(translated.getText());
                                }
                            }
                        }
                        // Success is set whenever a translation list exists, so an empty list
                        // still gives state 0 with dst "".
                        state = 0;
                        Logger.d("XinyiTranslate text:" + translatedText.toString());
                        Result result = new Result();
                        result.setDst(translatedText.toString());
                        result.setSrc(content);
                        resultArray[0] = result;
                    }
                } else {
                    // Any status other than 200 reports failure with a Result that holds only the
                    // source text.
                    state = 59001;
                    Result result = new Result();
                    result.setSrc(content);
                    resultArray[0] = result;
                }
                done.countDown();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors, the 10-second timeouts and body conversion errors all arrive
                // here.
                state = 59001;
                Result result = new Result();
                result.setSrc(content);
                resultArray[0] = result;
                done.countDown();
            }
        });

        // Waits for onResponse or onFailure, so state and resultArray[0] are the callback's.
        try {
            // await has no timeout of its own, so it waits until the client's connect and read
            // timeouts or a reply end the call in a callback.
            done.await();
        } catch (InterruptedException e) {
            // If interrupted, the method returns at once with whatever state and resultArray hold,
            // which may be the preset failure code and a null entry.
            e.printStackTrace();
        }
        // resultArray[0] is still null when a 200 reply had no body or no translation list.
        return new TransResult(session, srciso.getLanguage(), dstiso.getLanguage(), state, "", resultArray);

    }

    /**
     * translate calls getLanguage() on this result directly, so a value must resolve for every src
     * and dst it is given.
     */
    private LanguageISO getLanguage(int lang) {
        return ConfigUtils.INSTANCE.getTranslateISO(mContext, 18, lang);
    }

}
