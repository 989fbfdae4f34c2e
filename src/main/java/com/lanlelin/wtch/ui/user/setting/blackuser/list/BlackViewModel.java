/*
 * Forwards blacklist page and delete requests to BlackRepository and returns its LiveData
 * unchanged.
 */
package com.lanlelin.wtch.ui.user.setting.blackuser.list;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class BlackViewModel extends BaseViewModel<BlackRepository> {
    public BlackViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Field initializers run after super(application) returns, so this reads repository only once
     * the base constructor has run; it is the same LiveData that getAllList returns.
     */
    private LiveData<Data<JSONObject>> list = repository.getList();

    public LiveData<Data<JSONObject>> getList() {
        return list;
    }


    public LiveData<Data<JSONObject>> getAllList(int pageNo, int pageSize) {
        return repository.getAllList(pageNo, pageSize);
    }

    public MutableLiveData<Data<JSONObject>> delete(Integer userid) {
        return repository.delete(userid);
    }

}
