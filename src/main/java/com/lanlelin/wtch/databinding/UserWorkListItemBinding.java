/*
 * Declares typed handles to the six views of the user_work_list_item layout and a nullable
 * WorkItemModel slot, plus static factories that create the binding from a LayoutInflater or an
 * existing view. The inflate overloads all reach inflateInternal with that one layout id. Those
 * without a component use DataBindingUtil.getDefaultComponent(). A subclass implements setModel
 * and stores mModel.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.work.WorkItemModel;

public abstract class UserWorkListItemBinding extends ViewDataBinding {
  /**
   * mAvatar is typed as a RelativeLayout container, so code expecting an image view must look
   * inside it.
   */
  @NonNull
  public final RelativeLayout mAvatar;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final ImageView mHandleItem;

  @NonNull
  public final LinearLayout mLikeNum;

  @NonNull
  public final LinearLayout mRemak;

  @NonNull
  public final TextView mTitle;

  @Bindable
  protected WorkItemModel mModel;

  /**
   * The view handles are assigned once here from the slots that the subclass maps.
   * _localFieldCount is passed through to the base class for observable registration.
   */
  protected UserWorkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mAvatar, RelativeLayout mContainer, ImageView mHandleItem,
      LinearLayout mLikeNum, LinearLayout mRemak, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mContainer = mContainer;
    this.mHandleItem = mHandleItem;
    this.mLikeNum = mLikeNum;
    this.mRemak = mRemak;
    this.mTitle = mTitle;
  }

  /**
   * Subclasses must store the model in mModel for getModel to return it.
   */
  public abstract void setModel(@Nullable WorkItemModel Model);

  @Nullable
  public WorkItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserWorkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserWorkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserWorkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserWorkListItemBinding>inflateInternal(inflater, R.layout.user_work_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserWorkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and without attaching, so the caller must attach it.
    return ViewDataBinding.<UserWorkListItemBinding>inflateInternal(inflater, R.layout.user_work_list_item, null, false, component);
  }

  public static UserWorkListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserWorkListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of user_work_list_item.
    return (UserWorkListItemBinding)bind(component, view, R.layout.user_work_list_item);
  }
}
