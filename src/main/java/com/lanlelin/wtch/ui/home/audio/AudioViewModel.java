/*
 * ViewModel that passes detail, action, view-record and work-type requests to AudioRepository and
 * hands back the LiveData it returns. The three fields are read from the repository once, in the
 * constructor.
 */
package com.lanlelin.wtch.ui.home.audio;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

/**
 * Forwards every call to the repository. The fields hold the repository's own LiveData instances,
 * so values posted by the request methods also reach observers of these getters.
 */
public class AudioViewModel extends BaseViewModel<AudioRepository> {

    private MutableLiveData<Data<AudioModel>> liveDataModel;
    private MutableLiveData<Data> liveDataAction;
    private MutableLiveData<Data> liveDataViewRecord;

    public AudioViewModel(@NonNull Application application) {
        super(application);

        // repository comes from BaseViewModel and is used inside this constructor, so it must
        // already be set once super returns.
        liveDataModel = repository.getLiveDataModel();
        liveDataAction = repository.getLiveDataAction();
        liveDataViewRecord = repository.getLiveDataViewRecord();
    }

    public MutableLiveData<Data<AudioModel>> getLiveDataModel() {
        return liveDataModel;
    }

    public MutableLiveData<Data> getLiveDataViewRecord() {
        return liveDataViewRecord;
    }

    public MutableLiveData<Data> getLiveDataAction() {
        return liveDataAction;
    }

    /**
     * Returns the repository's LiveData as is; whether it is the same object as liveDataModel is
     * up to the repository.
     */
    public LiveData<Data<AudioModel>> getMisContentsDetails(int id) {
        return repository.getMisContentsDetails(id);
    }

    public LiveData<Data> updateMisContents(int actionType, JSONObject arg) {
        return repository.updateMisContents(actionType, arg);
    }

    public LiveData<Data> saveViewRecord(int srcId, int startTime, int endTime) {
        return repository.saveViewRecord(srcId, startTime, endTime);
    }

    /**
     * Not cached in a field: each call asks the repository, and AudioView1 adds and removes its
     * observer through two separate calls.
     */
    public MutableLiveData<Data<JSONArray>> getWorkType() {
        return repository.getWorkType();
    }
}
