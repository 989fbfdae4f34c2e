/*
 * Passes paged audio search requests from the fragment to SearchAudioRepository and returns the
 * repository's LiveData.
 */
package com.lanlelin.wtch.ui.search.audio;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class SearchAudioViewModel extends BaseViewModel<SearchAudioRepository> {

    private LiveData<Data<JSONObject>> liveDataPage;

    public SearchAudioViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Data<JSONObject>> getLiveDataPage() {
        return liveDataPage;
    }

    public void setLiveDataPage(LiveData<Data<JSONObject>> liveDataPage) {
        this.liveDataPage = liveDataPage;
    }

    /**
     * Each call starts a new request but returns the same repository LiveData, so a single
     * observer receives every page.
     */
    public LiveData<Data<JSONObject>> getSearchPageList(int pageNo, int pageSize, String keys) {
        return repository.getSearchPageList(pageNo, pageSize, keys);
    }
}
