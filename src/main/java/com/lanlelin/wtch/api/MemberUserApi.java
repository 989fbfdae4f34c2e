/*
 * Declares the Retrofit endpoints for the signed-in member's account and social graph: following
 * and fan lists, blacklist and no-look lists, profile and phone updates, wallet and points,
 * per-user config values, identity verification and user search. Each method yields an RxJava
 * Observable, and with the RxJava 2 call adapter the request is sent on subscription and again for
 * each new subscriber. Paged lists share the pageNo/pageSize pair. Most calls name no user, so the
 * member they act on is not chosen by any parameter here.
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

/**
 * Bodies differ by endpoint. memberFollow and saveConfigValue send a fastjson JSONObject,
 * blacklistAdd sends the bare int as the whole body, the two batch deletes send an Integer array
 * of ids, and the rest send a Map<String, Object>, each turned into the request body by the
 * Retrofit converter. getUserDetail and getUserMoney are typed as Map<String, Object> rather than
 * JSONObject, so callers read their fields by key from a plain map. isFollow and
 * getUserDetailByUserId take Integer, and Retrofit drops a null query value from the URL instead
 * of sending it; getConfigValue and getUserList do the same for a null string.
 */
public interface MemberUserApi {

    /*****
     * 关注用户
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/memberFollow")
    Observable<JSONObject> memberFollow(@Body JSONObject params);

    /***
     * 是否已关注
     * @param anchorUserId
     * @return
     */
    @GET("memberUser/isFollow")
    @Headers("Accept: application/json")
    Observable<JSONObject> isFollow(@Query("anchorUserId") Integer anchorUserId);


    /*****
     * 黑名单 拉入黑名单
     * @param userId
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/backlist/blacklistAdd")
    Observable<JSONObject> blacklistAdd(@Body int userId);


    /***
     * 我的关注列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("memberUser/getMyFollowList")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMyFollowList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /***
     * 我的粉丝列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("memberUser/getMyFansList")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMyFansList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /***
     * 黑名单列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("memberUser/backlist/getMyBlackList")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMyBlackLis(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /***
     * 批量删除黑名单列表
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/backlist/delete")
    Observable<JSONObject> backlist_delete(@Body Integer[] ids);

    /***
     * 不看名单
     * @return
     */
    @GET("memberUser/noLooklist/getMyNoLookList")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMyNoLookList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /***
     * 批量删除不看名单
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/noLooklist/noLookDelete")
    Observable<JSONObject> noLookDelete(@Body Integer[] ids);
    /***
     * 更新用户信息
     * @param params
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/update")
    Observable<JSONObject> update(@Body Map<String, Object> params);

    /****
     * 获取用户详情
     * @return
     */
    @GET("memberUser/getUserDetail")
    @Headers("Accept: application/json")
    Observable<Map<String, Object>> getUserDetail();

    /***
     * 搜索用户
     * @param keyWords
     * @return
     */
    @GET("memberUser/getUserListByKey")
    @Headers("Accept: application/json")
    Observable<JSONObject> getUserListByKey(@Query("keyWords") String keyWords,@Query("pageNo") int pageNo,@Query("pageSize") int pageSize);
    /****
     * 根据用户id获取用户详情
     * @return
     */
    @GET("memberUser/getUserDetailByUserId")
    @Headers("Accept: application/json")
    Observable<JSONObject> getUserDetailByUserId(@Query("userId") Integer userId);

    /****
     * 更新手机号
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/updateMobile")
    Observable<JSONObject> updateMobile(@Body Map<String, Object> params);
/****
     * 绑定手机号
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/changePhone")
    Observable<JSONObject> changePhone(@Body Map<String, Object> params);
    /****
     * 获取用户钱包信息
     * @return
     */
    @GET("memberUser/getUserMoney")
    @Headers("Accept: application/json")
    Observable<Map<String, Object>> getUserMoney();


    /***
     * 我的积分列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("memberUser/getMyPointsLog")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMyPointsLog(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /*****
     * 保存用户配置值
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/config/saveConfigValue")
    Observable<JSONObject> saveConfigValue(@Body JSONObject params);
    /*****
     * 获取用户配置值
     * @return
     */
    @GET("memberUser/config/getConfigValue")
    @Headers("Accept: application/json")
    Observable<JSONObject> getConfigValue(@Query("key") String key);
    /**
     * 获取认证用户信息
     * @return
     */
    @GET("memberUser/auth/getAuthUserInfo")
    @Headers("Accept: application/json")
    Observable<JSONObject> getAuthUserInfo();

    /***
     * 更新认证的用户信息
     * @param params
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/auth/updateAuthUserState")
    Observable<JSONObject> updateAuthUserState(@Body Map<String, Object> params);

    /***
     * 认证申请
     * @param params
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/auth/verifyApply")
    Observable<JSONObject> verifyApply(@Body Map<String, Object> params);

    /****
     * 增加或修改不看 状态
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/browseAddOrUpdate")
    Observable<JSONObject> browseAddOrUpdate(@Body Map<String, Object> params);
    /***
     * 获取用户列表
     * @param key
     * @return
     */
    @GET("memberUser/getUserList")
    @Headers("Accept: application/json")
    Observable<JSONObject> getUserList(@Query("key") String key);
}
