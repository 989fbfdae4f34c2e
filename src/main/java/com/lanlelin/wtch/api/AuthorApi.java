/*
 * Declares author-profile requests as Retrofit GET calls. Each returns an Observable of the JSON
 * reply parsed as a fastjson JSONObject, and the request runs when that Observable is subscribed.
 * Paths are relative to the base URL of the Retrofit instance that creates the interface.
 */
package com.lanlelin.wtch.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface AuthorApi {

    @Headers({"Accept: application/json"})
    @GET("author/getUserDetail")
    Observable<JSONObject> getUserDetail(@Query("userId") Integer userId);

    @Headers({"Accept: application/json"})
    @GET("author/getMisContentsNum")
    Observable<JSONObject> getMisContentsNum(@Query("userId") Integer userId);

    /**
     * Parameters are boxed, and Retrofit leaves out a query parameter whose value is null. So
     * passing null keyWords sends only userId, pageNo and pageSize.
     */
    @Headers({"Accept: application/json"})
    @GET("author/getMyContents")
    Observable<JSONObject> getMyContents(@Query("userId") Integer userId,
                                         @Query("keyWords") String keyWords,
                                         @Query("pageNo") Integer pageNo,
                                         @Query("pageSize") Integer pageSize);

    @Headers({"Accept: application/json"})
    @GET("author/getMyCollectionContents")
    Observable<JSONObject> getMyCollectionContents(@Query("userId") Integer userId,
                                                   @Query("workTypeId") Integer workTypeId,
                                                   @Query("keyWords") String keyWords,
                                                   @Query("pageNo") Integer pageNo,
                                                   @Query("pageSize") Integer pageSize);
}
