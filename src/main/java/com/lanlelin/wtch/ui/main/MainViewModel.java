/*
 * Exposes the repository's IM login state and lets the UI start the login. The LiveData is fetched
 * once in the constructor, after super, which must already have set repository.
 */
package com.lanlelin.wtch.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class MainViewModel extends BaseViewModel<MainRepository> {

    private LiveData<Data<JSONObject>> liveDataIM;

    public MainViewModel(@NonNull Application application) {
        super(application);
        liveDataIM = repository.getLiveDataIM();
    }

    public LiveData<Data<JSONObject>> getLiveDataIM() {
        return liveDataIM;
    }

    /**
     * Returns the same LiveData as getLiveDataIM, as long as the repository's instance has not
     * been replaced.
     */
    public LiveData<Data<JSONObject>> imLogin() {
        return repository.imLogin();
    }
}
