/*
 * Declares the paged Retrofit GET endpoints for a member's like, comment and system message
 * inboxes. Each takes pageNo and pageSize as always-sent int queries and returns an RxJava
 * Observable of the JSON reply.
 */
package com.lanlelin.wtch.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Every method needs the Retrofit RxJava 2 call adapter for its Observable return type, and no
 * request is made until that Observable is subscribed.
 */
public interface MsgApi {
    /***
     * 我的点赞消息列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("msg/getMyGiveUpMsg")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMyGiveUpMsg(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /***
     * 我的评论消息列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("msg/getMyCommentMsg")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMyCommentMsg(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /***
     * 我的系统消息列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("msg/getSystemMsg")
    @Headers("Accept: application/json")
    Observable<JSONObject> getSystemMsg(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

}
