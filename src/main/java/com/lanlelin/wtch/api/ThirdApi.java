/*
 * Declares GET calls to the WeChat, Weibo and QQ open platforms for third-party login. WeChat
 * first trades an authorization code for an access token, and then the token and openid fetch the
 * user profile. Replies are read as a plain Map<String, Object>.
 */
package com.lanlelin.wtch.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Each path is relative and belongs to a different provider's host, so a method only works through
 * a Retrofit instance whose base URL points at that provider.
 */
public interface ThirdApi {
    /***
     * 微信获取token
     * @param
     * @return
     */
    @GET("sns/oauth2/access_token")
    @Headers("Accept: application/json")
    Observable<Map<String, Object>> wxOath2(@Query("appid") String appid, @Query("secret") String secret,@Query("code") String code,@Query("grant_type") String grant_type);
    /**
     * Call after wxOath2; this method takes the access_token and openid from that method's reply.
     */
    @GET("sns/userinfo")
    @Headers("Accept: application/json")
    Observable<Map<String, Object>> wxUserinfo(@Query("access_token") String access_token, @Query("openid") String openid);

    /*****
     * 获取微博用户信息
     * @return
     */
    @GET("users/show.json")
    @Headers("Accept: application/json")
    Observable<Map<String, Object>> weiboUserinfo(@Query("access_token") String access_token, @Query("uid") String uid,@Query("screen_name") String screen_name);
    /*****
     * 获取QQ用户信息
     * @return
     */
    @GET("user/get_user_info")
    @Headers("Accept: application/json")
    Observable<Map<String, Object>> qqUserinfo(@Query("access_token") String access_token, @Query("oauth_consumer_key") String oauth_consumer_key,@Query("openid") String openid);
}
