/*
 * Declares reward requests: a paged list filtered by keyword, single reward details, receiving a
 * reward, its express information and the over call. Only receiving posts a map body; the other
 * four are GET calls.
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

public interface MemberRewardApi {

    @Headers({"Accept: application/json"})
    @GET("member/reward/list")
    Observable<JSONObject> getRewardList(@Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize,
                                         @Query("keyword") String keyword);

    /**
     * The id-based GETs take a primitive int, so the id is always sent and can't be omitted.
     */
    @Headers({"Accept: application/json"})
    @GET("member/reward/info")
    Observable<JSONObject> getRewardInfo(@Query("id") int id);

    @Headers({"Accept: application/json"})
    @POST("member/reward/reveive")
    Observable<JSONObject> receiveReword(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @GET("member/reward/express")
    Observable<JSONObject> getRewardExpress(@Query("id") int id);

    @Headers({"Accept: application/json"})
    @GET("member/reward/over")
    Observable<JSONObject> overReward(@Query("id") int id);
}
