/*
 * AndroidViewModel base class that keeps the Application as its context. It gets its repository
 * from TUtil.getInstance(this, 0), with an unchecked cast to T.
 */
package com.lanlelin.wtch.mvvm;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.lanlelin.wtch.util.TUtil;

public abstract class BaseViewModel<T extends BaseRepository> extends AndroidViewModel {

    protected Context context;
    protected T repository;

    public BaseViewModel(Application application) {
        super(application);
        context = application;
        repository = (T) TUtil.getInstance(this, 0);
    }
}
