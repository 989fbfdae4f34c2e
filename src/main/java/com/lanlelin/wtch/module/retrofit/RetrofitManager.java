/*
 * Builds and caches Retrofit clients in the single enum instance, one per base URL and converter
 * choice. getRetrofit stores the given token in a shared field and builds a client only on a cache
 * miss. Every client logs at BODY level, runs ResultInterceptor and shares one disk cache. A
 * client built while a token is set also gets a step that adds the token header. reset empties the
 * map so the next calls rebuild.
 */
package com.lanlelin.wtch.module.retrofit;

import com.androidwind.androidquick.util.FileUtil;
import com.androidwind.androidquick.util.StringUtil;
import com.lanlelin.wtch.MyApplication;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Retrofit 实例管理，按 baseUrl 和转换器类型缓存
 */
public enum RetrofitManager {
    INSTANCE;
    private final String TAG = RetrofitManager.class.getSimpleName();
    private String token;
    /**
     * Keys are baseUrl + "-" + isFastJson, so a FastJson client and an XML client for the same URL
     * are kept apart as "<url>-true" and "<url>-false".
     */
    private HashMap<String, Retrofit> retrofitMap = new HashMap<>();
    private String tokenKey = "token";
    private Cache cache;

    /**
     * 创建Retrofit
     */
    private void createRetrofit(String baseUrl, boolean isFastJson) {
        //缓存路径
        if (cache == null) {
            // 31457280 bytes is 30 MiB; the Cache is created once and shared by all clients, and
            // it survives reset.
            cache = new Cache(FileUtil.getHttpImageCacheDir(MyApplication.getInstance()),
                    31457280L);
        }
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Hides the token header value in the logged requests.
        httpLoggingInterceptor.redactHeader(tokenKey);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new ResultInterceptor())
                .cache(cache);
        // Decided at build time: a client built while token is null or empty never gets the header
        // step, even if later calls pass a token, until reset clears it.
        if (!StringUtil.isEmpty(token)) {
            // Inserted at index 0 so the header is already on the request when the logger and
            // ResultInterceptor see it. The field is read per request, so after getRetrofit(url,
            // "abc") and then getRetrofit(url2), whose token is null, the first client sends no
            // header until a token is passed again.
            httpClientBuilder.interceptors().add(0, chain -> {
                String currentToken = token;
                if (StringUtil.isEmpty(currentToken)) {
                    return chain.proceed(chain.request());
                }
                Request request = chain.request().newBuilder().addHeader(tokenKey, currentToken).build();
                return chain.proceed(request);
            });
        }

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClientBuilder.build());
        if (isFastJson) {
            builder.addConverterFactory(FastJsonConverterFactory.create());
        } else {
            // Retrofit tries converters in order, so String and primitive types go to the scalars
            // converter and other types to non-strict XML.
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(SimpleXmlConverterFactory.createNonStrict());
        }
        retrofitMap.put(baseUrl + "-" + isFastJson, builder.build());
    }

    public Retrofit getRetrofit(String baseUrl, String token, boolean isFastJson) {
        // Overwritten on every call, cached or not, which changes the header sent by all clients
        // built with the header step.
        this.token = token;
        String key = baseUrl + "-" + isFastJson;
        if (!retrofitMap.containsKey(key)) {
            createRetrofit(baseUrl, isFastJson);
        }
        return retrofitMap.get(key);
    }

    public Retrofit getRetrofit(String baseUrl, String token) {
        return getRetrofit(baseUrl, token, true);
    }

    public Retrofit getRetrofit(String baseUrl) {
        return getRetrofit(baseUrl, null);
    }

    public Retrofit getRetrofit(String baseUrl, boolean isFastJson) {
        return getRetrofit(baseUrl, null, isFastJson);
    }

    public void reset() {
        retrofitMap.clear();
    }
}
