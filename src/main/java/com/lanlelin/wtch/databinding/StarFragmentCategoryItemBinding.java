/*
 * Declares the binding type for a category item in the star screen, whose only content is the root
 * view and which exposes no view fields. It keeps a StarCategoryAdapter.CategoryModel slot, read
 * by getModel and written by the Impl subclass's setModel. The static inflate and bind overloads
 * all route to ViewDataBinding with this layout's id, using DataBindingUtil's default component
 * when none is passed.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.star.StarCategoryAdapter;

public abstract class StarFragmentCategoryItemBinding extends ViewDataBinding {
  @Bindable
  protected StarCategoryAdapter.CategoryModel mModel;

  /**
   * No view parameters are needed because the layout's single bound view is the root, which the
   * subclass keeps privately.
   */
  protected StarFragmentCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations accept null, which the next pass turns into a null title and an unchecked
   * state.
   */
  public abstract void setModel(@Nullable StarCategoryAdapter.CategoryModel model);

  @Nullable
  public StarCategoryAdapter.CategoryModel getModel() {
    return mModel;
  }

  @NonNull
  public static StarFragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarFragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<StarFragmentCategoryItemBinding>inflateInternal(inflater, R.layout.star_fragment_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static StarFragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarFragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root view to a parent.
    return ViewDataBinding.<StarFragmentCategoryItemBinding>inflateInternal(inflater, R.layout.star_fragment_category_item, null, false, component);
  }

  public static StarFragmentCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StarFragmentCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (StarFragmentCategoryItemBinding)bind(component, view, R.layout.star_fragment_category_item);
  }
}
