/*
 * Calls the pay API for the package list and for order creation and reports each call's progress
 * through a LiveData the repository owns. Each method posts loading at once, subscribes through
 * RxUtil.io2Main, and posts success only when the response's code is 0; otherwise it posts an
 * error carrying that code and msg. Each method returns the same LiveData instance on every call,
 * so earlier observers also receive later results. Transport failures are logged and
 * RetrofitManager.INSTANCE.reset() runs before the error is posted.
 */
package com.lanlelin.wtch.ui.user.setting.mywealth;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.PayApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class RechargeRepository extends BaseRepository {
    private final String TAG = "RechargeRepository";
    public RechargeRepository() {
    }

    /**
     * Created with the repository and reused for every order request.
     */
    private MutableLiveData<Data<JSONObject>> liveDataOrder = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> createOrder(JSONObject map) {
        // setValue delivers synchronously and must run on the main thread, so createOrder has to
        // be called there; observers see loading before the request is sent.
        liveDataOrder.setValue(Data.loading());
        RetrofitApi.getApis(PayApi.class).rechargeOrderCreate(map)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        // Code and message come from the ApiException that BaseObserver passes in.
                        liveDataOrder.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // fastjson's getIntValue yields 0 when "code" is absent, so a response
                        // without a code counts as success.
                        int code = data.getIntValue("code");
                        if (code == 0) {
                            liveDataOrder.setValue(Data.success(data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                            String msg = ConvertUtils.toStr(data.get("msg"));
                            // The server's code and msg are carried into the error so observers
                            // can see why the call was refused.
                            liveDataOrder.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataOrder;
    }

    /**
     * Same reuse pattern as liveDataOrder, for the package list.
     */
    private MutableLiveData<Data<JSONObject>> LiveDatagetOrderList = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getAmountPackageList() {
        LiveDatagetOrderList.setValue(Data.loading());
        RetrofitApi.getApis(PayApi.class).getAmountPackageList()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        LiveDatagetOrderList.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        int code = data.getIntValue("code");
                        if (code == 0) {
                            // Success carries the whole response, so observers unwrap "data"
                            // themselves.
                            LiveDatagetOrderList.setValue(Data.success(data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                            String msg = ConvertUtils.toStr(data.get("msg"));
                            LiveDatagetOrderList.setValue(Data.error(code, msg));
                        }
                    }
                });
        return LiveDatagetOrderList;
    }
}
