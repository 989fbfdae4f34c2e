/*
 * Exposes every id-bearing view of the activity_login layout as a typed, non-null field, plus two
 * bindable variables: a LoginModel and a LoginActivity. The inflate and bind overloads without a
 * component forward with DataBindingUtil's default component. They then reach
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_login. The views are handed in
 * once through the protected constructor by a subclass. The variables are readable through getters
 * and writable only through abstract setters, which the subclass implements.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.login.LoginActivity;
import com.lanlelin.wtch.ui.login.LoginModel;
import com.joanzapata.iconify.widget.IconTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementView;

  @NonNull
  public final TextView btnForgetPs;

  @NonNull
  public final TextView btnFwxy;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout btnLoginWx;

  @NonNull
  public final TextView btnYsxy;

  @NonNull
  public final LinearLayout etLoginMc;

  @NonNull
  public final EditText etLoginMobile;

  @NonNull
  public final EditText etLoginName;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final FrameLayout etLoginPs;

  @NonNull
  public final EditText etTxtCode;

  @NonNull
  public final LinearLayout loginAccount;

  @NonNull
  public final LinearLayout loginButton;

  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final LinearLayout titleCodeView;

  @NonNull
  public final LinearLayout titleMcView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final IconTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through setLogin, so that the subclass can mark the binding dirty when the value
   * changes.
   */
  @Bindable
  protected LoginModel mLogin;

  /**
   * Set only through setOnClick; holds the LoginActivity instance given to the layout as a
   * variable.
   */
  @Bindable
  protected LoginActivity mOnClick;

  /**
   * The view arguments are listed alphabetically and stored unchanged; _localFieldCount tells the
   * base class how many observable slots the subclass uses.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementView, TextView btnForgetPs, TextView btnFwxy, Button btnLogin,
      LinearLayout btnLoginWx, TextView btnYsxy, LinearLayout etLoginMc, EditText etLoginMobile,
      EditText etLoginName, EditText etLoginPassword, FrameLayout etLoginPs, EditText etTxtCode,
      LinearLayout loginAccount, LinearLayout loginButton, LinearLayout mContainer,
      LinearLayout titleCodeView, LinearLayout titleMcView, TextView titleView, Toolbar toolbar,
      IconTextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementView = agreementView;
    this.btnForgetPs = btnForgetPs;
    this.btnFwxy = btnFwxy;
    this.btnLogin = btnLogin;
    this.btnLoginWx = btnLoginWx;
    this.btnYsxy = btnYsxy;
    this.etLoginMc = etLoginMc;
    this.etLoginMobile = etLoginMobile;
    this.etLoginName = etLoginName;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPs = etLoginPs;
    this.etTxtCode = etTxtCode;
    this.loginAccount = loginAccount;
    this.loginButton = loginButton;
    this.mContainer = mContainer;
    this.titleCodeView = titleCodeView;
    this.titleMcView = titleMcView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login and returns the binding created for it; a non-null root
    // with attachToRoot false only supplies layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller attaches the returned tree.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  /**
   * The implementation decides how a new LoginModel reaches the views; assigning mLogin directly
   * would skip that.
   */
  public abstract void setLogin(@Nullable LoginModel login);

  @Nullable
  public LoginModel getLogin() {
    return mLogin;
  }

  /**
   * Like setLogin, this is the only way to change mOnClick from outside the class hierarchy.
   */
  public abstract void setOnClick(@Nullable LoginActivity onClick);

  @Nullable
  public LoginActivity getOnClick() {
    return mOnClick;
  }
}
