/*
 * Declares the gift list request and the give-gift POST. giveGift returns its reply as a plain
 * Map, while getGiftList returns a fastjson JSONObject.
 */
package com.lanlelin.wtch.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GiftApi {

    @Headers({"Accept: application/json"})
    @GET("gift/getGiftList")
    Observable<JSONObject> getGiftList();

    @Headers({"Accept: application/json"})
    @POST("gift/giveGift")
    Observable<Map<String, Object>> giveGift(@Body Map<String, Object> data);
}
