/*
 * Thin ViewModel for the organisation certification screen that forwards each call to its
 * repository and returns the repository's LiveData unchanged; each call starts a new request and
 * emits loading on that shared LiveData.
 */
package com.lanlelin.wtch.ui.user.setting.orgcertification;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class OrgCerticationViewModel extends BaseViewModel<OrgCerticationRepository> {

    public OrgCerticationViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Data<JSONObject>> save(JSONObject parmaMap) {
        return repository.save(parmaMap);
    }

    public MutableLiveData<Data<JSONObject>> getConfigValue() {
        return repository.getConfigValue();
    }

    public LiveData<Data<JSONObject>> getCategroyList(int i) {
        return repository.getCategroyList(i);
    }
}
