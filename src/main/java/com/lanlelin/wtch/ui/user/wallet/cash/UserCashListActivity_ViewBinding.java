/*
 * Looks up UserCashListActivity's refresh container and recycler view in the layout and assigns
 * them to its fields, using the window decor view when only the activity is given. unbind clears
 * both fields and may run only once; a second call throws IllegalStateException.
 */
package com.lanlelin.wtch.ui.user.wallet.cash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserCashListActivity_ViewBinding implements Unbinder {
  private UserCashListActivity target;

  public UserCashListActivity_ViewBinding(UserCashListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCashListActivity_ViewBinding(UserCashListActivity target, View source) {
    this.target = target;

    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCashListActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListContainer = null;
    target.mList = null;


  }
}
