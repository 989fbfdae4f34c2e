/*
 * Declares the binding for activity_recharge_item: a RatioFrameView root, the mMoneyText TextView
 * and a bindable RechargeItemModel held in mReson. The static inflate and bind overloads all reach
 * ViewDataBinding with R.layout.activity_recharge_item and cast the result to this type. The
 * concrete subclass returned there implements setReson.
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
import com.lanlelin.wtch.ui.user.setting.mywealth.RechargeItemModel;
import com.lanlelin.wtch.view.RatioFrameView;

public abstract class ActivityRechargeItemBinding extends ViewDataBinding {
  @NonNull
  public final RatioFrameView mContainer;

  @NonNull
  public final TextView mMoneyText;

  /**
   * Value last passed to setReson; getReson returns it, and it is null until set.
   */
  @Bindable
  protected RechargeItemModel mReson;

  /**
   * _localFieldCount is how many observable slots the subclass uses; the views are stored as
   * given.
   */
  protected ActivityRechargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioFrameView mContainer, TextView mMoneyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
    this.mMoneyText = mMoneyText;
  }

  public abstract void setReson(@Nullable RechargeItemModel reson);

  @Nullable
  public RechargeItemModel getReson() {
    return mReson;
  }

  @NonNull
  public static ActivityRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow the rules of LayoutInflater.inflate.
    return ViewDataBinding.<ActivityRechargeItemBinding>inflateInternal(inflater, R.layout.activity_recharge_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root is not attached.
    return ViewDataBinding.<ActivityRechargeItemBinding>inflateInternal(inflater, R.layout.activity_recharge_item, null, false, component);
  }

  public static ActivityRechargeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_recharge_item.
    return (ActivityRechargeItemBinding)bind(component, view, R.layout.activity_recharge_item);
  }
}
