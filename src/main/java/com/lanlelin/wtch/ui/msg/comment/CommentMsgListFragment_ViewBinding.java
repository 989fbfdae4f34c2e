/*
 * Connects CommentMsgListFragment's refresh container and recycler fields to its layout and clears
 * them on unbind. The lookup throws if either id is missing or has another type. unbind works once
 * and throws on any later call.
 */
package com.lanlelin.wtch.ui.msg.comment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentMsgListFragment_ViewBinding implements Unbinder {
  private CommentMsgListFragment target;

  public CommentMsgListFragment_ViewBinding(CommentMsgListFragment target, View source) {
    this.target = target;

    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentMsgListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mListContainer and mList are null, so the fragment must not touch them.
    target.mListContainer = null;
    target.mList = null;
  }
}
