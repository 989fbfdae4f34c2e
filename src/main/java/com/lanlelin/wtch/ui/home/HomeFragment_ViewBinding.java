/*
 * Wires HomeFragment to its layout. The constructor looks up each required view by id and stores
 * the typed views in the fragment's fields. It routes clicks on both tab buttons, the live button
 * and the add-friend button to the fragment's click method. unbind undoes this by clearing the
 * fragment's view fields and detaching the four listeners; it can run once, and a second call
 * throws.
 */
package com.lanlelin.wtch.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners, including the two
   * that have no field on the fragment.
   */
  private View btn1View;

  private View btn2View;

  private View liveView;

  private View addFriendBtnView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, instead of leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.m_page, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.m_btn_1, "field 'mBtn1' and method 'click'");
    target.mBtn1 = Utils.castView(view, R.id.m_btn_1, "field 'mBtn1'", RadioButton.class);
    btn1View = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // burst of taps reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_2, "field 'mBtn2' and method 'click'");
    target.mBtn2 = Utils.castView(view, R.id.m_btn_2, "field 'mBtn2'", RadioButton.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.m_header, "field 'mHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_live, "method 'click'");
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_add_friend_btn, "method 'click'");
    addFriendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.viewPager = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mHeader = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    liveView.setOnClickListener(null);
    liveView = null;
    addFriendBtnView.setOnClickListener(null);
    addFriendBtnView = null;
  }
}
