/*
 * Binds UserWalletActivity to its layout. The ViewPager becomes a field, and each tab button is
 * found once, cast to RadioButton, stored in the activity and given a click listener that calls
 * the activity's click method. unbind may run only once and clears the fields and both listeners.
 */
package com.lanlelin.wtch.ui.user.wallet;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class UserWalletActivity_ViewBinding implements Unbinder {
  private UserWalletActivity target;

  /**
   * Tab views kept only so unbind can detach their listeners.
   */
  private View view7f0a030c;

  private View view7f0a030d;

  public UserWalletActivity_ViewBinding(UserWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.m_page, "field 'viewPager'", ViewPager.class);
    // Fails with the quoted text if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.m_btn_1, "field 'mBtn1' and method 'click'");
    target.mBtn1 = Utils.castView(view, R.id.m_btn_1, "field 'mBtn1'", RadioButton.class);
    view7f0a030c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_2, "field 'mBtn2' and method 'click'");
    target.mBtn2 = Utils.castView(view, R.id.m_btn_2, "field 'mBtn2'", RadioButton.class);
    view7f0a030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletActivity target = this.target;
    // target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mBtn1 = null;
    target.mBtn2 = null;

    view7f0a030c.setOnClickListener(null);
    view7f0a030c = null;
    view7f0a030d.setOnClickListener(null);
    view7f0a030d = null;
  }
}
