/*
 * Declares member verification requests: the current status, then for each of the person, artist
 * and company kinds, a GET of the conditions and a POST of the application. Each apply call takes
 * the whole form as a fastjson JSONObject body.
 */
package com.lanlelin.wtch.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MemberAuthApi {

    @Headers({"Accept: application/json"})
    @GET("memberAuth/auth/getMemberUserAuthStatus")
    Observable<JSONObject> getMemberUserAuthStatus();

    @Headers({"Accept: application/json"})
    @GET("memberAuth/auth/getPersonAuthCondition")
    Observable<JSONObject> getPersonAuthCondition();

    /**
     * The JSONObject body is untyped, so the caller sets the fields each kind of application
     * needs.
     */
    @Headers({"Accept: application/json"})
    @POST("memberAuth/auth/personAuthApply")
    Observable<JSONObject> personAuthApply(@Body JSONObject data);

    @Headers({"Accept: application/json"})
    @GET("memberAuth/auth/getArtistAuthCondition")
    Observable<JSONObject> getArtistAuthCondition();

    @Headers({"Accept: application/json"})
    @POST("memberAuth/auth/artistAuthApply")
    Observable<JSONObject> artistAuthApply(@Body JSONObject data);

    @Headers({"Accept: application/json"})
    @GET("memberAuth/auth/getCompanyAuthCondition")
    Observable<JSONObject> getCompanyAuthCondition();

    @Headers({"Accept: application/json"})
    @POST("memberAuth/auth/companyAuthApply")
    Observable<JSONObject> companyAuthApply(@Body JSONObject data);
}
