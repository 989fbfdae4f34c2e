/*
 * Connects RealNameCompleteActivity's navigation bar and status text, and sends the back button's
 * clicks to its click method; unbind clears all of these. Lookups start at the given source view,
 * or at the activity's decor view for the one-argument constructor, and throw if an id is absent.
 * unbind clears target first, so a second call throws IllegalStateException.
 */
package com.lanlelin.wtch.ui.user.setting.realnamecertification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class RealNameCompleteActivity_ViewBinding implements Unbinder {
  private RealNameCompleteActivity target;

  /**
   * Held so that unbind can remove the click listener afterwards.
   */
  private View mBackBtn;

  @UiThread
  public RealNameCompleteActivity_ViewBinding(RealNameCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameCompleteActivity_ViewBinding(final RealNameCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.m_status_text, "field 'mStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_btn, "method 'click'");
    mBackBtn = view;
    // The debouncing listener drops quick repeat taps, so one burst of taps calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mStatusText = null;

    mBackBtn.setOnClickListener(null);
    mBackBtn = null;
  }
}
