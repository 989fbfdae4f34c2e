/*
 * Connects WorkFragment's two view fields to their views in the inflated layout, and clears them
 * again on unbind.
 */
package com.lanlelin.wtch.ui.user.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MySliderRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkFragment_ViewBinding implements Unbinder {
    private WorkFragment target;

    public WorkFragment_ViewBinding(WorkFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MySliderRecyclerView.class);
    }

    @Override
    public void unbind() {
        WorkFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListContainer = null;
        target.mList = null;
    }
}
