/*
 * Wires UserCashActivity's two input fields and its submit button from the layout and routes
 * button clicks to the activity's click method; unbind undoes all of it. The one-argument
 * constructor looks the views up under the activity's window decor view.
 */
package com.lanlelin.wtch.ui.user.wallet.cash;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class UserCashActivity_ViewBinding implements Unbinder {
  private UserCashActivity target;

  private View submitBtnView;

  public UserCashActivity_ViewBinding(UserCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCashActivity_ViewBinding(final UserCashActivity target, View source) {
    this.target = target;

    target.mMoneyInput = Utils.findRequiredViewAsType(source, R.id.m_money, "field 'mMoneyInput'", EditText.class);
    target.mAccountInput = Utils.findRequiredViewAsType(source, R.id.m_account, "field 'mAccountInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_submit_btn, "field 'mSubmitBtn' and method 'click'");
    target.mSubmitBtn = Utils.castView(view, R.id.m_submit_btn, "field 'mSubmitBtn'", Button.class);
    submitBtnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a rapid double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserCashActivity target = this.target;
    // unbind may run only once, since a second call finds target already cleared and throws; the
    // button view is kept in a field so its listener can be removed here.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyInput = null;
    target.mAccountInput = null;
    target.mSubmitBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;


  }
}
