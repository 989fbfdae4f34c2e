/*
 * Connects MobileChangeActivity to its layout. It looks up eight required views by id into the
 * activity's fields and gives the get-code and Next views debounced listeners that both call
 * onClick(View). Two View fields keep those two views so unbind can remove their listeners. unbind
 * then nulls every field it filled and its target, and a second call throws.
 */
package com.lanlelin.wtch.ui.user.setting.accountsafe.mobilechange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class MobileChangeActivity_ViewBinding implements Unbinder {
  private MobileChangeActivity target;

  private View view7f0a00c4;

  private View view7f0a00d1;

  @UiThread
  public MobileChangeActivity_ViewBinding(MobileChangeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileChangeActivity_ViewBinding(final MobileChangeActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.m_mobile_view, "field 'mMobileView'", EditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.m_code_view, "field 'mCodeView'", LinearLayout.class);
    // The get-code view is a LinearLayout rather than a Button; it still takes a click listener
    // and is cast to the field's LinearLayout type.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", LinearLayout.class);
    view7f0a00c4 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTxtCode = Utils.findRequiredViewAsType(source, R.id.et_txt_code, "field 'etTxtCode'", TextView.class);
    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.m_code_text, "field 'mCodeText'", EditText.class);
    // If any required id is missing from the layout, the lookup throws with this description and
    // binding stops there.
    view = Utils.findRequiredView(source, R.id.btn_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.btn_next_btn, "field 'mNextBtn'", Button.class);
    view7f0a00d1 = view;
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
  @CallSuper
  public void unbind() {
    MobileChangeActivity target = this.target;
    // The field is cleared right after this check, so the listener removal below runs once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileView = null;
    target.mCodeView = null;
    target.mGetCodeBtn = null;
    target.etTxtCode = null;
    target.mCodeText = null;
    target.mNextBtn = null;
    target.mContainer = null;
    target.navigationBar = null;

    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
  }
}
