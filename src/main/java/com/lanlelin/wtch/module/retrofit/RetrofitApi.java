/*
 * Static helpers that turn a Retrofit service interface into a working proxy and build request
 * bodies. getApis routes through RetrofitManager, which caches one Retrofit per base URL and
 * converter choice. The body helpers build JSON bodies from maps and multipart parts named "file"
 * from a File or from raw bytes.
 */
package com.lanlelin.wtch.module.retrofit;

import com.lanlelin.wtch.module.token.TokenService;
import com.lanlelin.wtch.util.ConvertUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class RetrofitApi {

    public static <T> T getApis(Class<T> service, String baseUrl, String token,
            boolean isFastJson) {
        Retrofit retrofit = RetrofitManager.INSTANCE.getRetrofit(baseUrl, token, isFastJson);
        return retrofit.create(service);
    }

    public static <T> T getApis(Class<T> service, String baseUrl, String token) {
        return getApis(service, baseUrl, token, true);
    }

    public static <T> T getApis(Class<T> service) {
        // The base URL comes from the "wtch.api" system property when it is set, and the token is
        // read from TokenService on every call, which also refreshes the token RetrofitManager
        // holds.
        return getApis(service, System.getProperty("wtch.api", "https://api.service.example/api/v1/app/"),
                TokenService.getToken());
    }

    public static RequestBody getRequestBody(Map<String, Object> params) {
        // A null map gives a null body rather than an empty JSON object.
        if (params == null) {
            return null;
        } else {
            return RequestBody.create(ConvertUtils.toJSONString(params),
                    MediaType.parse("application/json; charset=utf-8"));
        }
    }

    public static MultipartBody.Part getMultipartBody(File file) {
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    }

    /**
     * Unlike the File overload, this passes no media type for the bytes.
     */
    public static MultipartBody.Part getMultipartBody(byte[] file, String fileName) {
        RequestBody requestBody =
                RequestBody.create(file);
        return MultipartBody.Part.createFormData("file", fileName, requestBody);
    }
}
