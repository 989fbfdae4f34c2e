/*
 * Passes the screen's three requests straight to the repository it inherits as `repository`,
 * adding no state or logic. The activity observes the returned LiveData. Because the repository
 * reuses one LiveData per request type, every call returns that same object.
 */
package com.lanlelin.wtch.ui.user.setting.personalauthentication;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class PersonalAuthenticationViewModel extends BaseViewModel<PersonalAuthenticationRepository> {
    public PersonalAuthenticationViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * 保存
     */
    public MutableLiveData<Data<JSONObject>> save(JSONObject object) {
        return repository.save(object);
    }
    public MutableLiveData<Data<JSONObject>> getConfigValue(){
        return repository.getConfigValue();
    }
    public LiveData<Data<JSONObject>> getCategroyList(int dataType) {
        return repository.getCategroyList(dataType);
    }
}
