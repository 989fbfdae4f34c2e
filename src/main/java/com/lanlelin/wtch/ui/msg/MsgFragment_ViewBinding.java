/*
 * Connects MsgFragment's three view fields to views in its inflated layout and clears them again.
 * The constructor looks each view up by id and type, and unbind nulls the fields; unbind may run
 * only once per binding.
 */
package com.lanlelin.wtch.ui.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must contain all three views.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.m_header, "field 'mHeader'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.m_page, "field 'viewPager'", ViewPager.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.m_btn, "field 'mBtn'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.viewPager = null;
    target.mBtn = null;
  }
}
