/*
 * Declares the system-message row binding. It exposes the container, the FoldTextView content, and
 * the time and title text views as public final fields, alongside a bindable SysMsgItemModel. Rows
 * are created with the static inflate overloads, or attached to an existing view with bind; each
 * of these goes through ViewDataBinding with msg_sys_list_item. The model is applied by the
 * abstract setModel.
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
import com.lanlelin.wtch.ui.msg.sys.SysMsgItemModel;
import com.lanlelin.wtch.view.FoldTextView;

public abstract class MsgSysListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final FoldTextView mContent;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TextView mTitle;

  @Bindable
  protected SysMsgItemModel mModel;

  /**
   * The four views are handed in already found in the layout; _localFieldCount goes to
   * ViewDataBinding as the number of observed objects.
   */
  protected MsgSysListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mContainer, FoldTextView mContent, TextView mTime, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
    this.mContent = mContent;
    this.mTime = mTime;
    this.mTitle = mTitle;
  }

  public abstract void setModel(@Nullable SysMsgItemModel model);

  @Nullable
  public SysMsgItemModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false the row is not added to root, but root still supplies its layout
   * parameters.
   */
  @NonNull
  public static MsgSysListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgSysListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgSysListItemBinding>inflateInternal(inflater, R.layout.msg_sys_list_item, root, attachToRoot, component);
  }

  /**
   * Creates the row with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static MsgSysListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgSysListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgSysListItemBinding>inflateInternal(inflater, R.layout.msg_sys_list_item, null, false, component);
  }

  /**
   * Binds a view already inflated from msg_sys_list_item, using the default binding component.
   */
  public static MsgSysListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from msg_sys_list_item.
   */
  @Deprecated
  public static MsgSysListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgSysListItemBinding)bind(component, view, R.layout.msg_sys_list_item);
  }
}
