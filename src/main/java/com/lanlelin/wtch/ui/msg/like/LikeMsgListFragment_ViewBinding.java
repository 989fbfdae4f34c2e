/*
 * Binds LikeMsgListFragment's two view fields to the views with ids m_list_container and m_list
 * under the given root view, and sets them back to null on unbind.
 */
package com.lanlelin.wtch.ui.msg.like;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeMsgListFragment_ViewBinding implements Unbinder {
    private LikeMsgListFragment target;

    public LikeMsgListFragment_ViewBinding(LikeMsgListFragment target, View source) {
        this.target = target;

        target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
    }

    @Override
    public void unbind() {
        LikeMsgListFragment target = this.target;
        // target is cleared before the fields, so a second unbind call throws
        // IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListContainer = null;
        target.mList = null;
    }
}
