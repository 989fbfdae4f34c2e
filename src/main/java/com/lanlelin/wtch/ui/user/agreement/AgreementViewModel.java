/*
 * Passes a config key straight to AgreementRepository and returns its shared LiveData, so callers
 * observe the same object on every request.
 */
package com.lanlelin.wtch.ui.user.agreement;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class AgreementViewModel extends BaseViewModel<AgreementRepository> {
    public AgreementViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Data<JSONObject>> getConfigValue(String key) {
        return repository.getConfigValue(key);
    }
}
