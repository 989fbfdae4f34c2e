/*
 * Finds the activity's navigation bar and switch in its view tree and assigns them to its fields.
 * Clicks on the switch and on the blacklist row go to the activity's click method through
 * debouncing listeners. The two view fields keep the clicked views so that unbind can detach their
 * listeners.
 */
package com.lanlelin.wtch.ui.user.setting.blackuser.config;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class BlackConfigActivity_ViewBinding implements Unbinder {
  private BlackConfigActivity target;

  private View view7f0a03dc;

  private View view7f0a0309;

  @UiThread
  public BlackConfigActivity_ViewBinding(BlackConfigActivity target) {
    // Uses the window's decor view as the root, so both IDs must be present in the activity's
    // content; findRequiredView throws when one is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackConfigActivity_ViewBinding(final BlackConfigActivity target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    view = Utils.findRequiredView(source, R.id.m_switch_item, "field 'mSwtichItem' and method 'click'");
    target.mSwtichItem = Utils.castView(view, R.id.m_switch_item, "field 'mSwtichItem'", Switch.class);
    view7f0a03dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_black_list_item, "method 'click'");
    view7f0a0309 = view;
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
    BlackConfigActivity target = this.target;
    // unbind may run only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mSwtichItem = null;

    view7f0a03dc.setOnClickListener(null);
    view7f0a03dc = null;
    view7f0a0309.setOnClickListener(null);
    view7f0a0309 = null;
  }
}
