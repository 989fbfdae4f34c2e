/*
 * Connects AccountSafectivity to its layout. The constructor finds each required view by id,
 * stores the navigation bar and the switch in the activity's fields, and gives three views
 * debounced click listeners that all call the activity's click(View). It keeps its own references
 * to those three views so unbind can detach their listeners. unbind then clears everything it set,
 * and a second unbind throws.
 */
package com.lanlelin.wtch.ui.user.setting.accountsafe;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class AccountSafectivity_ViewBinding implements Unbinder {
  private AccountSafectivity target;

  private View view7f0a04f9;

  private View view7f0a03ee;

  private View view7f0a031b;

  @UiThread
  public AccountSafectivity_ViewBinding(AccountSafectivity target) {
    // Searches the whole window's decor view, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafectivity_ViewBinding(final AccountSafectivity target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    // One lookup serves both the Switch field and the click handler; the description string names
    // both uses in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.s_save_login_info_item, "field 'saveLoginItem' and method 'click'");
    target.saveLoginItem = Utils.castView(view, R.id.s_save_login_info_item, "field 'saveLoginItem'", Switch.class);
    view7f0a04f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_update_ps_item, "method 'click'");
    view7f0a03ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_change_mobile_item, "method 'click'");
    view7f0a031b = view;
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
    AccountSafectivity target = this.target;
    // target is nulled straight after this check, which is what makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.saveLoginItem = null;

    view7f0a04f9.setOnClickListener(null);
    view7f0a04f9 = null;
    view7f0a03ee.setOnClickListener(null);
    view7f0a03ee = null;
    view7f0a031b.setOnClickListener(null);
    view7f0a031b = null;
  }
}
