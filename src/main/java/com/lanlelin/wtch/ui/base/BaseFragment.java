/*
 * Fragment base over QuickFragment that turns on ButterKnife, turns off event bus binding and
 * leaves the event and visibility callbacks empty for subclasses to override;
 * BaseActivity.getGoIntent launches its subclasses through FragmentActivity.
 */
package com.lanlelin.wtch.ui.base;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.ui.base.QuickFragment;

public abstract class BaseFragment extends QuickFragment {

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
