/*
 * Butter Knife binding that fills the activity's refresh layout and recycler fields from a view
 * tree and clears them on unbind; the one-argument constructor uses the window's decor view as the
 * root.
 */
package com.lanlelin.wtch.ui.user.setting.notlistentohim;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotListenToHimActivity_ViewBinding implements Unbinder {
  private NotListenToHimActivity target;

  public NotListenToHimActivity_ViewBinding(NotListenToHimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotListenToHimActivity_ViewBinding(NotListenToHimActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type; the quoted field name appears in
    // that exception's message.
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    NotListenToHimActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListContainer = null;
    target.mList = null;
  }
}
