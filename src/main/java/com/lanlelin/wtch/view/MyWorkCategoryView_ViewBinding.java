/*
 * Binds the picker's two wheels and its close and submit buttons, found in a given root view, and
 * routes both button clicks to the target's click method. unbind reverses all of this.
 */
package com.lanlelin.wtch.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class MyWorkCategoryView_ViewBinding implements Unbinder {
  private MyWorkCategoryView target;

  private View closeBtnView;

  private View submitBtnView;

  public MyWorkCategoryView_ViewBinding(MyWorkCategoryView target) {
    // Without an explicit root, views are searched for in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkCategoryView_ViewBinding(final MyWorkCategoryView target, View source) {
    this.target = target;

    target.mParentView = Utils.findRequiredViewAsType(source, R.id.m_parent_view, "field 'mParentView'", WheelView.class);
    target.mChildView = Utils.findRequiredViewAsType(source, R.id.m_child_view, "field 'mChildView'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_close_btn, "method 'click'");
    closeBtnView = view;
    // The debouncing listener ignores rapid repeated clicks before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_submit_btn, "method 'click'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyWorkCategoryView target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentView = null;
    target.mChildView = null;

    // Listeners are removed so the buttons no longer call back into the dialog.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
