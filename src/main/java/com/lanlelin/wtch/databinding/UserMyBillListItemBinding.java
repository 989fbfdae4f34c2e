/*
 * Declares typed handles to the views of the user_my_bill_list_item layout and a nullable
 * MyBillModel slot, plus static factories that create the binding from a LayoutInflater or an
 * existing view. Every inflate overload ends in inflateInternal with that one layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The subclass
 * implements setModel and is the one that stores mModel.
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
import com.lanlelin.wtch.ui.user.mybill.MyBillModel;

public abstract class UserMyBillListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final TextView mModuleText;

  @NonNull
  public final TextView mPayTypeText;

  @NonNull
  public final TextView mTimeText;

  @NonNull
  public final TextView mValueText;

  @Bindable
  protected MyBillModel mModel;

  /**
   * The five views are fixed at construction from slots that the subclass maps. _localFieldCount
   * tells the base class how many observable objects the subclass may register.
   */
  protected UserMyBillListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mContainer, TextView mModuleText, TextView mPayTypeText, TextView mTimeText,
      TextView mValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
    this.mModuleText = mModuleText;
    this.mPayTypeText = mPayTypeText;
    this.mTimeText = mTimeText;
    this.mValueText = mValueText;
  }

  public abstract void setModel(@Nullable MyBillModel Model);

  @Nullable
  public MyBillModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserMyBillListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMyBillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMyBillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserMyBillListItemBinding>inflateInternal(inflater, R.layout.user_my_bill_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserMyBillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false are passed, so the row is inflated detached and the caller must attach
    // it.
    return ViewDataBinding.<UserMyBillListItemBinding>inflateInternal(inflater, R.layout.user_my_bill_list_item, null, false, component);
  }

  public static UserMyBillListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMyBillListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so this assumes the view is the root of this layout.
    return (UserMyBillListItemBinding)bind(component, view, R.layout.user_my_bill_list_item);
  }
}
