/*
 * Declares the Retrofit endpoints for published works and the reactions to them: recommendation,
 * follow-feed, search and collection lists, work details and counts, likes, collections, shares,
 * play counts, comments and replies, publishing and editing. Each call returns an RxJava
 * Observable and, under the RxJava 2 call adapter, sends its request when subscribed. Likes,
 * collections and comments identify their target with a srcId plus a srcType string, so isGiveUp,
 * isCollection and getCommentListPage all take that same pair.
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
 * Paths span several prefixes (misContents, misGiveUp, giveUp, collection, misComment, workType,
 * share), and getMyCollectionContents has none, so it resolves directly under the base URL. Like
 * checks go to misGiveUp while adding a like goes to giveUp. In getRecommendPageList, workTypeId,
 * longitude and latitude are boxed types: null makes Retrofit leave that query parameter out,
 * whereas 0 or 0.0 would be sent as a value. Primitive int parameters, such as userId in
 * getCommentListPage, are always sent, even when 0.
 */
public interface MisContents {
    /***
     * 获取关键字
     * @return
     */
    @GET("misContents/getkeys")
    @Headers("Accept: application/json")
    Observable<JSONObject> getkeys();
    /***
     * 添加点赞
     * @return
     */
    @Headers("Accept: application/json")
    @POST("giveUp/giveUpAdd")
    Observable<JSONObject> giveUpAdd(@Body Map<String, Object> params);
    /***
     * 是否点赞此作品
     * @param srcId
     * @param srcType
     * @return
     */
    @GET("misGiveUp/isGiveUp")
    @Headers("Accept: application/json")
    Observable<JSONObject> isGiveUp(@Query("srcId") int srcId, @Query("srcType") String srcType);

    /***
     * 是否收藏此作品
     * @param srcId
     * @param srcType
     * @return
     */
    @GET("collection/isCollection")
    @Headers("Accept: application/json")
    Observable<JSONObject> isCollection(@Query("srcId") int srcId, @Query("srcType") String srcType);
    /***
     * 获取我的收藏列表
     * @param pageNo
     * @param pageSize
     * @param workTypeId
     * @param keyWords
     * @return
     */
    @GET("getMyCollectionContents")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMyCollectionContents(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,@Query("workTypeId") int workTypeId,@Query("keyWords") String keyWords);
    /***
     * 获取作品分类列表
     * @return
     */
    @GET("workType/getWorkTypeList")
    @Headers("Accept: application/json")
    Observable<JSONObject> getWorkTypeList();

    /*****
     * 推荐列表
     * @return
     */
    @GET("misContents/getRecommendPageList")
    @Headers("Accept: application/json")
    Observable<JSONObject> getRecommendPageList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,@Query("plate") int plate,@Query("workTypeId") Integer workTypeId,@Query("longitude") Double longitude,@Query("latitude") Double latitude);
    /*****
     * 关注的用户最新列表
     * @return
     */
    @GET("misContents/getMyFollowContentsPageList")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMyFollowContentsPageList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,@Query("keyWords") String keyWords);
    /****
     * 获取作品的评论
     * @return
     */
    @GET("misComment/getCommentListPage")
    @Headers("Accept: application/json")
    Observable<JSONObject> getCommentListPage(@Query("srcId") int srcId, @Query("srcType") String srcType,@Query("userId") int userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /****
     * 增加评论
     * @return
     */
    @Headers("Accept: application/json")
    @POST("misComment/commentAdd")
    Observable<JSONObject> commentAdd(@Body JSONObject params);

    /***
     * 评论回复
     * @param params
     * @return
     */
    @Headers("Accept: application/json")
    @POST("misComment/commentReturnAdd")
    Observable<JSONObject> commentReply(@Body JSONObject params);
    /****
     * 删除评论
     * @return
     */
    @Headers("Accept: application/json")
    @POST("misComment/commentDel")
    Observable<JSONObject> commentDel(@Body JSONObject params);
    /*****
     * 获取作品详情
     * @return
     */
    @GET("misContents/getMisContentsDetails")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMisContentsDetails(@Query("id") int id);
    /****
     * 获取用户作品数量统计
     * @return
     */
    @GET("misContents/getMisContentsNum")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMisContentsNum();


    /***
     * 添加作品分享
     * @return
     */
    @Headers("Accept: application/json")
    @POST("share/shareAdd")
    Observable<JSONObject> shareAdd(@Body Map<String, Object> params);

    /***
     * 更新播放记录
     * @param params
     * @return
     */
    @Headers("Accept: application/json")
    @POST("misContents/updatePlayNum")
    Observable<JSONObject> updatePlayNum(@Body JSONObject params);
    /***
     * 发布作品
     * @param params
     * @return
     */
    @Headers("Accept: application/json")
    @POST("misContents/misContentsRelease")
    Observable<JSONObject> misContentsRelease(@Body JSONObject params);

    /***
     * 搜索列表
     * @param pageNo
     * @param pageSize
     * @param keyWords
     * @return
     */
    @GET("misContents/getSearchPageList")
    @Headers("Accept: application/json")
    Observable<JSONObject> getSearchPageList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,@Query("keyWords") String keyWords);
    /****
     * 增加收藏
     * @return
     */
    @Headers("Accept: application/json")
    @POST("collection/collectionAdd")
    Observable<JSONObject> collectionAdd(@Body Map<String, Object> params);

    /*********
     * 更新作品信息
     * @return
     */
    @Headers("Accept: application/json")
    @POST("misContents/updateMisContents")
    Observable<JSONObject> updateMisContents(@Body JSONObject params);


}
