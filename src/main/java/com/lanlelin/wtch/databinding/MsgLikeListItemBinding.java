/*
 * Declares the like-message row binding. It has public final fields for the avatar, container,
 * cover and info views, the bound LikeMsgItemModel, and static inflate and bind factories that
 * route through ViewDataBinding with the msg_like_list_item layout. Writing the model into the
 * views is left to the abstract setModel; getModel returns whatever was last stored.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.msg.like.LikeMsgItemModel;
import com.lanlelin.wtch.view.MyHeadImageView;
import com.lanlelin.wtch.view.RCImageView;

public abstract class MsgLikeListItemBinding extends ViewDataBinding {
  @NonNull
  public final MyHeadImageView mAvatar;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final RCImageView mCover;

  @NonNull
  public final LinearLayout mInfo;

  @Bindable
  protected LikeMsgItemModel mModel;

  /**
   * _localFieldCount is passed on so the base class can hold that many observed objects; the views
   * are already looked up from the layout.
   */
  protected MsgLikeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyHeadImageView mAvatar, RelativeLayout mContainer, RCImageView mCover,
      LinearLayout mInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mContainer = mContainer;
    this.mCover = mCover;
    this.mInfo = mInfo;
  }

  public abstract void setModel(@Nullable LikeMsgItemModel model);

  @Nullable
  public LikeMsgItemModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot decides whether the new row is added to root; in either case root supplies layout
   * parameters.
   */
  @NonNull
  public static MsgLikeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgLikeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgLikeListItemBinding>inflateInternal(inflater, R.layout.msg_like_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MsgLikeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgLikeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgLikeListItemBinding>inflateInternal(inflater, R.layout.msg_like_list_item, null, false, component);
  }

  /**
   * For a view already inflated from msg_like_list_item, using the default binding component.
   */
  public static MsgLikeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component is used for this bind instead of the default one.
   */
  @Deprecated
  public static MsgLikeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgLikeListItemBinding)bind(component, view, R.layout.msg_like_list_item);
  }
}
