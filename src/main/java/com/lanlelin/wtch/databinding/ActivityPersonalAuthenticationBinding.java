/*
 * Declares the abstract binding for the activity_personal_authentication layout. Unlike the other
 * bindings in this package, it declares no bindable variables. It holds final references to the
 * avatar, area, real-name, fans and product status views, the submit button and the navigation
 * bar, which a subclass sets once through the protected constructor. The static inflate and bind
 * methods tie it to the layout, with the overloads that take no component forwarding the library's
 * default component to their deprecated twins.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;
import com.lanlelin.wtch.view.RCImageView;

public abstract class ActivityPersonalAuthenticationBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so it can be read at any time
   * once the binding exists.
   */
  @NonNull
  public final TextView mAreaInput;

  @NonNull
  public final FrameLayout mAreaItem;

  @NonNull
  public final RCImageView mAvatar;

  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final TextView mFansNumTxt;

  @NonNull
  public final TextView mFansStatusItem;

  @NonNull
  public final TextView mImgCardBtn;

  @NonNull
  public final TextView mProductNumTxt;

  @NonNull
  public final TextView mProductStatusItem;

  @NonNull
  public final FrameLayout mRealNameItem;

  @NonNull
  public final TextView mRealNameStatus;

  @NonNull
  public final Button mSubmitBtn;

  @NonNull
  public final NavigationBar navigationbar;

  /**
   * The views follow the observed field count in alphabetical order; the base constructor uses
   * that count to size its observer slots.
   */
  protected ActivityPersonalAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mAreaInput, FrameLayout mAreaItem, RCImageView mAvatar,
      LinearLayout mContainer, TextView mFansNumTxt, TextView mFansStatusItem,
      TextView mImgCardBtn, TextView mProductNumTxt, TextView mProductStatusItem,
      FrameLayout mRealNameItem, TextView mRealNameStatus, Button mSubmitBtn,
      NavigationBar navigationbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAreaInput = mAreaInput;
    this.mAreaItem = mAreaItem;
    this.mAvatar = mAvatar;
    this.mContainer = mContainer;
    this.mFansNumTxt = mFansNumTxt;
    this.mFansStatusItem = mFansStatusItem;
    this.mImgCardBtn = mImgCardBtn;
    this.mProductNumTxt = mProductNumTxt;
    this.mProductStatusItem = mProductStatusItem;
    this.mRealNameItem = mRealNameItem;
    this.mRealNameStatus = mRealNameStatus;
    this.mSubmitBtn = mSubmitBtn;
    this.navigationbar = navigationbar;
  }

  @NonNull
  public static ActivityPersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so a component set through
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; the binding is returned either way.
    return ViewDataBinding.<ActivityPersonalAuthenticationBinding>inflateInternal(inflater, R.layout.activity_personal_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so layout parameters on the layout's root are not applied until the view
    // is added to one.
    return ViewDataBinding.<ActivityPersonalAuthenticationBinding>inflateInternal(inflater, R.layout.activity_personal_authentication, null, false, component);
  }

  public static ActivityPersonalAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an activity_personal_authentication tree for this cast to
    // succeed.
    return (ActivityPersonalAuthenticationBinding)bind(component, view, R.layout.activity_personal_authentication);
  }
}
