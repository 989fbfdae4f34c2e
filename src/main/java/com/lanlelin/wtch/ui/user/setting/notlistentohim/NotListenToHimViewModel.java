/*
 * Thin view model that forwards list and delete requests to its repository and returns the
 * repository's LiveData as is. getList exposes the same list LiveData that getAllList returns,
 * captured once in the constructor.
 */
package com.lanlelin.wtch.ui.user.setting.notlistentohim;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class NotListenToHimViewModel extends BaseViewModel<NotListenToHimRepository> {

    private LiveData<Data<JSONObject>> list;

    public NotListenToHimViewModel(Application application) {
        super(application);
        list = repository.getList();
    }

    public LiveData<Data<JSONObject>> getList() {
        return list;
    }

    public LiveData<Data<JSONObject>> getAllList(int pageNo, int pageSize) {
        return repository.getAllList(pageNo,pageSize);
    }

    public MutableLiveData<Data<JSONObject>> delete(Integer id) {
        return repository.delete(id);
    }
}
