/*
 * Declares live-streaming requests: paged live lists, the recommended list by plate, room lookup,
 * and room creation, reporting and group teardown. GETs carry int or String query parameters, and
 * POSTs carry a map body serialised by the Retrofit converter.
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

public interface LiveApi {

    /**
     * The int page arguments are always sent, while key is dropped when null.
     */
    @Headers({"Accept: application/json"})
    @GET("live/getLiveList")
    Observable<JSONObject> getLiveList(@Query("pageNo") int pageNo,
                                       @Query("pageSize") int pageSize,
                                       @Query("key") String key);

    @Headers({"Accept: application/json"})
    @GET("live/getLiveRecommendList")
    Observable<JSONObject> getLiveRecommendList(@Query("pageNo") int pageNo,
                                       @Query("pageSize") int pageSize,
                                       @Query("plate") int plate);

    @Headers({"Accept: application/json"})
    @GET("live/getLivingRoom")
    Observable<JSONObject> getLivingRoom();

    @Headers({"Accept: application/json"})
    @GET("live/getLiveRoomInfo")
    Observable<JSONObject> getLiveRoomInfo(@Query("roomId") int roomId);

    /**
     * createLive, liveReport and destroyGroup all take an untyped map, so the caller sets the
     * required fields and nothing here checks them.
     */
    @Headers({"Accept: application/json"})
    @POST("live/createLive")
    Observable<JSONObject> createLive(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("live/liveReport")
    Observable<JSONObject> liveReport(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("live/destroyGroup")
    Observable<JSONObject> destroyGroup(@Body Map<String, Object> data);
}
