/*
 * Hands the repository's certification status to the activity. Each getStatus call starts a new
 * request and returns the repository's shared LiveData.
 */
package com.lanlelin.wtch.ui.user.setting;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class UserSettingViewModel extends BaseViewModel<UserSettingRepository> {


    public UserSettingViewModel(Application application) {
        super(application);
    }

    public LiveData<Data<JSONObject>> getStatus() {
        return repository.getStatus();
    }


}
