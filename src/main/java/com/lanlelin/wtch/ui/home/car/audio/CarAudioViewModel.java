/*
 * Hands CarAudioRepository's three LiveData streams to the UI and forwards the detail, update and
 * view-record requests to it unchanged.
 */
package com.lanlelin.wtch.ui.home.car.audio;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class CarAudioViewModel extends BaseViewModel<CarAudioRepository> {

    private MutableLiveData<Data<CarAudioModel>> liveDataModel;
    private MutableLiveData<Data> liveDataAction;
    private MutableLiveData<Data> liveDataViewRecord;

    public CarAudioViewModel(@NonNull Application application) {
        super(application);

        // The fields are copied from the repository once, after the BaseViewModel constructor has
        // set repository. As a result, the getters and the request methods hand out the same
        // LiveData objects, and an observer on a getter's value receives the results of later
        // requests.
        liveDataModel = repository.getLiveDataModel();
        liveDataAction = repository.getLiveDataAction();
        liveDataViewRecord = repository.getLiveDataViewRecord();

    }

    public MutableLiveData<Data<CarAudioModel>> getLiveDataModel() {
        return liveDataModel;
    }

    public MutableLiveData<Data> getLiveDataViewRecord() {
        return liveDataViewRecord;
    }

    public MutableLiveData<Data> getLiveDataAction() {
        return liveDataAction;
    }

    public LiveData<Data<CarAudioModel>> getMisContentsDetails(int id) {
        return repository.getMisContentsDetails(id);
    }

    public LiveData<Data> updateMisContents(int actionType, JSONObject arg) {
        return repository.updateMisContents(actionType, arg);
    }

    public LiveData<Data> saveViewRecord(int srcId, int startTime, int endTime) {
        return repository.saveViewRecord(srcId, startTime, endTime);
    }
}
