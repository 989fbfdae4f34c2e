/*
 * Gives typed ways to create or attach the data binding of the activity_mobile_change layout. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to its component-taking twin. That twin passes the layout id to ViewDataBinding's shared inflate
 * or bind logic and casts the result to this type.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;

/**
 * Binding for layout activity_mobile_change. It declares no variables and exposes no views: MobileChangeActivity finds its views with
 * ButterKnife, so the binding only marks the root as bound.
 */
public abstract class ActivityMobileChangeBinding extends ViewDataBinding {

  /**
   * Protected so only the concrete subclass builds it; _localFieldCount is the number of observed
   * fields, which that subclass passes as 0.
   */
  protected ActivityMobileChangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the new root joins root only when attachToRoot is true,
    // otherwise root just supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileChangeBinding>inflateInternal(inflater, R.layout.activity_mobile_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root gets no layout params until it is added to a
    // parent.
    return ViewDataBinding.<ActivityMobileChangeBinding>inflateInternal(inflater, R.layout.activity_mobile_change, null, false, component);
  }

  public static ActivityMobileChangeBinding bind(@NonNull View view) {
    // The default component is whatever was set app-wide through DataBindingUtil and may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_mobile_change layout.
    return (ActivityMobileChangeBinding)bind(component, view, R.layout.activity_mobile_change);
  }
}
