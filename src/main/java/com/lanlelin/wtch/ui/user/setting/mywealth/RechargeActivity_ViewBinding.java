/*
 * Attaches RechargeActivity's annotated fields to views under a source view and routes clicks on
 * the amount field and both payment items to RechargeActivity.click; unbind detaches all of it.
 * The amount field is looked up once and serves both as mMoneyText, through castView, and as a
 * click target. Each of the three click targets is kept in its own field so unbind can remove its
 * listener.
 */
package com.lanlelin.wtch.ui.user.setting.mywealth;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.lanlelin.wtch.view.NavigationBar;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view7f09036f;

  private View view7f090376;

  private View view7f090306;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Views are looked up from the window's decor view, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
    // The description text is used only in the exception message when the view is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.m_money_text, "field 'mMoneyText' and method 'click'");
    target.mMoneyText = Utils.castView(view, R.id.m_money_text, "field 'mMoneyText'", EditText.class);
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
    target.mScaleLabel = Utils.findRequiredViewAsType(source, R.id.m_scale_label, "field 'mScaleLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_wx_item, "method 'click'");
    view7f090376 = view;
    // Debouncing filters a second tap that follows too quickly, so a double tap on a payment item
    // calls pay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zfb_item, "method 'click'");
    view7f090306 = view;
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
    RechargeActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views after unbinding.
    target.navigationBar = null;
    target.mContainer = null;
    target.mMoneyText = null;
    target.mList = null;
    target.mScaleLabel = null;

    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
  }
}
