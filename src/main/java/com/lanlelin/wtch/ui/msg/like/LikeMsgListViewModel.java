/*
 * Hands the like-message repository's LiveData to the fragment and forwards page requests to the
 * repository. getList and getAllList return the same instance.
 */
package com.lanlelin.wtch.ui.msg.like;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class LikeMsgListViewModel extends BaseViewModel<LikeMsgListRepository> {
    
    private LiveData<Data<JSONObject>> list;

    public LikeMsgListViewModel(@NonNull Application application) {
        super(application);
        // Taken once in the constructor, so getList works before the first request.
        list = repository.getList();
    }

    public LiveData<Data<JSONObject>> getList() {
        return list;
    }

    /**
     * 获取点赞消息列表
     * @param pageNo 当前页
     * @param pageSize 显示条数
     */
    public LiveData<Data<JSONObject>> getAllList(int sourceType, int pageNo, int pageSize){
        return repository.getAllList(sourceType, pageNo, pageSize);
    }
}
