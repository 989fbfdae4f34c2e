/*
 * Connects the list screen to AudioListRepository without logic of its own. Both LiveData fields
 * hold the repository's own objects, so observers see every value the repository posts. The two
 * request methods pass their arguments straight through.
 */
package com.lanlelin.wtch.ui.home.audiolist;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class AudioListViewModel extends BaseViewModel<AudioListRepository> {

    //推荐列表
    private LiveData<Data<JSONObject>> liveDataPage = repository.getLiveDataPage();

    private MutableLiveData<Data> liveDataViewRecord = repository.getLiveDataViewRecord();

    public AudioListViewModel(Application application) {
        super(application);
    }

    public LiveData<Data<JSONObject>> getLiveDataPage() {
        return liveDataPage;
    }

    public MutableLiveData<Data> getLiveDataViewRecord() {
        return liveDataViewRecord;
    }

    public LiveData<Data<JSONObject>> getRecommendPageList(int dataType, int pageNo, int pageSize, String keys, int plate, Integer type, Double longitude, Double latitude) {
        return repository.getRecommendPageList(dataType, pageNo, pageSize, keys, plate, type, longitude, latitude);
    }

    public LiveData<Data> saveViewRecord(int srcId,int startTime,int endTime) {
        return repository.saveViewRecord(srcId, startTime, endTime);
    }
}
