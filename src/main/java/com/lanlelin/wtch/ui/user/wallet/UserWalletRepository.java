/*
 * Holds the LiveData that carries a Data-wrapped JSON result for the wallet screen; the field is
 * created once per repository and handed out by reference.
 */
package com.lanlelin.wtch.ui.user.wallet;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseRepository;

public class UserWalletRepository extends BaseRepository {

    private MutableLiveData<Data<JSONObject>> liveData = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getLiveData() {
        return liveData;
    }
}
