/*
 * Passes paged live-room search requests from the fragment to SearchLiveRepository and returns the
 * repository's LiveData.
 */
package com.lanlelin.wtch.ui.search.live;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class SearchLiveViewModel extends BaseViewModel<SearchLiveRepository> {

    private LiveData<Data<JSONObject>> liveDataPage;

    public SearchLiveViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Data<JSONObject>> getLiveDataPage() {
        return liveDataPage;
    }

    public void setLiveDataPage(LiveData<Data<JSONObject>> liveDataPage) {
        this.liveDataPage = liveDataPage;
    }

    /**
     * Every call starts a request yet returns the same repository LiveData, so one observer sees
     * all pages.
     */
    public LiveData<Data<JSONObject>> getLiveList(int pageNo, int pageSize, String keys) {
        return repository.getLiveList(pageNo, pageSize, keys);
    }
}
