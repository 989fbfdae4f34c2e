/*
 * Passes the fragment's page requests for account flow records, with their flowType, to
 * UserProfitRepository and hands back its LiveData of Data states.
 */
package com.lanlelin.wtch.ui.user.wallet.profit;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class UserProfitViewModel extends BaseViewModel<UserProfitRepository> {

    /**
     * Set only through setLiveDataPage; getAccountDetail neither reads nor writes it.
     */
    private LiveData<Data<JSONObject>> liveDataPage;

    public UserProfitViewModel(Application application) {
        super(application);
    }

    public LiveData<Data<JSONObject>> getLiveDataPage() {
        return liveDataPage;
    }

    public void setLiveDataPage(LiveData<Data<JSONObject>> liveDataPage) {
        this.liveDataPage = liveDataPage;
    }

    /**
     * Returns the repository's LiveData, which the repository reuses on every call.
     */
    public LiveData<Data<JSONObject>> getAccountDetail(int pageNum, int pageSize, int flowType) {
        return repository.getAccountDetail(pageNum, pageSize, flowType);
    }
}
