/*
 * Declares friend and group requests: a group member list, sending a friend application, listing
 * applications and checking one. The list fetch takes no parameters, while the add and check calls
 * post caller-built map bodies.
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

public interface MemberFriendApi {

    /**
     * A null groupId is dropped from the query.
     */
    @Headers({"Accept: application/json"})
    @GET("memberUser/getMyGroupPersonList")
    Observable<JSONObject> getMyGroupPersonList(@Query("groupId") Integer groupId);

    @Headers({"Accept: application/json"})
    @POST("memberUser/friend/apply/add")
    Observable<JSONObject> friendApplyAdd(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @GET("memberUser/friend/apply/list")
    Observable<JSONObject> friendApplyList();

    @Headers({"Accept: application/json"})
    @POST("memberUser/friend/apply/check")
    Observable<JSONObject> friendApplyCheck(@Body Map<String, Object> data);
}
