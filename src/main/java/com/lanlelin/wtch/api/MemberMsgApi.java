/*
 * Declares message requests: registering a client, the unviewed count, marking messages viewed, a
 * paged list and single message details. GETs carry query parameters and POSTs carry map bodies.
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

public interface MemberMsgApi {

    @Headers({"Accept: application/json"})
    @POST("msg/client/save")
    Observable<JSONObject> saveMsgClient(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @GET("msg/notViewCount")
    Observable<JSONObject> getMsgNotViewCount(@Query("cid") String cid, @Query("userId") Integer userId);

    @Headers({"Accept: application/json"})
    @POST("msg/view")
    Observable<JSONObject> saveMsgView(@Body Map<String, Object> data);

    /**
     * userId is a String here but an Integer in getMsgNotViewCount. Both cid and userId are
     * omitted when null, while pageNo and pageSize are always sent.
     */
    @Headers({"Accept: application/json"})
    @GET("msg/page")
    Observable<JSONObject> getMsgPage(@Query("pageNo") int pageNo,
                                      @Query("pageSize") int pageSize,
                                      @Query("cid") String cid,
                                      @Query("userId") String userId);

    @Headers({"Accept: application/json"})
    @GET("msg/info")
    Observable<JSONObject> getMsgInfo(@Query("msgId") int msgId);
}
