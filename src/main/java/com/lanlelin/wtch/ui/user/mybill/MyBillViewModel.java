/*
 * Forwards the bill activity's requests to MyBillRepository: getList exposes the shared list
 * LiveData captured at construction, getAllList requests a page and returns that same LiveData,
 * and delete returns the repository's separate delete-result LiveData.
 */
package com.lanlelin.wtch.ui.user.mybill;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class MyBillViewModel extends BaseViewModel<MyBillRepository> {
    private LiveData<Data<JSONObject>> list;

    public MyBillViewModel(@NonNull Application application) {
        super(application);
        list = repository.getList();

    }

    public LiveData<Data<JSONObject>> getList() {
        return list;
    }

    public LiveData<Data<JSONObject>> getAllList( int pageNo, int pageSize) {
        return repository.getAllList( pageNo, pageSize);
    }

    public MutableLiveData<Data<JSONObject>> delete(Integer infoId) {
        return repository.delete(infoId);
    }
}
