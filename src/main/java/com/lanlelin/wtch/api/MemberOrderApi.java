/*
 * Declares one order request, vipBuy, which posts a map body to memberOrder/orderAdd and returns
 * the reply as a plain Map.
 */
package com.lanlelin.wtch.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MemberOrderApi {

    @Headers({"Accept: application/json"})
    @POST("memberOrder/orderAdd")
    Observable<Map<String, Object>> vipBuy(@Body Map<String, Object> data);
}
