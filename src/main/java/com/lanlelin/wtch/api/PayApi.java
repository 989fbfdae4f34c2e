/*
 * Declares the Retrofit endpoints for recharging a balance: listing recharge packages, creating a
 * recharge order from a JSONObject body, and paging the bill history, each returned as an RxJava
 * Observable.
 */
package com.lanlelin.wtch.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getMyBillList takes boxed Integer paging values, so a null pageNo or pageSize is left out of the
 * query rather than sent.
 */
public interface PayApi {
    /***
     * 充值套餐
     * @return
     */
    @GET("pay/getAmountPackageList")
    @Headers("Accept: application/json")
    Observable<JSONObject> getAmountPackageList();

    /***
     * 创建订单
     * @param param
     * @return
     */
    @Headers("Accept: application/json")
    @POST("pay/rechargeOrderCreate")
    Observable<JSONObject> rechargeOrderCreate(@Body JSONObject param);

    /***
     * 充值记录列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("pay/getMyBillList")
    @Headers("Accept: application/json")
    Observable<JSONObject> getMyBillList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

}
