/*
 * Forwards RechargeActivity's requests to RechargeRepository through the repository field supplied
 * by BaseViewModel and returns the repository's LiveData unchanged. Each call starts a new network
 * request but returns the same LiveData instance.
 */
package com.lanlelin.wtch.ui.user.setting.mywealth;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class RechargeViewModel extends BaseViewModel<RechargeRepository> {

    public RechargeViewModel(@NonNull Application application) {
        super(application);
    }
    private LiveData<Data<JSONObject>> liveDataOrder;
    public LiveData<Data<JSONObject>> liveDataOrder(JSONObject map) {
        // Each call sends a new order request built from map.
        return repository.createOrder(map);
    }

    public LiveData<Data<JSONObject>> getAmountPackageList() {
        return repository.getAmountPackageList();
    }
}
