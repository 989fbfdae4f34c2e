/*
 * Binds MyWealthActivity's annotated fields and its click method to views found under a source
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the source. The findRequired lookups throw if an id is missing or has the wrong type. The
 * recharge button is kept in view7f0903cd so unbind can detach its listener.
 */
package com.lanlelin.wtch.ui.user.setting.mywealth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class MyWealthActivity_ViewBinding implements Unbinder {
  private MyWealthActivity target;

  private View view7f0903cd;

  @UiThread
  public MyWealthActivity_ViewBinding(MyWealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWealthActivity_ViewBinding(final MyWealthActivity target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
    target.mLessMoneyText = Utils.findRequiredViewAsType(source, R.id.m_less_money_input, "field 'mLessMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_recharge_btn, "method 'click'");
    view7f0903cd = view;
    // The debouncing listener filters rapid repeated taps, so a double tap opens RechargeActivity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWealthActivity target = this.target;
    // unbind works once; target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mContainer = null;
    target.mLessMoneyText = null;

    view7f0903cd.setOnClickListener(null);
    view7f0903cd = null;
  }
}
