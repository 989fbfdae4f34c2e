package com.lanlelin.wtch.ui.password;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

/**
 * Forwards the password screen's requests to PasswordRepository and exposes the repository's two
 * LiveData objects. The fields are filled from repository in their initializers, which Java runs
 * after super(application) returns, so BaseViewModel's constructor must have set repository by
 * then.
 */
public class PasswordViewModel extends BaseViewModel<PasswordRepository> {
    private LiveData<Data<Integer>> liveDataCode = repository.getLiveDataCode();
    private LiveData<Data<Boolean>> liveDataPasswrod = repository.getLiveDataPasswrod();

    public LiveData<Data<Integer>> getLiveDataCode() {
        return liveDataCode;
    }

    public LiveData<Data<Boolean>> getLiveDataPasswrod() {
        return liveDataPasswrod;
    }

    public PasswordViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the repository's shared LiveData, the same object getLiveDataCode already exposes,
     * so observing the return value is not needed.
     */
    public LiveData<Data<Integer>> getCode(String mobile) {
        return repository.getCode(mobile);
    }

    public LiveData<Data<Boolean>> resetPassword(String mobile, String code, String password) {
        return repository.resetPassword(mobile, code, password);
    }
}
