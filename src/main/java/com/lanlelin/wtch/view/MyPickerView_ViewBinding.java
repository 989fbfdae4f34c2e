/*
 * Connects MyPickerView to its layout by filling the mPickerView field and routing clicks on the
 * close and submit buttons to MyPickerView.click. It keeps both button views so unbind can detach
 * their listeners. ButterKnife.bind in the dialog constructor creates it with the dialog's views
 * as source.
 */
package com.lanlelin.wtch.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class MyPickerView_ViewBinding implements Unbinder {
  private MyPickerView target;

  private View closeBtnView;

  private View submitBtnView;

  @UiThread
  public MyPickerView_ViewBinding(MyPickerView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPickerView_ViewBinding(final MyPickerView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source or has another type, and
    // the given description names the field in the error.
    target.mPickerView = Utils.findRequiredViewAsType(source, R.id.m_pricker_view, "field 'mPickerView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.m_close_btn, "method 'click'");
    closeBtnView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been reset, so a quick double tap on submit reaches click only once.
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

  @Override
  @CallSuper
  public void unbind() {
    MyPickerView target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPickerView = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
