/*
 * Connects the live screens to LiveRepository. The view model holds the repository's LiveData
 * channels and passes each request call straight through with its arguments unchanged. The
 * repository reuses one channel per request kind, so the UI can observe these getters once and
 * then trigger requests. Loading, success and error then arrive on those same objects.
 */
package com.lanlelin.wtch.ui.home.live;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class LiveViewModel extends BaseViewModel<LiveRepository> {
    private LiveData<Data<JSONObject>> liveDataList;
    private MutableLiveData<Data> liveDataAction;
    private MutableLiveData<Data<Boolean>> liveDataFollow;
    private MutableLiveData<Data> liveDataViewRecord;
    private LiveData<Data<JSONObject>> liveDataInfo;

    /**
     * repository comes from BaseViewModel and must already exist when super returns, because the
     * channel references are copied here in the constructor.
     */
    public LiveViewModel(Application application) {
        super(application);
        liveDataList = repository.getLiveDataList();
        liveDataAction = repository.getLiveDataAction();
        liveDataFollow = repository.getLiveDataFollow();
        liveDataViewRecord = repository.getLiveDataViewRecord();
        liveDataInfo = repository.getLiveDataInfo();
    }

    public LiveData<Data<JSONObject>> getLiveDataList() {
        return liveDataList;
    }

    public MutableLiveData<Data> getLiveDataAction() {
        return liveDataAction;
    }

    public MutableLiveData<Data<Boolean>> getLiveDataFollow() {
        return liveDataFollow;
    }

    public MutableLiveData<Data> getLiveDataViewRecord() {
        return liveDataViewRecord;
    }

    public LiveData<Data<JSONObject>> getLiveDataInfo() {
        return liveDataInfo;
    }

    /**
     * The returned LiveData is the same instance getLiveDataList returns. Observing both would
     * deliver each value twice.
     */
    public LiveData<Data<JSONObject>> getLiveRecommendList(int pageNum, int pageSize, int labelId) {
        return repository.getLiveRecommendList(pageNum, pageSize, labelId);
    }

    public LiveData<Data<JSONObject>> getLiveList(int pageNum, int pageSize, String keyword) {
        return repository.getLiveList(pageNum, pageSize, keyword);
    }

    /**
     * articleId is passed on as the repository's srcId, which that method sends as the live room
     * being followed.
     */
    public LiveData<Data> follow(int userId, int articleId) {
        return repository.follow(userId, articleId);
    }

    public LiveData<Data<Boolean>> getFollow(int userId) {
        return repository.getFollow(userId);
    }

    /**
     * The seconds values are sent as given. Any conversion from playback time happens in the
     * caller.
     */
    public LiveData<Data> saveViewRecord(int srcId, int startSeconds, int endSeconds) {
        return repository.saveViewRecord(srcId, startSeconds, endSeconds);
    }

    public LiveData<Data<JSONObject>> getLiveRoomInfo(int id) {
        return repository.getLiveRoomInfo(id);
    }

}
