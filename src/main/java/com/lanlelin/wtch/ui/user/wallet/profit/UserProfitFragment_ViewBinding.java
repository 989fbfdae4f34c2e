/*
 * Connects UserProfitFragment's annotated view fields, including the cash button, to the views of
 * an inflated layout and later clears them. The constructor looks each view up by id in source and
 * casts it to the field's type; findRequiredViewAsType throws when a view is missing or of another
 * type, naming the field in its message.
 */
package com.lanlelin.wtch.ui.user.wallet.profit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserProfitFragment_ViewBinding implements Unbinder {
  private UserProfitFragment target;

  public UserProfitFragment_ViewBinding(UserProfitFragment target, View source) {
    this.target = target;

    target.mTotalView = Utils.findRequiredViewAsType(source, R.id.m_total_profit, "field 'mTotalView'", TextView.class);
    target.mCanView = Utils.findRequiredViewAsType(source, R.id.m_can_profit, "field 'mCanView'", TextView.class);
    target.mCashBtn = Utils.findRequiredViewAsType(source, R.id.m_cash_btn, "field 'mCashBtn'", TextView.class);
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    UserProfitFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field, including mCashBtn, stops the fragment from holding on to views of a
    // layout that is gone.
    target.mTotalView = null;
    target.mCanView = null;
    target.mCashBtn = null;
    target.mListContainer = null;
    target.mList = null;
  }
}
