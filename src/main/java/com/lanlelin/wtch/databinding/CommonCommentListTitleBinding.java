package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;

/**
 * Binding for the comment list title layout. It exposes only the total-count TextView and declares
 * no bindable variables.
 */
public abstract class CommonCommentListTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView mTotalCount;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The subclass
   * passes 0.
   */
  protected CommonCommentListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTotalCount = mTotalCount;
  }

  @NonNull
  public static CommonCommentListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the overloads use whatever DataBindingUtil currently holds as
    // its default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_comment_list_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonCommentListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonCommentListTitleBinding>inflateInternal(inflater, R.layout.common_comment_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static CommonCommentListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_comment_list_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonCommentListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is not attached. The caller adds the returned root to its
    // container.
    return ViewDataBinding.<CommonCommentListTitleBinding>inflateInternal(inflater, R.layout.common_comment_list_title, null, false, component);
  }

  public static CommonCommentListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CommonCommentListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of common_comment_list_title, because the binding is built for
    // that layout id.
    return (CommonCommentListTitleBinding)bind(component, view, R.layout.common_comment_list_title);
  }
}
