/*
 * Passes the cash screens' calls through to UserCashRepository and exposes the repository's two
 * shared LiveData objects.
 */
package com.lanlelin.wtch.ui.user.wallet.cash;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.util.Map;

public class UserCashViewModel extends BaseViewModel<UserCashRepository> {
    /**
     * Field initializers run after super(application) returns, so BaseViewModel must have set
     * repository by then; both fields hold the same objects the repository methods return.
     */
    private LiveData<Data<JSONObject>> liveDataAction = repository.getLiveDataAction();
    private LiveData<Data<JSONObject>> liveDataPage = repository.getLiveDataPage();
    public UserCashViewModel(Application application) {
        super(application);
    }

    public LiveData<Data<JSONObject>> getLiveDataAction() {
        return liveDataAction;
    }

    public LiveData<Data<JSONObject>> getLiveDataPage() {
        return liveDataPage;
    }

    public LiveData<Data<JSONObject>> cashApply(Map<String, Object> param) {
        return repository.cashApply(param);
    }

    public LiveData<Data<JSONObject>> getCashList(int pageNo, int pageSize) {
        return repository.getCashList(pageNo, pageSize);
    }

}
