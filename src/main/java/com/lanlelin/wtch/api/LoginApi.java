/*
 * Declares sign-in and token requests, each a POST with a map body whose reply arrives as a plain
 * Map rather than a JSONObject. They cover password login, thidLogin, thidBind, code login, token
 * refresh and password reset.
 */
package com.lanlelin.wtch.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginApi {
    @Headers({"Accept: application/json"})
    @POST("login/userAccountLogin")
    Observable<Map<String, Object>> loginByPassword(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("login/thidLogin")
    Observable<Map<String, Object>> thidLogin(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("login/thidBind")
    Observable<Map<String, Object>> thidBind(@Body Map<String, Object> data);

    /**
     * loginByCode posts to the bare login path, which is also the folder of the other endpoints
     * here.
     */
    @Headers({"Accept: application/json"})
    @POST("login")
    Observable<Map<String, Object>> loginByCode(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("login/refreshToken")
    Observable<Map<String, Object>> refreshToken(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("login/resetPassword")
    Observable<Map<String, Object>> resetPassword(@Body Map<String, Object> data);
}
