/*
 * Exposes work-item data from WorkRepository to the UI as LiveData of Data<JSONObject>. The list
 * and action streams are taken from the repository once, at construction, and handed out
 * unchanged, so every observer shares them. Paged fetches and status updates pass their arguments
 * to the repository and return whatever LiveData it creates for each call.
 */
package com.lanlelin.wtch.ui.user.work;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class WorkViewModel extends BaseViewModel<WorkRepository> {


    private LiveData<Data<JSONObject>> list;
    private LiveData<Data<JSONObject>> action;

    public WorkViewModel(Application application) {
        super(application);
        list = repository.getList();
        action = repository.getAction();
    }

    public LiveData<Data<JSONObject>> getList() {
        return list;
    }

    public LiveData<Data<JSONObject>> getAction() {
        return action;
    }

    public LiveData<Data<JSONObject>> getAllList(int type, int userId, int pageNumber, int pageSize) {
        return repository.getAllList(type, userId, pageNumber, pageSize);
    }

    public MutableLiveData<Data<JSONObject>> updateStatus(int actionType,int id,int status) {
        return repository.updateStatus(actionType,id,status);
    }


}
