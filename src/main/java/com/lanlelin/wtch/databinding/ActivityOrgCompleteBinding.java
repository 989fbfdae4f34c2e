/*
 * Declares the abstract binding for the activity_org_complete layout. It holds references to the
 * container and navigation bar views and keeps the certification model variable, which a concrete
 * subclass sets through setModel. Its static factories inflate the layout or attach to an existing
 * view tree. Each factory without a component argument passes the library's default component to
 * its deprecated twin, which hands the layout id to ViewDataBinding.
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

public abstract class ActivityOrgCompleteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final NavigationBar navigationbar;

  /**
   * Marked bindable so the model property can be observed; the subclass writes it in setModel, and
   * getModel returns it as set, which may be null.
   */
  @Bindable
  protected CustCertificationModel mModel;

  protected ActivityOrgCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mContainer, NavigationBar navigationbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
    this.navigationbar = navigationbar;
  }

  public abstract void setModel(CustCertificationModel model);

  public CustCertificationModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityOrgCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrgCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new tree is returned unattached, and root only supplies layout
    // parameters for its root view.
    return ViewDataBinding.<ActivityOrgCompleteBinding>inflateInternal(inflater, R.layout.activity_org_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrgCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrgCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so layout parameters declared on the layout's root are not applied until
    // the view is added to one.
    return ViewDataBinding.<ActivityOrgCompleteBinding>inflateInternal(inflater, R.layout.activity_org_complete, null, false, component);
  }

  public static ActivityOrgCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrgCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view should be the root of an activity_org_complete tree for this cast to succeed.
    return (ActivityOrgCompleteBinding)bind(component, view, R.layout.activity_org_complete);
  }
}
