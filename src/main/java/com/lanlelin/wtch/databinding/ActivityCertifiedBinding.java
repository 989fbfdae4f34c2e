/*
 * Holds the view references and factory methods for the certified layout, whose model is a
 * CustCertificationModel set through the abstract setModel. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.activity_certified. The bind overloads wrap a view
 * already inflated from that layout, using the default component when none is given.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel;
import com.lanlelin.wtch.view.NavigationBar;

public abstract class ActivityCertifiedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final NavigationBar navigationbar;

  /**
   * Holds the model last given to setModel, and is null until one is set.
   */
  @Bindable
  protected CustCertificationModel mModel;

  /**
   * Stores the two views the subclass has located. _localFieldCount is the number of observable
   * objects the library tracks for this binding.
   */
  protected ActivityCertifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mContainer, NavigationBar navigationbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
    this.navigationbar = navigationbar;
  }

  public abstract void setModel(@Nullable CustCertificationModel model);

  @Nullable
  public CustCertificationModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertifiedBinding>inflateInternal(inflater, R.layout.activity_certified, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityCertifiedBinding>inflateInternal(inflater, R.layout.activity_certified, null, false, component);
  }

  public static ActivityCertifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The result has this type only if view is the root of an activity_certified layout.
    return (ActivityCertifiedBinding)bind(component, view, R.layout.activity_certified);
  }
}
