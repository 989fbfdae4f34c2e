/*
 * Declares the single TextView field and the model slot for the search_keyword_list_item row, plus
 * static inflate and bind entry points. Every inflate overload builds that layout through
 * inflateInternal, and bind wraps a view already built from it. The concrete binding implements
 * setModel and writes the title.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.search.KeywordModel;

public abstract class SearchKeywordListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView mContainer;

  /**
   * The model last passed to setModel, returned by getModel; null until a model is set.
   */
  @Bindable
  protected KeywordModel mModel;

  /**
   * The layout's root is the TextView itself, so mContainer is also the row's root view.
   */
  protected SearchKeywordListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
  }

  public abstract void setModel(@Nullable KeywordModel model);

  @Nullable
  public KeywordModel getModel() {
    return mModel;
  }

  @NonNull
  public static SearchKeywordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchKeywordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchKeywordListItemBinding>inflateInternal(inflater, R.layout.search_keyword_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchKeywordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchKeywordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the TextView is neither attached nor given parent layout parameters.
    return ViewDataBinding.<SearchKeywordListItemBinding>inflateInternal(inflater, R.layout.search_keyword_list_item, null, false, component);
  }

  public static SearchKeywordListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchKeywordListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from search_keyword_list_item.
    return (SearchKeywordListItemBinding)bind(component, view, R.layout.search_keyword_list_item);
  }
}
