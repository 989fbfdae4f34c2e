/*
 * Exposes the repository's wallet LiveData to observers as read-only LiveData.
 */
package com.lanlelin.wtch.ui.user.wallet;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class UserWalletViewModel extends BaseViewModel<UserWalletRepository> {

    /**
     * Field initializers run after the base constructor returns, so repository must already be set
     * by then.
     */
    private LiveData<Data<JSONObject>> liveData = repository.getLiveData();

    public UserWalletViewModel(Application application) {
        super(application);
    }

    public LiveData<Data<JSONObject>> getLiveData() {
        return liveData;
    }
}
