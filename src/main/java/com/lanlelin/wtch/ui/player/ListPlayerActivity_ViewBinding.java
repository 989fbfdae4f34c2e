/*
 * ButterKnife binding for ListPlayerActivity: it finds the required m_list view and assigns it to
 * mList.
 */
package com.lanlelin.wtch.ui.player;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;

public class ListPlayerActivity_ViewBinding implements Unbinder {
  private ListPlayerActivity target;

  @UiThread
  public ListPlayerActivity_ViewBinding(ListPlayerActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListPlayerActivity_ViewBinding(ListPlayerActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ListPlayerActivity target = this.target;
    // A second unbind is rejected, so the binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
