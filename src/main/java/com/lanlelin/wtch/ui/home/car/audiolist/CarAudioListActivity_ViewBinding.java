/*
 * Looks up the activity's refresh container, pager and status view by id under a root view and
 * assigns them to its fields, then clears those fields again on unbind.
 */
package com.lanlelin.wtch.ui.home.car.audiolist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * CarAudioListActivity 的绑定实现
 */
public class CarAudioListActivity_ViewBinding implements Unbinder {
    private CarAudioListActivity target;

    @UiThread
    public CarAudioListActivity_ViewBinding(CarAudioListActivity target) {
        // Without an explicit root, the search runs under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarAudioListActivity_ViewBinding(CarAudioListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when a view is missing or has another type, naming the
        // quoted field in the failure message.
        target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.m_audio_pager, "field 'pager'", ViewPager2.class);
        target.mSatusContainer = Utils.findRequiredViewAsType(source, R.id.m_status_container, "field 'mSatusContainer'", MyErrorAndLoadingView.class);
    }

    @Override
    public void unbind() {
        CarAudioListActivity target = this.target;
        // A second unbind throws because the first one already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mListContainer = null;
        target.pager = null;
        target.mSatusContainer = null;
    }
}
