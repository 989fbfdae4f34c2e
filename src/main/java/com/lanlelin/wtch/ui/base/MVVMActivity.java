/*
 * Activity base that creates a ViewModel whose class comes from the subclass's generic argument,
 * then styles the default toolbar when the subclass asks for it.
 */
package com.lanlelin.wtch.ui.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.lang.reflect.ParameterizedType;

public abstract class MVVMActivity<T extends BaseViewModel> extends BaseActivity {

    /**
     * 通用ViewModel
     */
    private T mViewModel;

    public T getViewModel() {
        return mViewModel;
    }

    public Class<T> getTClass() {
        try {
            // Reads the generic argument of the direct superclass, so a class declared as
            // extending MVVMActivity<LoginViewModel> yields LoginViewModel.class; a subclass one
            // level further down has a plain Class there, the cast throws, and null is returned.
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            return (Class<T>) type.getActualTypeArguments()[0];
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Created once and scoped to this activity; if no class can be found, no ViewModel is
        // created and getViewModel returns null.
        if (mViewModel == null && getTClass() != null) {
            mViewModel = ViewModelProviders.of(this).get(getTClass());
        }

        // BaseActivity returns false here, so the toolbar and status bar are styled only when a
        // subclass overrides isLoadDefaultTitleBar to return true.
        if (isLoadDefaultTitleBar()) {
            getToolbar().setNavigationIcon(R.drawable.ic_fanhui_black);
            getToolbar().setTitle(getToolBarTitle());
            getToolbar().setTitleTextColor(getResources().getColor(R.color.colorBlack));
            TextView tvRight = getToolbar().findViewById(R.id.tv_right);
            tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.colorWhite));
            StatusBarUtil.setStatusBarDarkTheme(this, true);
        }
    }

    protected String getToolBarTitle() {
        return "";
    }
}
