/*
 * Exposes two keyword lists, search history and recommendations, from SearchRepository as LiveData
 * for the search screen. The fields keep the repository's LiveData objects so observers can attach
 * without starting a load, while getHistory and getRecommend start one.
 */
package com.lanlelin.wtch.ui.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.util.List;

public class SearchViewModel extends BaseViewModel<SearchRepository> {

    /**
     * Field initializers run after the BaseViewModel constructor returns, so repository must
     * already be set by then or this line throws.
     */
    private MutableLiveData<Data<List<KeywordModel>>> liveDataHistory = repository.getLiveDataHistory();
    private MutableLiveData<Data<List<KeywordModel>>> liveDataRecommend = repository.getLiveDataRecommend();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Data<List<KeywordModel>>> getLiveDataRecommend() {
        return liveDataRecommend;
    }

    public MutableLiveData<Data<List<KeywordModel>>> getLiveDataHistory() {
        return liveDataHistory;
    }

    /**
     * Starts the load and returns the repository's LiveData, the same object as liveDataHistory;
     * likewise getRecommend.
     */
    public LiveData<Data<List<KeywordModel>>> getHistory() {
        return repository.getHistory();
    }

    public LiveData<Data<List<KeywordModel>>> getRecommend() {
        return repository.getRecommend();
    }

}
