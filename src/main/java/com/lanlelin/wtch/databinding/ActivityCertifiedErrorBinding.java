/*
 * Exposes the views of the activity_certified_error layout as typed, non-null fields and gives
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component forwards to the one taking a component, passing
 * DataBindingUtil's default component. Those overloads call ViewDataBinding.inflateInternal or
 * bind with this layout's resource id. The view references come from a subclass through the
 * protected constructor, which stores them once.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public abstract class ActivityCertifiedErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final TextView mInfoTxt;

  @NonNull
  public final Button mSubmitBtn;

  @NonNull
  public final NavigationBar navigationbar;

  /**
   * _localFieldCount is the number of observable slots the base class tracks, and the subclass
   * passes 0 here; each view argument is stored as given.
   */
  protected ActivityCertifiedErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mContainer, TextView mInfoTxt, Button mSubmitBtn, NavigationBar navigationbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
    this.mInfoTxt = mInfoTxt;
    this.mSubmitBtn = mSubmitBtn;
    this.navigationbar = navigationbar;
  }

  @NonNull
  public static ActivityCertifiedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertifiedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertifiedErrorBinding>inflateInternal(inflater, R.layout.activity_certified_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertifiedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertifiedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is returned unattached and the caller
    // adds it to a parent.
    return ViewDataBinding.<ActivityCertifiedErrorBinding>inflateInternal(inflater, R.layout.activity_certified_error, null, false, component);
  }

  public static ActivityCertifiedErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertifiedErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on R.layout.activity_certified_error, so the cast holds only for a view
    // inflated from that layout.
    return (ActivityCertifiedErrorBinding)bind(component, view, R.layout.activity_certified_error);
  }
}
