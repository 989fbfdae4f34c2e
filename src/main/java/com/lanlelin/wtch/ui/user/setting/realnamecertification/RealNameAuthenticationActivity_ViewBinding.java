/*
 * Connects RealNameAuthenticationActivity's @BindView fields and its @OnClick submit handler to
 * views found under a source view, and undoes this in unbind. The one-argument constructor
 * searches the activity's decor view. The findRequired lookups throw if an id is absent, naming
 * the field or method in the message. unbind works once: it clears target first, so a second call
 * throws IllegalStateException.
 */
package com.lanlelin.wtch.ui.user.setting.realnamecertification;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  /**
   * Held so that unbind can remove the click listener afterwards.
   */
  private View mSubmitBtn;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
    target.mIcardTxt = Utils.findRequiredViewAsType(source, R.id.m_icard_txt, "field 'mIcardTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_submit_btn, "method 'click'");
    mSubmitBtn = view;
    // The debouncing listener ignores quick repeat taps, which keeps one burst of taps from
    // calling click several times.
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
    RealNameAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mContainer = null;
    target.mIcardTxt = null;

    mSubmitBtn.setOnClickListener(null);
    mSubmitBtn = null;
  }
}
