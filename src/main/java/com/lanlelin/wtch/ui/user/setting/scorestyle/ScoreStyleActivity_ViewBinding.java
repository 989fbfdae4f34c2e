/*
 * Connects ScoreStyleActivity to its layout. It looks up the navigation bar and three check images
 * by id and stores them in the activity's fields, then gives each of the three style rows a click
 * listener that forwards to the activity's click method. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind reverses this once,
 * clearing the fields and listeners so the views no longer call back into the activity.
 */
package com.lanlelin.wtch.ui.user.setting.scorestyle;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class ScoreStyleActivity_ViewBinding implements Unbinder {
  private ScoreStyleActivity target;

  /**
   * Row views kept only so unbind can remove their listeners.
   */
  private View view7f0a03d5;

  private View view7f0a03d6;

  private View view7f0a03d7;

  public ScoreStyleActivity_ViewBinding(ScoreStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreStyleActivity_ViewBinding(final ScoreStyleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, with the quoted description in its message, if the id is missing or the
    // view has the wrong type.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mStyle0 = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'mStyle0'", ImageView.class);
    target.mStyle1 = Utils.findRequiredViewAsType(source, R.id.img_checked1, "field 'mStyle1'", ImageView.class);
    target.mStyle2 = Utils.findRequiredViewAsType(source, R.id.img_checked2, "field 'mStyle2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_style0_item, "method 'click'");
    view7f0a03d5 = view;
    // The debouncing listener ignores further taps until the current one has been handled on the
    // main thread, so a quick double tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_style1_item, "method 'click'");
    view7f0a03d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_style2_item, "method 'click'");
    view7f0a03d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreStyleActivity target = this.target;
    // target is nulled on the first call, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mStyle0 = null;
    target.mStyle1 = null;
    target.mStyle2 = null;

    // Listeners are cleared before the references are dropped, so the rows stop forwarding taps to
    // the activity.
    view7f0a03d5.setOnClickListener(null);
    view7f0a03d5 = null;
    view7f0a03d6.setOnClickListener(null);
    view7f0a03d6 = null;
    view7f0a03d7.setOnClickListener(null);
    view7f0a03d7 = null;
  }
}
