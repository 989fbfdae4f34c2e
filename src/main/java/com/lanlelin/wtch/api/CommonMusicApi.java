/*
 * Declares music-library requests for paged lists, single-track details and the category list,
 * each as a Retrofit GET returning a JSONObject Observable.
 */
package com.lanlelin.wtch.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface CommonMusicApi {

    /**
     * Four of the five parameters are primitives and so are always sent, meaning categoryId and id
     * can't be omitted; keys is dropped only when null.
     */
    @Headers({"Accept: application/json"})
    @GET("commonMusic/music")
    Observable<JSONObject> getMusicList(@Query("pageNo") int pageNo,
                                        @Query("pageSize") int pageSize,
                                        @Query("categoryId") int categoryId,
                                        @Query("keys") String keys,
                                        @Query("id") int id);

    @Headers({"Accept: application/json"})
    @GET("commonMusic/music/info")
    Observable<JSONObject> musicInfo(@Query("id") int id);

    @Headers({"Accept: application/json"})
    @GET("commonMusic/category")
    Observable<JSONObject> musicCategory();
}
