/*
 * Connects a UserFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields and attaches click listeners that forward to UserFragment.click;
 * unbind reverses all of it. Every lookup is a required one, so a layout that lacks any of these
 * ids fails in the constructor instead of leaving a null field. Views that only carry a click
 * listener are kept in this object's own fields so that unbind can detach their listeners.
 */
package com.lanlelin.wtch.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.google.android.material.appbar.AppBarLayout;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private UserFragment target;

  /**
   * These references are kept so that unbind can remove each view's click listener.
   */
  private View mBtn1View;
  private View mBtn2View;
  private View mBtn3View;
  private View editUserBtnView;
  private View userSettingBtnView;
  private View fansItemView;
  private View followItemView;
  private View likeItemView;
  private View artistCertificationItemView;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Views that need no listener use findRequiredViewAsType, which finds and casts in one step.
    target.mUnLogin = Utils.findRequiredViewAsType(source, R.id.m_un_login, "field 'mUnLogin'", LinearLayout.class);
    target.mVipIcon = Utils.findRequiredViewAsType(source, R.id.m_vip_icon, "field 'mVipIcon'", ImageView.class);
    target.mAuthVipText = Utils.findRequiredViewAsType(source, R.id.m_auth_vip_text, "field 'mAuthVipText'", TextView.class);
    // The three tab buttons are both fields and click targets: each view is found once, cast to
    // RadioButton and given a listener.
    view = Utils.findRequiredView(source, R.id.m_btn_1, "field 'mBtn1' and method 'click'");
    target.mBtn1 = Utils.castView(view, R.id.m_btn_1, "field 'mBtn1'", RadioButton.class);
    mBtn1View = view;
    // DebouncingOnClickListener drops a click that follows too closely on one it has just handled.
    // It then passes the view to click, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_2, "field 'mBtn2' and method 'click'");
    target.mBtn2 = Utils.castView(view, R.id.m_btn_2, "field 'mBtn2'", RadioButton.class);
    mBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_3, "field 'mBtn3' and method 'click'");
    target.mBtn3 = Utils.castView(view, R.id.m_btn_3, "field 'mBtn3'", RadioButton.class);
    mBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.m_avatar, "field 'mAvatar'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mUserInfoContainer = Utils.findRequiredViewAsType(source, R.id.m_userinfo_container, "field 'mUserInfoContainer'", LinearLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.m_header, "field 'mHeader'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.m_page, "field 'viewPager'", ViewPager.class);
    // From here on the views are click targets only, so the description used in the lookup's error
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.m_eidt_user_btn, "method 'click'");
    editUserBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_user_setting_btn, "method 'click'");
    userSettingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_fans_item, "method 'click'");
    fansItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_follow_item, "method 'click'");
    followItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_like_item, "method 'click'");
    likeItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_artistcertification_item, "method 'click'");
    artistCertificationItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it no longer holds the old layout's views.
    target.mUnLogin = null;
    target.mVipIcon = null;
    target.mAuthVipText = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mAvatar = null;
    target.appBar = null;
    target.mUserInfoContainer = null;
    target.mHeader = null;
    target.viewPager = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // fragment through their listeners.
    mBtn1View.setOnClickListener(null);
    mBtn1View = null;
    mBtn2View.setOnClickListener(null);
    mBtn2View = null;
    mBtn3View.setOnClickListener(null);
    mBtn3View = null;
    editUserBtnView.setOnClickListener(null);
    editUserBtnView = null;
    userSettingBtnView.setOnClickListener(null);
    userSettingBtnView = null;
    fansItemView.setOnClickListener(null);
    fansItemView = null;
    followItemView.setOnClickListener(null);
    followItemView = null;
    likeItemView.setOnClickListener(null);
    likeItemView = null;
    artistCertificationItemView.setOnClickListener(null);
    artistCertificationItemView = null;
  }
}
