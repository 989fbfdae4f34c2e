/*
 * Forwards paged list requests to CarAudioListRepository and returns the repository's LiveData
 * directly.
 */
package com.lanlelin.wtch.ui.home.car.audiolist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class CarAudioListViewModel extends BaseViewModel<CarAudioListRepository> {

    /**
     * Only setLiveDataPage writes this field, and getRecommendPageList neither reads nor updates
     * it, so it stays null until a caller sets it.
     */
    private LiveData<Data<JSONObject>> liveDataPage;


    public CarAudioListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Data<JSONObject>> getLiveDataPage() {
        return liveDataPage;
    }

    public void setLiveDataPage(LiveData<Data<JSONObject>> liveDataPage) {
        this.liveDataPage = liveDataPage;
    }

    /**
     * @param keys     关键字
     * @param pageNo   页码
     * @param pageSize 每页数量
     * @param plate    板块Id
     * @return LiveData<Data<JSONObject>>
     */
    public LiveData<Data<JSONObject>> getRecommendPageList(int dataType, int pageNo, int pageSize, String keys, int plate) {
        // Each call starts a new request, and the LiveData returned is the same repository field
        // every time.
        return repository.getRecommendPageList(dataType, pageNo, pageSize, keys, plate);
    }
}
