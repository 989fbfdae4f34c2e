/*
 * Exposes the author repository's requests to the activity, passing each call straight through and
 * returning the repository's shared LiveData.
 */
package com.lanlelin.wtch.ui.author;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;
import com.lanlelin.wtch.ui.user.UserModel;

import java.util.Map;

public class AuthorDetailsViewModel extends BaseViewModel<AuthorDetailsRepository> {
    /**
     * Taken from the repository at construction, so it is the same object that every getUserDetail
     * call fills.
     */
    private LiveData<Data<UserModel>> liveDataUser;
    private LiveData<Data<Map<String, Object>>> liveDataUserMoney;

    public AuthorDetailsViewModel(Application application) {
        super(application);
        liveDataUser = repository.getliveDataUser();
    }

    public LiveData<Data<UserModel>> getLiveDataUser() {
        return liveDataUser;
    }

    public LiveData<Data<UserModel>> getUserDetail(int users) {
        return repository.getUserDetail(users);
    }
    public LiveData<Data<JSONObject>>  getWorkCount(int users) {
        return repository.getWorkCount(users);
    }

    public LiveData<Data<JSONObject>> blackAdd(int id){
        return  repository.blackAdd(id);
    }
}
