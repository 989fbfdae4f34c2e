/*
 * Butter Knife binding for MyAreaPickerView. It looks up the three wheels and two buttons in a
 * source view, writes the wheels into the dialog's fields, and sends clicks on both buttons to
 * target.click. unbind clears all of it.
 */
package com.lanlelin.wtch.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class MyAreaPickerView_ViewBinding implements Unbinder {
  private MyAreaPickerView target;

  private View closeBtnView;
  private View submitBtnView;

  @UiThread
  public MyAreaPickerView_ViewBinding(MyAreaPickerView target) {
    // The one-argument form searches the dialog window's decor view, which holds the inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAreaPickerView_ViewBinding(final MyAreaPickerView target, View source) {
    this.target = target;

    target.mProvinceView = Utils.findRequiredViewAsType(source, R.id.m_province_view, "field 'mProvinceView'", WheelView.class);
    target.mCityView = Utils.findRequiredViewAsType(source, R.id.m_city_view, "field 'mCityView'", WheelView.class);
    target.mAreaView = Utils.findRequiredViewAsType(source, R.id.m_area_view, "field 'mAreaView'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_close_btn, "method 'click'");
    closeBtnView = view;
    // A debouncing listener drops a click that arrives right after another, so one tap calls click
    // at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_submit_btn, "method 'click'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyAreaPickerView target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvinceView = null;
    target.mCityView = null;
    target.mAreaView = null;

    // Removing the listeners releases their captured reference to the dialog.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
