/*
 * Connects the activity's three annotated view fields and routes clicks on the submit button to
 * its click method, then undoes all of it in unbind.
 */
package com.lanlelin.wtch.ui.user.setting.interestsetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.lanlelin.wtch.view.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InterestSettingActivity_ViewBinding implements Unbinder {
  private InterestSettingActivity target;

  /**
   * Kept so that unbind can detach the listener it set.
   */
  private View view7f0a03d9;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public InterestSettingActivity_ViewBinding(InterestSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterestSettingActivity_ViewBinding(final InterestSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_submit_btn, "method 'click'");
    view7f0a03d9 = view;
    // The debouncing listener drops a second click that arrives right after the first, so one
    // press gives one save call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InterestSettingActivity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mListContainer = null;
    target.mList = null;

    view7f0a03d9.setOnClickListener(null);
    view7f0a03d9 = null;
  }
}
