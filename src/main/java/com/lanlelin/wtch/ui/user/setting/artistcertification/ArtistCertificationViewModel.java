/*
 * Exposes the artist certification requests to the activity by passing each call straight to the
 * repository held by BaseViewModel. The LiveData each method returns is therefore the repository's
 * own field for that request, shared across repeated calls.
 */
package com.lanlelin.wtch.ui.user.setting.artistcertification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class ArtistCertificationViewModel extends BaseViewModel<ArtistCertificationRepository> {

    public ArtistCertificationViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Data<JSONObject>> save(JSONObject params) {
        return repository.save(params);
    }


    public MutableLiveData<Data<JSONObject>> getConfigValue() {
        return repository.getConfigValue();
    }


    public LiveData<Data<JSONObject>> getCategroyList(int type) {
        return repository.getCategroyList(type);
    }
}
