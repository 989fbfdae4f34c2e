/*
 * Declares the view fields and the model property for the interest_setting_list_item layout, and
 * offers static inflate and bind entry points that build a concrete binding for that layout.
 * Subclasses supply setModel, which stores into mModel; getModel just returns that field.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.setting.interestsetting.InterestSettingModel;
import com.lanlelin.wtch.view.RCImageView;
import com.lanlelin.wtch.view.RatioFrameView;

public abstract class InterestSettingListItemBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView mAvatar;

  @NonNull
  public final RatioFrameView mContainer;

  @NonNull
  public final TextView mTitle;

  /**
   * Written by a subclass's setModel and null until a model is set.
   */
  @Bindable
  protected InterestSettingModel mModel;

  protected InterestSettingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView mAvatar, RatioFrameView mContainer, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mContainer = mContainer;
    this.mTitle = mTitle;
  }

  public abstract void setModel(@Nullable InterestSettingModel model);

  @Nullable
  public InterestSettingModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the new view is not added to it.
   */
  @NonNull
  public static InterestSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterestSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InterestSettingListItemBinding>inflateInternal(inflater, R.layout.interest_setting_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static InterestSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated view is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static InterestSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InterestSettingListItemBinding>inflateInternal(inflater, R.layout.interest_setting_list_item, null, false, component);
  }

  public static InterestSettingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from interest_setting_list_item; the cast relies on the view
   * coming from that layout.
   */
  @Deprecated
  public static InterestSettingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InterestSettingListItemBinding)bind(component, view, R.layout.interest_setting_list_item);
  }
}
