/*
 * Declares the abstract binding for the activity_password layout. It exposes the mobile, code and
 * password inputs, the buttons and the containers as final view fields. It also holds two bindable
 * variables: a PasswordModel and a PasswordActivity click target. A concrete subclass supplies
 * setModel and setOnClick and fills the fields through the protected constructor. The static
 * factories inflate or bind the layout, with the shorter overloads forwarding the library's
 * default component to the deprecated ones.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.password.PasswordActivity;
import com.lanlelin.wtch.ui.password.PasswordModel;
import com.lanlelin.wtch.view.NavigationBar;

public abstract class ActivityPasswordBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the subclass's bindings and is
   * annotated non-null.
   */
  @NonNull
  public final LinearLayout btnGetCode;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final TextView etTxtCode;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPasswordAgain;

  @NonNull
  public final LinearLayout mCodeView;

  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final EditText mMobileView;

  @NonNull
  public final NavigationBar mNavigationBar;

  @NonNull
  public final LinearLayout mPsView;

  /**
   * Bindable; the subclass setter stores the model here and getModel returns it unchanged,
   * possibly null.
   */
  @Bindable
  protected PasswordModel mModel;

  /**
   * Bindable click target, typed as the activity itself; written by setOnClick and read back by
   * getOnClick.
   */
  @Bindable
  protected PasswordActivity mOnClick;

  /**
   * The observed local field count goes straight to ViewDataBinding; the ten views follow in
   * declaration order.
   */
  protected ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnGetCode, Button btnResetPassword, TextView etTxtCode,
      EditText inputPassword, EditText inputPasswordAgain, LinearLayout mCodeView,
      LinearLayout mContainer, EditText mMobileView, NavigationBar mNavigationBar,
      LinearLayout mPsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnResetPassword = btnResetPassword;
    this.etTxtCode = etTxtCode;
    this.inputPassword = inputPassword;
    this.inputPasswordAgain = inputPasswordAgain;
    this.mCodeView = mCodeView;
    this.mContainer = mContainer;
    this.mMobileView = mMobileView;
    this.mNavigationBar = mNavigationBar;
    this.mPsView = mPsView;
  }

  public abstract void setModel(PasswordModel model);

  public abstract void setOnClick(PasswordActivity onClick);

  public PasswordModel getModel() {
    return mModel;
  }

  public PasswordActivity getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; the binding is returned either way.
    return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, layout parameters on the layout's root are not
    // applied until it is added to a parent.
    return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, null, false, component);
  }

  public static ActivityPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view should be the root of an activity_password tree for this cast to succeed.
    return (ActivityPasswordBinding)bind(component, view, R.layout.activity_password);
  }
}
