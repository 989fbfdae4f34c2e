/*
 * Hands the fan-list repository's LiveData to the fragment and forwards page requests to the
 * repository. getList and getAllList return the same instance, taken from the repository in the
 * constructor.
 */
package com.lanlelin.wtch.ui.msg.fan;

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
        // Read once, so getList works before any request is made.
        list = repository.getList();
    }

    public LiveData<Data<JSONObject>> getList() {
        return list;
    }

    /**
     * 获取粉丝或关注列表
     *
     * @param sourceType 0 为粉丝列表, 其他为关注列表
     * @param pageNo     当前页
     * @param pageSize   显示条数
     */
    public LiveData<Data<JSONObject>> getAllList(int sourceType, int pageNo, int pageSize) {
        return repository.getAllList(sourceType, pageNo, pageSize);
    }
}
