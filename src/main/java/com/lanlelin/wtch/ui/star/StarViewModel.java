/*
 * Sits between StarFragment and StarRepository. Its request methods delegate straight to the
 * repository, and its three stream getters expose the repository's own LiveData objects, so
 * results written there reach the fragment's observers.
 */
package com.lanlelin.wtch.ui.star;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class StarViewModel extends BaseViewModel<StarRepository> {

    private LiveData<Data<JSONObject>> liveDataPage;
    private LiveData<Data<JSONObject>> liveDataAction;
    private LiveData<Data<JSONArray>> liveDataCategory;

    public StarViewModel(@NonNull Application application) {
        super(application);
        // These fields hold the repository's instances typed as read-only LiveData, so the view
        // observes them rather than setting values.
        liveDataPage = repository.getLiveDataPage();
        liveDataAction = repository.getLiveDataAction();
        liveDataCategory = repository.getLiveDataCategory();
    }

    public LiveData<Data<JSONObject>> getLiveDataPage() {
        return liveDataPage;
    }

    public LiveData<Data<JSONObject>> getLiveDataAction() {
        return liveDataAction;
    }

    public LiveData<Data<JSONArray>> getLiveDataCategory() {
        return liveDataCategory;
    }

    /**
     * Each call starts a new request and returns the same object that getLiveDataPage returns.
     */
    public LiveData<Data<JSONObject>> getMyCollectionContents(int pageNo, int pageSize, int workTypeId, String keywords) {
        return repository.getMyCollectionContents(pageNo, pageSize, workTypeId, keywords);
    }

    public LiveData<Data<JSONObject>> collectionAdd(int srcId, String srcType) {
        return repository.collectionAdd(srcId, srcType);
    }

    public MutableLiveData<Data<JSONArray>> getWorkType() {
        return repository.getWorkType();
    }
}
