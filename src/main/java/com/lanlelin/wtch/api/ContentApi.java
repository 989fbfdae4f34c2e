/*
 * Declares content requests: hot topics, the music circle, the user's own and private contents,
 * comments, shares, likes, work types, and content deletion or state change. Reads are GET calls
 * with query parameters; writes are POST calls whose fastjson JSONObject body is serialised by the
 * Retrofit converter. Each method returns an Observable that sends its request when subscribed.
 */
package com.lanlelin.wtch.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ContentApi {

    /**
     * isRecommend is a boxed Boolean, so null drops it from the query while true or false send it.
     * The int page arguments are always sent.
     */
    @Headers({"Accept: application/json"})
    @GET("hotTopic/getHotTopicListByPage")
    Observable<JSONObject> getHotTopicListByPage(@Query("keyWords") String keyWords,
                                                 @Query("isRecommend") Boolean isRecommend,
                                                 @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize);

    @Headers({"Accept: application/json"})
    @GET("hotTopic/getHotTopicDetails")
    Observable<JSONObject> getHotTopicDetails(@Query("id") int id,
                                              @Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize);

    @Headers({"Accept: application/json"})
    @GET("musicCircle/getMusicCircleListByPage")
    Observable<JSONObject> getMusicCircleListByPage(@Query("keyWords") String keyWords,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize);

    /**
     * This path and getMyPrivateContents below have no folder prefix, unlike the other endpoints
     * here, so they resolve directly under the base URL.
     */
    @Headers({"Accept: application/json"})
    @GET("getMyContents")
    Observable<JSONObject> getMyContents(@Query("keyWords") String keyWords,
                                         @Query("status") int status,
                                         @Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);


    @Headers({"Accept: application/json"})
    @GET("getMyPrivateContents")
    Observable<JSONObject> getMyPrivateContents(@Query("keyWords") String keyWords,
                                                @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize);

    /**
     * The POST methods take an untyped JSONObject, so the caller alone decides which fields the
     * body carries; nothing here checks them.
     */
    @Headers({"Accept: application/json"})
    @POST("musicCircle/musicCircleAdd")
    Observable<JSONObject> musicCircleAdd(@Body JSONObject data);

    @Headers({"Accept: application/json"})
    @POST("misComment/commentAdd")
    Observable<JSONObject> commentAdd(@Body JSONObject data);

    @Headers({"Accept: application/json"})
    @POST("misComment/commentDel")
    Observable<JSONObject> commentDel(@Body JSONObject data);

    /**
     * Despite its name, commentReply posts to misComment/commentReturnAdd.
     */
    @Headers({"Accept: application/json"})
    @POST("misComment/commentReturnAdd")
    Observable<JSONObject> commentReply(@Body JSONObject data);

    /**
     * Every argument except a null srcType is always sent, since the other four are primitive
     * ints.
     */
    @Headers({"Accept: application/json"})
    @GET("misComment/getCommentListPage")
    Observable<JSONObject> getCommentListPage(@Query("srcId") int srcId,
                                              @Query("srcType") String srcType,
                                              @Query("userId") int userId,
                                              @Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize);

    @Headers({"Accept: application/json"})
    @POST("share/shareAdd")
    Observable<JSONObject> share(@Body JSONObject data);

    @Headers({"Accept: application/json"})
    @POST("giveUp/giveUpAdd")
    Observable<JSONObject> like(@Body JSONObject data);

    @Headers({"Accept: application/json"})
    @GET("workType/getWorkTypeList")
    Observable<JSONObject> getWorkTypeList();

    /**
     * Deletion and state change both take the whole request as a JSONObject body rather than query
     * parameters.
     */
    @Headers({"Accept: application/json"})
    @POST("misContents/misContentsDelete")
    Observable<JSONObject> misContentsDelete(@Body JSONObject data);

    @Headers({"Accept: application/json"})
    @POST("misContents/misContentsChangeState")
    Observable<JSONObject> misContentsChangeState(@Body JSONObject data);
}
