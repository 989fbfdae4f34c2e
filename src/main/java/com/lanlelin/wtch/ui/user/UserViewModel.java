/*
 * Exposes UserRepository's user-profile and work-count LiveData to the UI and forwards each fetch
 * to the repository inherited from BaseViewModel.
 */
package com.lanlelin.wtch.ui.user;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.util.Map;

public class UserViewModel extends BaseViewModel<UserRepository> {

    private LiveData<Data<UserModel>> liveDataUser;

    private LiveData<Data<Map<String, Object>>> liveDataUserMoney;

    public UserViewModel(Application application) {
        super(application);
        // Holding the repository's shared field lets the UI observe user data before getUserDetail
        // is called; both methods hand out the same object.
        liveDataUser = repository.getliveDataUser();
    }

    public LiveData<Data<UserModel>> getLiveDataUser() {
        return liveDataUser;
    }

    public LiveData<Data<UserModel>> getUserDetail() {
        return repository.getUserDetail();
    }

    public LiveData<Data<JSONObject>> getWorkCount() {
        return repository.getWorkCount();
    }
}
