/*
 * Declares the fan-list row binding. It holds the row's views as public final fields plus the
 * bound FanItemModel, and offers static inflate and bind factories that go through ViewDataBinding
 * with the msg_fan_list_item layout. setModel is abstract, so the concrete subclass decides how
 * the model reaches the views, while getModel returns whatever was last stored in mModel.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.msg.fan.FanItemModel;
import com.lanlelin.wtch.view.MyFollowView;
import com.lanlelin.wtch.view.MyHeadImageView;

public abstract class MsgFanListItemBinding extends ViewDataBinding {
  @NonNull
  public final MyHeadImageView mAvatar;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final MyFollowView mFollow;

  @NonNull
  public final LinearLayout mInfo;

  @NonNull
  public final TextView mTitle;

  @Bindable
  protected FanItemModel mModel;

  /**
   * The views arrive already resolved from the layout; _localFieldCount tells ViewDataBinding how
   * many observed objects to track.
   */
  protected MsgFanListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyHeadImageView mAvatar, RelativeLayout mContainer, MyFollowView mFollow,
      LinearLayout mInfo, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mContainer = mContainer;
    this.mFollow = mFollow;
    this.mInfo = mInfo;
    this.mTitle = mTitle;
  }

  public abstract void setModel(@Nullable FanItemModel model);

  @Nullable
  public FanItemModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static MsgFanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgFanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgFanListItemBinding>inflateInternal(inflater, R.layout.msg_fan_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the row.
   */
  @NonNull
  public static MsgFanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgFanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgFanListItemBinding>inflateInternal(inflater, R.layout.msg_fan_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from msg_fan_list_item, using the default binding component.
   */
  public static MsgFanListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgFanListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgFanListItemBinding)bind(component, view, R.layout.msg_fan_list_item);
  }
}
