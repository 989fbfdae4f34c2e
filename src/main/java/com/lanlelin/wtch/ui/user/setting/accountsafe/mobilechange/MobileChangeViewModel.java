/*
 * Forwards get-code and change-mobile calls to its repository and returns the repository's
 * LiveData unchanged, so repeated calls return the same objects, which keep earlier observers.
 */
package com.lanlelin.wtch.ui.user.setting.accountsafe.mobilechange;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class MobileChangeViewModel extends BaseViewModel<MobileChangeRepository> {
    public MobileChangeViewModel(@NonNull Application application) {
        super(application);
    }


    public LiveData<Data<Integer>> getCode(String mobile){
        return repository.getCode(mobile);
    }

    public LiveData<Data<Boolean>> changeMobile(String mobile,String code){
        return repository.changeMobile(mobile,code);
    }
}
