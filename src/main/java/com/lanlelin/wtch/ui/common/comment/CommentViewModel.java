/*
 * Exposes CommentRepository's two LiveData streams and forwards the three requests to it, so the
 * activity observes the same holders the repository writes.
 */
package com.lanlelin.wtch.ui.common.comment;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class CommentViewModel extends BaseViewModel<CommentRepository> {

    public CommentViewModel(Application application) {
        super(application);
    }

    /**
     * Field initializers run after the BaseViewModel constructor returns, so this relies on
     * repository already being assigned by that constructor.
     */
    private LiveData<Data<JSONObject>> liveDataAction = ((repository).getLiveDataAction());

    public LiveData<Data<JSONObject>> getLiveDataAction() {
        return liveDataAction;
    }

    private LiveData<Data<JSONObject>> liveDataList = ((repository).getLiveDataList());

    public LiveData<Data<JSONObject>> getLiveDataList() {
        return liveDataList;
    }

    /**
     * Each request method returns the repository's shared holder, the same object the matching
     * getter gives.
     */
    public LiveData<Data<JSONObject>> getCommentListPage(int toUid, String sort, int offset, int limit, int ltId){
        return repository.getCommentListPage(toUid, sort, offset, limit, ltId);
    }

    public LiveData<Data<JSONObject>> like(JSONObject requestParams){
        return repository.like(requestParams);
    }

    public LiveData<Data<JSONObject>> comment(JSONObject requestParams){
        return repository.comment(requestParams);
    }

}
