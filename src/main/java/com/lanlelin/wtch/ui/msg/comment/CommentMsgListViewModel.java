/*
 * Passes comment-list requests to CommentMsgListRepository and exposes its shared LiveData.
 */
package com.lanlelin.wtch.ui.msg.comment;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class CommentMsgListViewModel extends BaseViewModel<CommentMsgListRepository> {
    /**
     * Initialized after BaseViewModel's constructor, so repository must be set by then; this is
     * the same object getAllList returns.
     */
    private LiveData<Data<JSONObject>> list = repository.getList();

    public CommentMsgListViewModel(Application application) {
        super(application);
    }

    public LiveData<Data<JSONObject>> getList() {
        return list;
    }

    public LiveData<Data<JSONObject>> getAllList(int sourceType,int pageNo,int pageSize) {
        return repository.getAllList(sourceType,pageNo,pageSize);
    }
}
