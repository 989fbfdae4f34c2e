/*
 * Binds SoundConfigActivity to its layout. The navigation bar is looked up as a field. Each of the
 * three switches is found once, cast to Switch, stored in the activity and given a click listener
 * that forwards to the activity's click method. The one-argument constructor uses the window's
 * decor view as the search root, and unbind may run only once, nulling the fields and removing the
 * three listeners.
 */
package com.lanlelin.wtch.ui.user.setting.soundconfig;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class SoundConfigActivity_ViewBinding implements Unbinder {
  private SoundConfigActivity target;

  /**
   * Switch views held only so unbind can detach their listeners.
   */
  private View view7f0a032f;

  private View view7f0a03d4;

  private View view7f0a0324;

  public SoundConfigActivity_ViewBinding(SoundConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoundConfigActivity_ViewBinding(final SoundConfigActivity target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    // The same view serves as both field and click source, so it is found once and then cast; the
    // cast fails with the quoted text if the view is not a Switch.
    view = Utils.findRequiredView(source, R.id.m_default_low_item, "field 'mDefaultLowItem' and method 'click'");
    target.mDefaultLowItem = Utils.castView(view, R.id.m_default_low_item, "field 'mDefaultLowItem'", Switch.class);
    view7f0a032f = view;
    // Forwards to click after the debouncing check, which ignores repeat taps until the current
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_stop_play_item, "field 'mStopPlayItem' and method 'click'");
    target.mStopPlayItem = Utils.castView(view, R.id.m_stop_play_item, "field 'mStopPlayItem'", Switch.class);
    view7f0a03d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_coming_recovery_play_item, "field 'mComingPlayItem' and method 'click'");
    target.mComingPlayItem = Utils.castView(view, R.id.m_coming_recovery_play_item, "field 'mComingPlayItem'", Switch.class);
    view7f0a0324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoundConfigActivity target = this.target;
    // target is nulled just below, so a repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mDefaultLowItem = null;
    target.mStopPlayItem = null;
    target.mComingPlayItem = null;

    // If these listeners were left in place, the switches would keep a path back to the released
    // activity.
    view7f0a032f.setOnClickListener(null);
    view7f0a032f = null;
    view7f0a03d4.setOnClickListener(null);
    view7f0a03d4 = null;
    view7f0a0324.setOnClickListener(null);
    view7f0a0324 = null;
  }
}
