/*
 * Binds the organisation certification screen's views to OrgCerticationActivity fields and routes
 * taps on eight views to its single click(View) method. The constructor looks up each view by id
 * in the source tree and assigns it. It keeps a private reference to every clickable view so that
 * unbind can later detach that view's listener. Binding must follow inflation of the layout,
 * because each lookup is required and fails when the id is absent. unbind reverses all of this and
 * may run only once.
 */
package com.lanlelin.wtch.ui.user.setting.orgcertification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;
import com.lanlelin.wtch.view.RCImageView;

public class OrgCerticationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private OrgCerticationActivity target;

  private View avatarView;

  private View officialLetterImgView;

  private View realNameItemView;

  private View areaItemView;

  private View orgNameItemView;

  private View submitBtnView;

  private View imgCardBtnView;

  private View officialLetterBtnView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public OrgCerticationActivity_ViewBinding(OrgCerticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgCerticationActivity_ViewBinding(final OrgCerticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string goes into that error message.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mRealNameStatus = Utils.findRequiredViewAsType(source, R.id.m_real_name_status, "field 'mRealNameStatus'", TextView.class);
    target.mAreaInput = Utils.findRequiredViewAsType(source, R.id.m_area_input, "field 'mAreaInput'", TextView.class);
    target.mOrgNameInput = Utils.findRequiredViewAsType(source, R.id.m_org_name_input, "field 'mOrgNameInput'", TextView.class);
    // The avatar image is both a field and a click target, so it is looked up once, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.m_avatar, "field 'coverImg' and method 'click'");
    target.coverImg = Utils.castView(view, R.id.m_avatar, "field 'coverImg'", RCImageView.class);
    avatarView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's reset, so a
    // quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_img_official_letter, "field 'officalLetterImg' and method 'click'");
    target.officalLetterImg = Utils.castView(view, R.id.m_img_official_letter, "field 'officalLetterImg'", RCImageView.class);
    officialLetterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These items have no field, only a listener, and all share the same click method, so the
    // activity must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.m_real_name_item, "method 'click'");
    realNameItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_area_item, "method 'click'");
    areaItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_org_name_item, "method 'click'");
    orgNameItemView = view;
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
    view = Utils.findRequiredView(source, R.id.m_img_card_btn, "method 'click'");
    imgCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_official_letter_btn, "method 'click'");
    officialLetterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrgCerticationActivity target = this.target;
    // Guards against a second call, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mRealNameStatus = null;
    target.mAreaInput = null;
    target.mOrgNameInput = null;
    target.coverImg = null;
    target.officalLetterImg = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    officialLetterImgView.setOnClickListener(null);
    officialLetterImgView = null;
    realNameItemView.setOnClickListener(null);
    realNameItemView = null;
    areaItemView.setOnClickListener(null);
    areaItemView = null;
    orgNameItemView.setOnClickListener(null);
    orgNameItemView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    imgCardBtnView.setOnClickListener(null);
    imgCardBtnView = null;
    officialLetterBtnView.setOnClickListener(null);
    officialLetterBtnView = null;
  }
}
