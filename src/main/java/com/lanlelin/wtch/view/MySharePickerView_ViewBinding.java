/*
 * Connects MySharePickerView to its layout: three fields get the star icon, the star panel and the
 * report row, and four buttons send their taps to the dialog's click method. Every lookup is
 * required, so a missing view or a view of the wrong type fails during binding rather than later.
 * unbind reverses both halves and may run only once.
 */
package com.lanlelin.wtch.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class MySharePickerView_ViewBinding implements Unbinder {
  private MySharePickerView target;

  /**
   * Each button that got a listener is kept in its own field so that unbind can detach that same
   * listener later.
   */
  private View view7f0a0321;

  private View view7f0a03ca;

  private View view7f0a03cd;

  private View view7f0a03cb;

  public MySharePickerView_ViewBinding(MySharePickerView target) {
    // Searches from the dialog window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MySharePickerView_ViewBinding(final MySharePickerView target, View source) {
    this.target = target;

    View view;
    target.myStarView = Utils.findRequiredViewAsType(source, R.id.m_share_collection_img, "field 'myStarView'", MyStarView.class);
    target.myStarPanelView = Utils.findRequiredViewAsType(source, R.id.m_share_collection, "field 'myStarPanelView'", LinearLayout.class);
    target.mReportView = Utils.findRequiredViewAsType(source, R.id.m_share_report, "field 'mReportView'", LinearLayout.class);
    // Each of the four buttons gets its own debouncing listener, which drops a tap that comes
    // right after another, and all of them forward to target.click with the tapped view.
    view = Utils.findRequiredView(source, R.id.m_close_btn, "method 'click'");
    view7f0a0321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share_weixin, "method 'click'");
    view7f0a03cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share_pengyouquan, "method 'click'");
    view7f0a03ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share_qq, "method 'click'");
    view7f0a03cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySharePickerView target = this.target;
    // A second call throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myStarView = null;
    target.myStarPanelView = null;
    target.mReportView = null;

    // Removing the listeners drops the references they hold to the dialog, so the views no longer
    // call into it.
    view7f0a0321.setOnClickListener(null);
    view7f0a0321 = null;
    view7f0a03cd.setOnClickListener(null);
    view7f0a03cd = null;
    view7f0a03ca.setOnClickListener(null);
    view7f0a03ca = null;
    view7f0a03cb.setOnClickListener(null);
    view7f0a03cb = null;
  }
}
