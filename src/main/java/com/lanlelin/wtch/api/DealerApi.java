/*
 * Declares dealer account requests: a paged flow list filtered by flowType, a paged cash list, and
 * a cash application posted as a map body.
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

public interface DealerApi {

    @Headers({"Accept: application/json"})
    @GET("dealer/account/detail")
    Observable<JSONObject> accountDetail(@Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize,
                                         @Query("flowType") int flowType);

    @Headers({"Accept: application/json"})
    @GET("dealer/cash/list")
    Observable<JSONObject> cashList(@Query("pageNo") int pageNo,
                                    @Query("pageSize") int pageSize);

    /**
     * cashApply takes a Map rather than a JSONObject, and the body sent is whatever the installed
     * converter makes of the map's entries.
     */
    @Headers({"Accept: application/json"})
    @POST("dealer/cash/apply")
    Observable<JSONObject> cashApply(@Body Map<String, Object> data);
}
