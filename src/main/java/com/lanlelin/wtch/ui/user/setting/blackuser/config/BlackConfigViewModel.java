/*
 * Passes the blacklist setting screen's read and save requests straight to BlackConfigRepository
 * and returns its LiveData unchanged, so observers get the repository's loading, success and error
 * states.
 */
package com.lanlelin.wtch.ui.user.setting.blackuser.config;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class BlackConfigViewModel extends BaseViewModel<BlackConfigRepository> {
    public BlackConfigViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Data<JSONObject>> save(JSONObject params) {
        return repository.save(params);
    }


    public MutableLiveData<Data<JSONObject>> getConfigValue(String memberConfigEnum) {
        return repository.getConfigValue(memberConfigEnum);
    }
}
