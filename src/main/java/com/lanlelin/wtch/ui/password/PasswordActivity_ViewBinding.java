/*
 * Connects PasswordActivity's annotated fields and its onClick method to the views in the layout.
 * The constructor looks up each view by id with required lookups, stores it in the matching
 * activity field, and attaches debounced click listeners to the two buttons. unbind reverses all
 * of this, and it can run only once.
 */
package com.lanlelin.wtch.ui.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class PasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PasswordActivity target;

  private View getCodeView;

  private View resetPasswordView;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.m_mobile_view, "field 'mMobileView'", EditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.m_code_view, "field 'mCodeView'", LinearLayout.class);
    target.mPsView = Utils.findRequiredViewAsType(source, R.id.m_ps_view, "field 'mPsView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", LinearLayout.class);
    getCodeView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // sends only one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTxtCode = Utils.findRequiredViewAsType(source, R.id.et_txt_code, "field 'etTxtCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'mResetPasswordBtn' and method 'onClick'");
    target.mResetPasswordBtn = Utils.castView(view, R.id.btn_reset_password, "field 'mResetPasswordBtn'", Button.class);
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.m_navigationBar, "field 'navigationBar'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind fails fast rather than dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileView = null;
    target.mCodeView = null;
    target.mPsView = null;
    target.mGetCodeBtn = null;
    target.etTxtCode = null;
    target.mResetPasswordBtn = null;
    target.mContainer = null;
    target.navigationBar = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
  }
}
