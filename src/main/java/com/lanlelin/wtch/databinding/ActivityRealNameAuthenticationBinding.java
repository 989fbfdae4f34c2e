/*
 * Declares the views and factory methods for activity_real_name_authentication: the EditTexts
 * mIcardTxt and mRealNameTxt, a submit Button, the navigation bar and the root LinearLayout, plus
 * a bindable RealNameAuthenticationModel. inflate and bind pass the layout id to ViewDataBinding,
 * which returns the concrete subclass that implements setModel.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.setting.realnamecertification.RealNameAuthenticationModel;
import com.lanlelin.wtch.view.NavigationBar;

public abstract class ActivityRealNameAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final EditText mIcardTxt;

  @NonNull
  public final EditText mRealNameTxt;

  @NonNull
  public final Button mSubmitBtn;

  @NonNull
  public final NavigationBar navigationbar;

  /**
   * Last model given to setModel. It is null until one is set, and getModel returns it as is.
   */
  @Bindable
  protected RealNameAuthenticationModel mModel;

  /**
   * Stores each view in its final field. Subclasses must pass the found views in this parameter
   * order.
   */
  protected ActivityRealNameAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mContainer, EditText mIcardTxt, EditText mRealNameTxt,
      Button mSubmitBtn, NavigationBar navigationbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
    this.mIcardTxt = mIcardTxt;
    this.mRealNameTxt = mRealNameTxt;
    this.mSubmitBtn = mSubmitBtn;
    this.navigationbar = navigationbar;
  }

  public abstract void setModel(@Nullable RealNameAuthenticationModel model);

  @Nullable
  public RealNameAuthenticationModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow the rules of LayoutInflater.inflate.
    return ViewDataBinding.<ActivityRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_real_name_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_real_name_authentication, null, false, component);
  }

  public static ActivityRealNameAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_real_name_authentication.
    return (ActivityRealNameAuthenticationBinding)bind(component, view, R.layout.activity_real_name_authentication);
  }
}
