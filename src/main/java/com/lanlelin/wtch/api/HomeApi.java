/*
 * Declares one request that fetches the home page data as a JSONObject Observable, sending no
 * parameters.
 */
package com.lanlelin.wtch.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface HomeApi {

    @Headers({"Accept: application/json"})
    @GET("memberUser/getFirstHomePage")
    Observable<JSONObject> getFirstHomePage();
}
