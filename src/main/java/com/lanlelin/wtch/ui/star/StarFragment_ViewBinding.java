/*
 * Wires StarFragment to its layout. The constructor looks up every @BindView field by id and
 * installs listeners that forward the confirm and reset buttons to click, keeping those button
 * views so unbind can detach them.
 */
package com.lanlelin.wtch.ui.star;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.lanlelin.wtch.view.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StarFragment_ViewBinding implements Unbinder {
  private StarFragment target;

  private View mConfirmBtnView;

  private View mResetBtnView;

  public StarFragment_ViewBinding(final StarFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // contain all five views.
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
    target.mCategoryList = Utils.findRequiredViewAsType(source, R.id.m_category_list, "field 'mCategoryList'", MyRecyclerView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.m_header, "field 'mHeader'", NavigationBar.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.m_search_container, "field 'mSearchContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_confirm_btn, "method 'click'");
    mConfirmBtnView = view;
    // The debouncing listener drops clicks that arrive before the first one has been handled, so a
    // double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_reset_btn, "method 'click'");
    mResetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StarFragment target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListContainer = null;
    target.mList = null;
    target.mCategoryList = null;
    target.mHeader = null;
    target.mSearchContainer = null;

    // The listeners are cleared so the buttons no longer reference the fragment.
    mConfirmBtnView.setOnClickListener(null);
    mConfirmBtnView = null;
    mResetBtnView.setOnClickListener(null);
    mResetBtnView = null;
  }
}
