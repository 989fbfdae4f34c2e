/*
 * Holds the views and the FanItemModel variable of the fan list item layout and provides static
 * inflate and bind factories that return the concrete binding for user_fan_list_item through the
 * data binding library; setModel is left to the subclass.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.fan.FanItemModel;
import com.lanlelin.wtch.view.MyHeadImageView;

public abstract class UserFanListItemBinding extends ViewDataBinding {
  @NonNull
  public final MyHeadImageView mAvatar;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final TextView mTitle;

  /**
   * Written by the subclass's setModel; getModel returns it, or null before any model is set.
   */
  @Bindable
  protected FanItemModel mModel;

  /**
   * _localFieldCount is the number of observable objects the subclass watches.
   */
  protected UserFanListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyHeadImageView mAvatar, RelativeLayout mContainer, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mContainer = mContainer;
    this.mTitle = mTitle;
  }

  public abstract void setModel(@Nullable FanItemModel model);

  @Nullable
  public FanItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserFanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout's root is added to root as it is inflated.
    return ViewDataBinding.<UserFanListItemBinding>inflateInternal(inflater, R.layout.user_fan_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserFanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is not attached anywhere.
    return ViewDataBinding.<UserFanListItemBinding>inflateInternal(inflater, R.layout.user_fan_list_item, null, false, component);
  }

  public static UserFanListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFanListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from user_fan_list_item for the cast to hold.
    return (UserFanListItemBinding)bind(component, view, R.layout.user_fan_list_item);
  }
}
