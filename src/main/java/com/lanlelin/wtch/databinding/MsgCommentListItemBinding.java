/*
 * Declares the view fields and the model property for the msg_comment_list_item layout, and
 * supplies static inflate and bind methods that return a concrete binding for it. Subclasses
 * implement setModel to store into mModel, which getModel returns as is.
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
import com.lanlelin.wtch.ui.msg.comment.CommentMsgItemModel;
import com.lanlelin.wtch.view.MyHeadImageView;
import com.lanlelin.wtch.view.RCImageView;

public abstract class MsgCommentListItemBinding extends ViewDataBinding {
  @NonNull
  public final MyHeadImageView mAvatar;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final RCImageView mCover;

  @NonNull
  public final LinearLayout mInfo;

  /**
   * Null until a subclass's setModel stores a model.
   */
  @Bindable
  protected CommentMsgItemModel mModel;

  protected MsgCommentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyHeadImageView mAvatar, RelativeLayout mContainer, RCImageView mCover,
      LinearLayout mInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mContainer = mContainer;
    this.mCover = mCover;
    this.mInfo = mInfo;
  }

  public abstract void setModel(@Nullable CommentMsgItemModel model);

  @Nullable
  public CommentMsgItemModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters; with true, the new view
   * is added to it.
   */
  @NonNull
  public static MsgCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgCommentListItemBinding>inflateInternal(inflater, R.layout.msg_comment_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MsgCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view is inflated detached and without a container's
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static MsgCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgCommentListItemBinding>inflateInternal(inflater, R.layout.msg_comment_list_item, null, false, component);
  }

  /**
   * Uses the default component, the same one the non-deprecated inflate overloads use.
   */
  public static MsgCommentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from msg_comment_list_item; the cast assumes the view came from
   * that layout.
   */
  @Deprecated
  public static MsgCommentListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgCommentListItemBinding)bind(component, view, R.layout.msg_comment_list_item);
  }
}
