/*
 * Binds LiveActivitybak's refresh container and recycler list from its decor view or a given root
 * view, and clears both fields on unbind.
 */
package com.lanlelin.wtch.ui.home.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveActivitybak_ViewBinding implements Unbinder {
  private LiveActivitybak target;

  public LiveActivitybak_ViewBinding(LiveActivitybak target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivitybak_ViewBinding(LiveActivitybak target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a different view type.
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveActivitybak target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListContainer = null;
    target.mList = null;
  }
}
