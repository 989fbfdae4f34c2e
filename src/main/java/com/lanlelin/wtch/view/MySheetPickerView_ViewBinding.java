/*
 * Connects MySheetPickerView's list and title fields to its layout and sends close-button taps to
 * its click method; unbind clears them again.
 */
package com.lanlelin.wtch.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class MySheetPickerView_ViewBinding implements Unbinder {
  private MySheetPickerView target;

  private View view7f0a0321;

  public MySheetPickerView_ViewBinding(MySheetPickerView target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySheetPickerView_ViewBinding(final MySheetPickerView target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'titleView'", TextView.class);
    // Required lookup, so a layout without the close button fails during binding; the debouncing
    // listener drops a tap that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.m_close_btn, "method 'click'");
    view7f0a0321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySheetPickerView target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.titleView = null;

    view7f0a0321.setOnClickListener(null);
    view7f0a0321 = null;
  }
}
