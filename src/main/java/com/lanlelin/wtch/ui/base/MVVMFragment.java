package com.lanlelin.wtch.ui.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * Fragment counterpart of MVVMActivity. Subclasses must name the ViewModel type directly, as
 * MVVMFragment<X>, so it can be read back at runtime, and call super.initViewsAndEvents first.
 */
public abstract class MVVMFragment<T extends BaseViewModel> extends BaseFragment {

    /**
     * The generic ViewModel.
     */
    private T mViewModel;

    public T getViewModel() {
        return mViewModel;
    }

    /**
     * This returns null when the direct superclass carries no concrete type argument, because the
     * cast fails and is caught.
     */
    public Class<T> getTClass() {
        try {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            return (Class<T>) type.getActualTypeArguments()[0];
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The ViewModel is created once, scoped to this fragment. It stays null when the type
        // cannot be resolved.
        if (mViewModel == null && getTClass() != null) {
            mViewModel = ViewModelProviders.of(this).get(getTClass());
        }
    }
}
