/*
 * Connects FanListActivity's three view fields to the views with matching ids and releases them
 * again. The one-argument constructor searches the activity's window decor view;
 * findRequiredViewAsType fails with the quoted field description when a view is missing or has
 * another type. unbind nulls every field.
 */
package com.lanlelin.wtch.ui.user.fan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.lanlelin.wtch.view.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FanListActivity_ViewBinding implements Unbinder {
  private FanListActivity target;

  @UiThread
  public FanListActivity_ViewBinding(FanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanListActivity_ViewBinding(FanListActivity target, View source) {
    this.target = target;

    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanListActivity target = this.target;
    // The first unbind nulls target, so calling it a second time throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListContainer = null;
    target.navigationBar = null;
    target.mList = null;
  }
}
