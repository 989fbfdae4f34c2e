/*
 * Thin pass-through between the fan list activity and FanListRepository: getList exposes the
 * repository's shared LiveData captured at construction, and getAllList forwards each page request
 * and returns that same LiveData, so one observer covers all requests.
 */
package com.lanlelin.wtch.ui.user.fan;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class FanListViewModel extends BaseViewModel<FanListRepository> {
    private LiveData<Data<JSONObject>> list;

    public FanListViewModel(@NonNull Application application) {
        super(application);
        list = repository.getList();

    }

    public LiveData<Data<JSONObject>> getList() {
        return list;
    }

    public LiveData<Data<JSONObject>> getAllList(int sourceType,int pageNo, int pageSize) {
        return repository.getAllList(sourceType,pageNo, pageSize);
    }

}
