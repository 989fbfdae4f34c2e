/*
 * Connects the fragment's m_user and m_car_btn views to its OnClick method through debouncing
 * listeners, keeping each view in a field so unbind can remove its listener. unbind may run once:
 * it clears the target first and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.lanlelin.wtch.ui.home.audio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class AudioFragment_ViewBinding implements Unbinder {
  private AudioFragment target;

  private View view2131362801;

  private View view2131362583;

  @UiThread
  public AudioFragment_ViewBinding(final AudioFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_user, "method 'OnClick'");
    view2131362801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_car_btn, "method 'OnClick'");
    view2131362583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362801.setOnClickListener(null);
    view2131362801 = null;
    view2131362583.setOnClickListener(null);
    view2131362583 = null;
  }
}
