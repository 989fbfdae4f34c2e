/*
 * Gives three ways to get a binding for activity_artist_certification: inflate it under a parent,
 * inflate it standalone, or bind an already inflated view. Each shorter overload passes
 * DataBindingUtil's default component on to the deprecated overload that takes one explicitly.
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
 * Binding for layout activity_artist_certification. It declares no variables and exposes no views: ArtistCertificationActivity finds its views with
 * ButterKnife, so the binding only marks the root as bound.
 */
public abstract class ActivityArtistCertificationBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observed slots, and the Impl passes 0 because nothing here
   * is observed.
   */
  protected ActivityArtistCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityArtistCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtistCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the
    // returned view stays unattached.
    return ViewDataBinding.<ActivityArtistCertificationBinding>inflateInternal(inflater, R.layout.activity_artist_certification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArtistCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtistCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached, so the caller must
    // add it, for example through setContentView.
    return ViewDataBinding.<ActivityArtistCertificationBinding>inflateInternal(inflater, R.layout.activity_artist_certification, null, false, component);
  }

  public static ActivityArtistCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArtistCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_artist_certification layout.
    return (ActivityArtistCertificationBinding)bind(component, view, R.layout.activity_artist_certification);
  }
}
