/*
 * Wires ArtistCertificationActivity to its layout. The constructor looks up eight views in the
 * given root, stores them in the activity's fields and routes clicks from five of them to the
 * activity's click(View). The one-argument constructor uses the window's decor view as that root.
 * unbind() reverses this by nulling the fields and removing the listeners, and may run only once
 * per binding.
 */
package com.lanlelin.wtch.ui.user.setting.artistcertification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;
import com.lanlelin.wtch.view.RCImageView;

public class ArtistCertificationActivity_ViewBinding implements Unbinder {
  private ArtistCertificationActivity target;

  /**
   * Kept only so unbind() can remove the listeners attached to the five views routed to click().
   */
  private View coverImgView;
  private View realNameItemView;
  private View areaItemView;
  private View submitBtnView;
  private View imgCardBtnView;

  @UiThread
  public ArtistCertificationActivity_ViewBinding(ArtistCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistCertificationActivity_ViewBinding(final ArtistCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mFansNumTxt = Utils.findRequiredViewAsType(source, R.id.m_fans_num_txt, "field 'mFansNumTxt'", TextView.class);
    target.mFansStatusItem = Utils.findRequiredViewAsType(source, R.id.m_fans_status_item, "field 'mFansStatusItem'", TextView.class);
    target.mProductNumTxt = Utils.findRequiredViewAsType(source, R.id.m_product_num_txt, "field 'mProductNumTxt'", TextView.class);
    target.mProductStatusItem = Utils.findRequiredViewAsType(source, R.id.m_product_status_item, "field 'mProductStatusItem'", TextView.class);
    target.mRealNameStatus = Utils.findRequiredViewAsType(source, R.id.m_real_name_status, "field 'mRealNameStatus'", TextView.class);
    target.mAreaInput = Utils.findRequiredViewAsType(source, R.id.m_area_input, "field 'mAreaInput'", TextView.class);
    // m_avatar is both a field and a click source, so it is found once as a plain View, then cast
    // for coverImg and reused for the listener.
    view = Utils.findRequiredView(source, R.id.m_avatar, "field 'coverImg' and method 'click'");
    target.coverImg = Utils.castView(view, R.id.m_avatar, "field 'coverImg'", RCImageView.class);
    coverImgView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been posted
    // through, so a quick double tap calls click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining four views are found only to attach listeners; the activity keeps no field for
    // them.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistCertificationActivity target = this.target;
    // A second unbind() throws instead of clearing twice.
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

    // Listeners are removed too, since each holds the activity and would otherwise keep calling
    // click() on it.
    coverImgView.setOnClickListener(null);
    coverImgView = null;
    realNameItemView.setOnClickListener(null);
    realNameItemView = null;
    areaItemView.setOnClickListener(null);
    areaItemView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    imgCardBtnView.setOnClickListener(null);
    imgCardBtnView = null;
  }
}
