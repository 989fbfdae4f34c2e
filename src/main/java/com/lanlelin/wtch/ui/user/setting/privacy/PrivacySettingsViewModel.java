/*
 * Passes both calls straight to the inherited repository and returns its LiveData, so each save or
 * load reuses the repository's single stream for that kind and the activity observes it directly.
 */
package com.lanlelin.wtch.ui.user.setting.privacy;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class PrivacySettingsViewModel extends BaseViewModel<PrivacySettingsRepository> {
    public PrivacySettingsViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Data<JSONObject>> save(JSONObject msg) {
        return repository.save(msg);
    }

    public MutableLiveData<Data<JSONObject>> getConfigValue(String name) {
        return repository.getConfigValue(name);
    }
}
