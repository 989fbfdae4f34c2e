/*
 * Declares the typed binding for the artist-complete layout. A subclass constructor fills the two
 * view fields, and setModel fills the model field. Every static inflate and bind factory goes
 * through ViewDataBinding with R.layout.activity_artist_complete and casts the result to this
 * type. Only the subclass implements setModel, because only it knows which views read the model.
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

/**
 * Base binding for activity_artist_complete. It holds the container and navigation bar views
 * and the bindable model.
 */
public abstract class ActivityArtistCompleteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final NavigationBar navigationbar;

  @Bindable
  protected CustCertificationModel mModel;

  /**
   * _localFieldCount is the number of observed slots the subclass needs; the implementation passes
   * 1, for the model.
   */
  protected ActivityArtistCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mContainer, NavigationBar navigationbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
    this.navigationbar = navigationbar;
  }

  /**
   * The implementation subscribes to the model's change notices and schedules a rebind of the
   * views that read it.
   */
  public abstract void setModel(@Nullable CustCertificationModel model);

  @Nullable
  public CustCertificationModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityArtistCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtistCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, cast to this type.
    return ViewDataBinding.<ActivityArtistCompleteBinding>inflateInternal(inflater, R.layout.activity_artist_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArtistCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtistCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent; the caller must
    // place it.
    return ViewDataBinding.<ActivityArtistCompleteBinding>inflateInternal(inflater, R.layout.activity_artist_complete, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_artist_complete layout.
   */
  public static ActivityArtistCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArtistCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build around the already inflated
    // view.
    return (ActivityArtistCompleteBinding)bind(component, view, R.layout.activity_artist_complete);
  }
}
