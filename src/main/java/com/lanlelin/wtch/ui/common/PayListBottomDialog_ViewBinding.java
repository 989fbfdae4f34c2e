/*
 * Connects a PayListBottomDialog to its views. The constructor looks up two IconTextViews and a
 * money TextView in the source view and stores them in the dialog's fields. It then puts a
 * debouncing click listener on four views (close, the two pay items and the pay button), and all
 * four forward to the dialog's single click method. unbind undoes this: it clears the fields,
 * removes each listener and drops the held views, and it may run only once after construction.
 */
package com.lanlelin.wtch.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.joanzapata.iconify.widget.IconTextView;

public class PayListBottomDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as already unbound.
   */
  private PayListBottomDialog target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131362593;

  private View view2131362547;

  private View view2131362816;

  private View view2131362709;

  public PayListBottomDialog_ViewBinding(PayListBottomDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog must already have a
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PayListBottomDialog_ViewBinding(final PayListBottomDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not of the named type; the quoted text
    // names the field in that error.
    target.mWxPayIcon = Utils.findRequiredViewAsType(source, R.id.m_wx_pay_icon, "field 'mWxPayIcon'", IconTextView.class);
    target.mAliPayIcon = Utils.findRequiredViewAsType(source, R.id.m_ali_pay_icon, "field 'mAliPayIcon'", IconTextView.class);
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.m_money_text, "field 'mMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_close_btn, "method 'click'");
    view2131362593 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ali_pay_item, "method 'click'");
    view2131362547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wx_pay_item, "method 'click'");
    view2131362816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pay_btn, "method 'click'");
    view2131362709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayListBottomDialog target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxPayIcon = null;
    target.mAliPayIcon = null;
    target.mMoneyText = null;

    view2131362593.setOnClickListener(null);
    view2131362593 = null;
    view2131362547.setOnClickListener(null);
    view2131362547 = null;
    view2131362816.setOnClickListener(null);
    view2131362816 = null;
    view2131362709.setOnClickListener(null);
    view2131362709 = null;
  }
}
