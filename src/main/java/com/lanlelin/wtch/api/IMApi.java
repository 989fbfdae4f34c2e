/*
 * Declares instant-messaging requests: login, offline chat, offline and history message pages, and
 * sending single, group and class messages. Fetches are GET calls with boxed query parameters, and
 * sends are POST calls with map bodies. Each method returns an Observable that issues its request
 * on subscription.
 */
package com.lanlelin.wtch.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IMApi {

    @Headers({"Accept: application/json"})
    @POST("im/login")
    Observable<JSONObject> login(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @GET("im/offlineChat")
    Observable<JSONObject> offlineChat();

    @Headers({"Accept: application/json"})
    @GET("im/getOfflineMsg")
    Observable<JSONObject> getOfflineMsg(@Query("type") Integer type,
                                         @Query("relationId") Integer relationId,
                                         @Query("pageNo") Integer pageNo,
                                         @Query("pageSize") Integer pageSize);

    /**
     * Every parameter is a boxed Integer, so any left null is omitted from the query. For example,
     * passing null startTime and endTime sends only type, relationId, pageNo and pageSize.
     */
    @Headers({"Accept: application/json"})
    @GET("im/getHistoryMsg")
    Observable<JSONObject> getHistoryMsg(@Query("type") Integer type,
                                         @Query("relationId") Integer relationId,
                                         @Query("startTime") Integer startTime,
                                         @Query("endTime") Integer endTime,
                                         @Query("pageNo") Integer pageNo,
                                         @Query("pageSize") Integer pageSize);

    /**
     * The three send methods differ only in path, and the caller builds each map body.
     */
    @Headers({"Accept: application/json"})
    @POST("im/sendSingleMsg")
    Observable<JSONObject> sendSingleMsg(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("im/sendGroupMsg")
    Observable<JSONObject> sendGroupMsg(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("im/sendClassMsg")
    Observable<JSONObject> sendClassMsg(@Body Map<String, Object> data);
}
