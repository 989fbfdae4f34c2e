/*
 * Binds the certification screen's views by id into the activity's fields. Five clickable views
 * are wired to the activity's single click(View) method, and each is held here. unbind() can then
 * clear their listeners and null the fields once, after which a second call throws. The layout
 * must contain every id looked up, since the required-view lookups fail on any missing one.
 */
package com.lanlelin.wtch.ui.user.setting.personalauthentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;
import com.lanlelin.wtch.view.RCImageView;

public class PersonalAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private PersonalAuthenticationActivity target;

  /**
   * These view references exist only so unbind() can detach the listeners it set.
   */
  private View avatarView;
  private View realNameItemView;
  private View areaItemView;
  private View submitBtnView;
  private View materialBtnView;

  public PersonalAuthenticationActivity_ViewBinding(
      PersonalAuthenticationActivity activity) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // content.
    this(activity, activity.getWindow().getDecorView());
  }

  public PersonalAuthenticationActivity_ViewBinding(PersonalAuthenticationActivity target, View source) {
    this.target = target;

    // Each lookup both requires the id to exist and casts to the field's type; the quoted text
    // names the field in the failure message.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mFansNumTxt = Utils.findRequiredViewAsType(source, R.id.m_fans_num_txt, "field 'mFansNumTxt'", TextView.class);
    target.mFansStatusItem = Utils.findRequiredViewAsType(source, R.id.m_fans_status_item, "field 'mFansStatusItem'", TextView.class);
    target.mProductNumTxt = Utils.findRequiredViewAsType(source, R.id.m_product_num_txt, "field 'mProductNumTxt'", TextView.class);
    target.mProductStatusItem = Utils.findRequiredViewAsType(source, R.id.m_product_status_item, "field 'mProductStatusItem'", TextView.class);
    target.mRealNameStatus = Utils.findRequiredViewAsType(source, R.id.m_real_name_status, "field 'mRealNameStatus'", TextView.class);
    target.mAreaInput = Utils.findRequiredViewAsType(source, R.id.m_area_input, "field 'mAreaInput'", TextView.class);
    View view;
    // The avatar view is both a bound field and a click source, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.m_avatar, "field 'coverImg' and method 'click'");
    target.coverImg = Utils.castView(view, R.id.m_avatar, "field 'coverImg'", RCImageView.class);
    avatarView = view;
    // The debouncing listener drops clicks that follow too closely on one already being handled,
    // so fast double taps do not, for example, submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_real_name_item, "method 'click'");
    realNameItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_area_item, "method 'click'");
    areaItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_submit_btn, "method 'click'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_img_card_btn, "method 'click'");
    materialBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAuthenticationActivity target = this.target;
    // Guards against a second unbind, since the fields were already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mFansNumTxt = null;
    target.mFansStatusItem = null;
    target.mProductNumTxt = null;
    target.mProductStatusItem = null;
    target.mRealNameStatus = null;
    target.mAreaInput = null;
    target.coverImg = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    realNameItemView.setOnClickListener(null);
    realNameItemView = null;
    areaItemView.setOnClickListener(null);
    areaItemView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    materialBtnView.setOnClickListener(null);
    materialBtnView = null;
  }
}
