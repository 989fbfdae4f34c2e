/*
 * Passes the activity's save and status-update calls straight to the repository inherited from
 * BaseViewModel and returns its LiveData unchanged, so the activity observes the repository's own
 * instances.
 */
package com.lanlelin.wtch.ui.user.setting.realnamecertification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.util.Map;

public class RealNameAuthenticationViewModel extends BaseViewModel<RealNameAuthenticationRepository> {

    public RealNameAuthenticationViewModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<Data<JSONObject>> save(Map<String, Object> param) {
        return repository.save(param);
    }

    public MutableLiveData<Data<JSONObject>> updateStatus(String bizId) {
        return repository.updateStatus(bizId);
    }
}
