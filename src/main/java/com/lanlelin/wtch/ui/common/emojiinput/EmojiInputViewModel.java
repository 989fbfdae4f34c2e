/*
 * Passes calls through to EmojiInputRepository with no logic of its own. The constructor keeps
 * both of the repository's LiveData streams, so observers can subscribe before any request is
 * made. getLiveDataUpdate returns the like-action stream, and getLiveDataList returns the
 * comment-page stream.
 */
package com.lanlelin.wtch.ui.common.emojiinput;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class EmojiInputViewModel extends BaseViewModel<EmojiInputRepository> {
    private LiveData<Data<JSONObject>> liveDataAction;
    private LiveData<Data<JSONObject>> liveDataList;

    public EmojiInputViewModel(Application application) {
        super(application);
        liveDataAction = repository.getLiveDataAction();
        liveDataList = repository.getLiveDataList();
    }

    /**
     * Despite its name, this returns liveDataAction, the stream that carries like results.
     */
    public LiveData<Data<JSONObject>> getLiveDataUpdate() {
        return liveDataAction;
    }

    public LiveData<Data<JSONObject>> getLiveDataList() {
        return liveDataList;
    }

    public LiveData<Data<JSONObject>> getCommentListPage(int type, String targetId, int page, int pageSize, int order) {
        return repository.getCommentListPage(type, targetId, page, pageSize, order);
    }

    public LiveData<Data<JSONObject>> like(JSONObject params) {
        return repository.like(params);
    }
}
