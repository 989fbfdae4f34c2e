/*
 * ViewModel for the record screen: it hands out the repository's four LiveData objects and
 * forwards each request to the matching repository method, which fills that LiveData and returns
 * it.
 */
package com.lanlelin.wtch.ui.publish.record;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;
import com.lanlelin.wtch.ui.home.audio.AudioModel;

public class AudioRecordViewModel extends BaseViewModel<AudioRecordRepository> {


    /**
     * Field initializers run after the BaseViewModel constructor returns, so repository must
     * already be set by then. The captured objects are the same instances the repository methods
     * update, so observers registered through these getters see every call's result.
     */
    private MutableLiveData<Data<JSONObject>> actionLiveData = repository.getActionLiveData();
    private MutableLiveData<Data<JSONArray>> listLiveData = repository.getListLiveData();
    private MutableLiveData<Data<AudioModel>> liveDataModel = repository.getLiveDataModel();
    private MutableLiveData<Data<String>> liveDataDownload = repository.getLiveDataDownload();


    public AudioRecordViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Data<JSONObject>> getActionLiveData() {
        return actionLiveData;
    }

    public MutableLiveData<Data<JSONArray>> getListLiveData() {
        return listLiveData;
    }

    public MutableLiveData<Data<AudioModel>> getLiveDataModel() {
        return liveDataModel;
    }

    public MutableLiveData<Data<String>> getLiveDataDownload() {
        return liveDataDownload;
    }

    public MutableLiveData<Data<JSONObject>> misContentsRelease(JSONObject params) {
        return repository.misContentsRelease(params);
    }


    public MutableLiveData<Data<JSONArray>> getWorkType() {
        return repository.getWorkType();
    }

    public LiveData<Data<AudioModel>> getMisContentsDetails(int id) {
        return repository.getMisContentsDetails(id);
    }

    public LiveData<Data<String>> downloadVoice(String url, String filePath) {
        return repository.downloadVoice(url, filePath);
    }


}
