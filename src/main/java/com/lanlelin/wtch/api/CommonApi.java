/*
 * Groups shared requests: file download and upload, server config, verification codes, category
 * lists and dictionaries. Each method returns an Observable that performs its request on
 * subscription.
 */
package com.lanlelin.wtch.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonApi {

    // Streamed so that large files are not held in memory
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String path);

    @Multipart
    @Headers({
            "CONNECT_TIMEOUT:600000",
            "READ_TIMEOUT:600000",
            "WRITE_TIMEOUT:600000"
    })
    @POST("common/upload")
    Observable<JSONObject> upload(@Part("description") RequestBody description,
                                  @Part MultipartBody.Part file);

    @Headers({"Accept: application/json"})
    @GET("common/getConfig")
    Observable<JSONObject> getConfig(@Query("key") String key);

    @Headers({"Accept: application/json"})
    @GET("common/getCode")
    Observable<Map<String, Object>> getCode(@Query("type") int codeType,
                                            @Query("mobile") String mobile);

    @Headers({"Accept: application/json"})
    @GET("common/getCategoryList")
    Observable<JSONObject> getCategoryList(@Query("categoryType") int categoryType);

    @Headers({"Accept: application/json"})
    @GET("common/getDicts")
    Observable<JSONObject> getDicts(@Query("codeType") String codeType);
}
