/*
 * Thin view model for the audio upload screen that forwards publish and work type requests to
 * AudioUploadRepository. It exposes the repository's own LiveData objects, so observers attached
 * through the getters also see the results of every later request.
 */
package com.lanlelin.wtch.ui.publish.upload;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class AudioUploadViewModel extends BaseViewModel<AudioUploadRepository> {

    private MutableLiveData<Data<JSONObject>> actionLiveData = new MutableLiveData<>();

    private MutableLiveData<Data<JSONArray>> listLiveData = new MutableLiveData<>();

    public AudioUploadViewModel(@NonNull Application application) {
        super(application);
        // Replaces the instances built by the field initializers. Without this, the getters would
        // return LiveData that the repository never updates. repository is usable here because the
        // BaseViewModel constructor has already run.
        actionLiveData = repository.getActionLiveData();
        listLiveData = repository.getListLiveData();
    }

    public MutableLiveData<Data<JSONObject>> getActionLiveData() {
        return actionLiveData;
    }

    public MutableLiveData<Data<JSONArray>> getListLiveData() {
        return listLiveData;
    }

    public MutableLiveData<Data<JSONObject>> misContentsRelease(JSONObject params) {
        return repository.misContentsRelease(params);
    }

    public MutableLiveData<Data<JSONArray>> getWorkType() {
        return repository.getWorkType();
    }
}
