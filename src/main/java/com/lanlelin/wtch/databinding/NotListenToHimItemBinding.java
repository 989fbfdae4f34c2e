/*
 * Declares the typed view fields and the model slot for the not_listen_to_him_item row, plus
 * static inflate and bind entry points. Every inflate overload builds that layout through
 * inflateInternal, and bind wraps a view already built from it. The concrete binding supplies
 * setModel and writes the model into the views.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.setting.notlistentohim.NotListenToHimModel;
import com.lanlelin.wtch.view.RCImageView;

public abstract class NotListenToHimItemBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView mAvatar;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final TextView mDeleteBtn;

  @NonNull
  public final TextView mTitle;

  /**
   * Holds the model last passed to setModel, written by the subclass and returned by getModel;
   * null until a model is set.
   */
  @Bindable
  protected NotListenToHimModel mModel;

  /**
   * _localFieldCount is how many observable objects the binding may track; the views arrive
   * already looked up from the inflated layout and are stored as given.
   */
  protected NotListenToHimItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView mAvatar, RelativeLayout mContainer, TextView mDeleteBtn, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mContainer = mContainer;
    this.mDeleteBtn = mDeleteBtn;
    this.mTitle = mTitle;
  }

  public abstract void setModel(@Nullable NotListenToHimModel model);

  @Nullable
  public NotListenToHimModel getModel() {
    return mModel;
  }

  @NonNull
  public static NotListenToHimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotListenToHimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotListenToHimItemBinding>inflateInternal(inflater, R.layout.not_listen_to_him_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotListenToHimItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotListenToHimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout parameters from a parent.
    return ViewDataBinding.<NotListenToHimItemBinding>inflateInternal(inflater, R.layout.not_listen_to_him_item, null, false, component);
  }

  public static NotListenToHimItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotListenToHimItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been built from not_listen_to_him_item, the layout id passed here, for
    // this cast to hold.
    return (NotListenToHimItemBinding)bind(component, view, R.layout.not_listen_to_him_item);
  }
}
