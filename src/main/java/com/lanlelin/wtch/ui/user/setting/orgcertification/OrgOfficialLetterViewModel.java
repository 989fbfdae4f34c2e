/*
 * Exposes the official letter repository's configuration lookup to the activity and returns the
 * repository's shared LiveData; each call starts a new request.
 */
package com.lanlelin.wtch.ui.user.setting.orgcertification;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class OrgOfficialLetterViewModel extends BaseViewModel<OrgOfficialLetterRepository> {

    public OrgOfficialLetterViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Data<JSONObject>> getConfigValue(String code) {
        return repository.getConfigValue(code);
    }
}
