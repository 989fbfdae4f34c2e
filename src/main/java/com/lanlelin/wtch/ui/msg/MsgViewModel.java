/*
 * Exposes MsgRepository's class-list LiveData to the UI. getMyClassList starts a new request and
 * returns the same instance the field holds.
 */
package com.lanlelin.wtch.ui.msg;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.util.List;

public class MsgViewModel extends BaseViewModel<MsgRepository> {
    /**
     * Field initializers run after BaseViewModel's constructor, so repository must already be set
     * there; the field then aliases the repository's LiveData.
     */
    private LiveData<Data<List<JSONObject>>> liveDataClassList = repository.getLiveDataClassList();

    public MsgViewModel(Application application) {
        super(application);
    }

    public LiveData<Data<List<JSONObject>>> getLiveDataClassList() {
        return liveDataClassList;
    }

    public LiveData<Data<List<JSONObject>>> getMyClassList() {
        return repository.getMyClassList();
    }
}
