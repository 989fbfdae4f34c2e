/*
 * Declares the Retrofit endpoints for a member's own rhythm music: a paged list with category and
 * keyword filters, the category list, a single-item lookup, and upload, update, rename and delete.
 * Every call returns an RxJava Observable of the parsed JSON reply. With Retrofit's RxJava 2 call
 * adapter, the HTTP request is made on subscription and again for each subscriber. Writes send a
 * Map body that the Retrofit converter serializes, so its keys are the field names the server
 * receives.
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
 * Paths are relative, so each one resolves against the base URL of the Retrofit instance that
 * creates this interface. The int query parameters are primitives and so are always sent: in
 * getMyMusicList, categoryId and id go out even when they are 0, while a null keys string is left
 * out of the URL by Retrofit.
 */
public interface MemberRhythmApi {
    /**
     * 根据id获取我的音乐信息
     * @param id
     * @return
     */
    @GET("memberUser/getOneMyMusicInfo")
    @Headers("Accept: application/json")
    Observable<JSONObject> getOneMyMusicInfo(@Query("id") int id);
    /***
     * 修改节奏源文件音乐名称
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/updateMyMusicName")
    Observable<JSONObject> updateMyMusicName(@Body Map<String, Object> params);
    /**
     * 我的节奏列表
     * @param pageNo
     * @param pageSize
     * @param categoryId
     * @param keys
     * @return
     */
    @GET("memberUser/getMyMusic")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMyMusicList(@Query("pageNo") int pageNo,
                                          @Query("pageSize") int pageSize,
                                          @Query("categoryId") int categoryId,
                                          @Query("keys") String keys,
                                          @Query("id") int id);
/***
     * 我的节奏分类列表
     * @return
     */
@GET("memberUser/memberMusic/category")
@Headers("Accept: application/json")
Observable<JSONObject> getMyMusicCategoryList();
    /***
     * 更新节奏音乐
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/updateMyMusic")
    Observable<JSONObject> updateMyMusic(@Body Map<String, Object> params);
    /***
     * 上传节奏音乐
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/uploadMyMusic")
    Observable<JSONObject> uploadMyMusic(@Body Map<String, Object> params);
    /***
     * 删除节奏音乐
     * @return
     */
    @Headers("Accept: application/json")
    @POST("memberUser/delMyMusic")
    Observable<JSONObject> delMyMusic(@Body Map<String, Object> params);
}
