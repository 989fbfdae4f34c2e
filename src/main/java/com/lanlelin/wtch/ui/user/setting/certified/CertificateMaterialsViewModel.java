/*
 * Passes config-value requests from the screen to the repository held by the base view model, and
 * returns the repository's LiveData as it is, so the screen observes the repository's state
 * directly.
 */
package com.lanlelin.wtch.ui.user.setting.certified;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class CertificateMaterialsViewModel extends BaseViewModel<CertificateMaterialsRepository>{

    public CertificateMaterialsViewModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<Data<JSONObject>> getConfigValue(String key){
        return repository.getConfigValue(key);
    }
}
