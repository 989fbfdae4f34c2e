/*
 * Offers typed inflate and bind entry points for the activity_my_wealth layout's binding.
 * Overloads without a component fetch DataBindingUtil's default one and hand off to the matching
 * overload that takes it. That overload gives the layout id to ViewDataBinding's common inflate or
 * bind code and casts what comes back to this type.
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
 * Binding for layout activity_my_wealth. It declares no variables and exposes no views: MyWealthActivity finds its views with
 * ButterKnife, so the binding only marks the root as bound.
 */
public abstract class ActivityMyWealthBinding extends ViewDataBinding {

  /**
   * Only the concrete subclass calls this, passing 0 as the count of observed fields.
   */
  protected ActivityMyWealthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMyWealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is returned unattached, and root only lends its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWealthBinding>inflateInternal(inflater, R.layout.activity_my_wealth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityMyWealthBinding>inflateInternal(inflater, R.layout.activity_my_wealth, null, false, component);
  }

  public static ActivityMyWealthBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWealthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_my_wealth layout.
    return (ActivityMyWealthBinding)bind(component, view, R.layout.activity_my_wealth);
  }
}
