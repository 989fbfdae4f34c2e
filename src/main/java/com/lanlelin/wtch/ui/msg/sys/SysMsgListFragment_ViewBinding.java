/*
 * Fills SysMsgListFragment's refresh container and list by id, requiring each view to exist with
 * the expected type. unbind nulls both fields and its own target reference.
 */
package com.lanlelin.wtch.ui.msg.sys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SysMsgListFragment_ViewBinding implements Unbinder {
  private SysMsgListFragment target;

  public SysMsgListFragment_ViewBinding(SysMsgListFragment target, View source) {
    this.target = target;

    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SysMsgListFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListContainer = null;
    target.mList = null;
  }
}
