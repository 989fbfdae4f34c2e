/*
 * Declares the typed view fields and the BlackItemModel variable for the black list item layout,
 * and offers static factories that inflate that layout or attach to an already inflated view,
 * returning the concrete binding through the data binding library. Subclasses supply setModel and
 * the rebind logic.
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
import com.lanlelin.wtch.ui.user.setting.blackuser.list.BlackItemModel;
import com.lanlelin.wtch.view.RCImageView;

public abstract class UserBlackListItemBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView mAvatar;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final TextView mDeleteBtn;

  @NonNull
  public final TextView mTitle;

  /**
   * Set by the subclass's setModel and read back by getModel; null until a model is set.
   */
  @Bindable
  protected BlackItemModel mModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks.
   */
  protected UserBlackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView mAvatar, RelativeLayout mContainer, TextView mDeleteBtn, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mContainer = mContainer;
    this.mDeleteBtn = mDeleteBtn;
    this.mTitle = mTitle;
  }

  public abstract void setModel(@Nullable BlackItemModel model);

  @Nullable
  public BlackItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserBlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserBlackListItemBinding>inflateInternal(inflater, R.layout.user_black_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserBlackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<UserBlackListItemBinding>inflateInternal(inflater, R.layout.user_black_list_item, null, false, component);
  }

  public static UserBlackListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserBlackListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from user_black_list_item, since the library
    // picks the concrete binding class from the layout id.
    return (UserBlackListItemBinding)bind(component, view, R.layout.user_black_list_item);
  }
}
