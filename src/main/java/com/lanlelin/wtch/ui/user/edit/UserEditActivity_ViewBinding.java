/*
 * Binds UserEditActivity's views in the ButterKnife style. The constructor looks up required views
 * in the given root, assigns two fields on the activity and gives seven rows a debounced click
 * listener. Every listener forwards to the activity's click(View), which switches on the view id.
 * unbind reverses all of this once.
 */
package com.lanlelin.wtch.ui.user.edit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

/**
 * Connects the two layout fields and routes the six profile rows and the VIP row to UserEditActivity.click.
 */
public class UserEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as cleared.
   */
  private UserEditActivity target;

  /**
   * Row views are kept only so unbind can detach their listeners.
   */
  private View avatarItemView;

  private View nicknameItemView;

  private View audioNumberItemView;

  private View introduceItemView;

  private View birthdayItemView;

  private View locationItemView;

  private View vipItemView;

  @UiThread
  public UserEditActivity_ViewBinding(UserEditActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditActivity_ViewBinding(final UserEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time rather than later.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_avatar_item, "method 'click'");
    avatarItemView = view;
    // DebouncingOnClickListener drops clicks until the main thread re-enables it, so a quick
    // double tap starts the picker or an editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_nickname_item, "method 'click'");
    nicknameItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_audio_number_item, "method 'click'");
    audioNumberItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_introduce_item, "method 'click'");
    introduceItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_birthday_item, "method 'click'");
    birthdayItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_location_item, "method 'click'");
    locationItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_vip_item, "method 'click'");
    vipItemView = view;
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
    UserEditActivity target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.navigationBar = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // unbound activity.
    avatarItemView.setOnClickListener(null);
    avatarItemView = null;
    nicknameItemView.setOnClickListener(null);
    nicknameItemView = null;
    audioNumberItemView.setOnClickListener(null);
    audioNumberItemView = null;
    introduceItemView.setOnClickListener(null);
    introduceItemView = null;
    birthdayItemView.setOnClickListener(null);
    birthdayItemView = null;
    locationItemView.setOnClickListener(null);
    locationItemView = null;
    vipItemView.setOnClickListener(null);
    vipItemView = null;
  }
}
