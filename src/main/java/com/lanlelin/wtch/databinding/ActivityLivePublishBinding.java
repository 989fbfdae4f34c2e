/*
 * Exposes the views of the activity_live_publish layout as typed fields, together with one
 * bindable variable, a LivePublishActivity held in mLivePublishVM. As in the other bindings, the
 * inflate and bind overloads without a component forward with DataBindingUtil's default component.
 * They resolve through inflateInternal or bind with this layout's id. The variable is read through
 * getLivePublishVM and written only through the abstract setter, whose implementation is what
 * marks the binding for rebinding.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.publish.live.LivePublishActivity;

public abstract class ActivityLivePublishBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mComment;

  @NonNull
  public final FrameLayout mContent;

  @NonNull
  public final FrameLayout mCover;

  @NonNull
  public final ImageView mCoverImg;

  @NonNull
  public final Button mNext;

  /**
   * Protected and set only through setLivePublishVM; the subclass reads its mTitle, mContent and
   * mComment fields when it rebinds.
   */
  @Bindable
  protected LivePublishActivity mLivePublishVM;

  @NonNull
  public final FrameLayout mTitle;

  /**
   * The view arguments are stored in the order received; the subclass decides which mapped slot
   * feeds each one.
   */
  protected ActivityLivePublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mComment, FrameLayout mContent, FrameLayout mCover, ImageView mCoverImg,
      Button mNext, FrameLayout mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mComment = mComment;
    this.mContent = mContent;
    this.mCover = mCover;
    this.mCoverImg = mCoverImg;
    this.mNext = mNext;
    this.mTitle = mTitle;
  }

  @NonNull
  public static ActivityLivePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets the parent supply layout parameters
    // without adding the view to it.
    return ViewDataBinding.<ActivityLivePublishBinding>inflateInternal(inflater, R.layout.activity_live_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLivePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the tree is returned unattached.
    return ViewDataBinding.<ActivityLivePublishBinding>inflateInternal(inflater, R.layout.activity_live_publish, null, false, component);
  }

  public static ActivityLivePublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLivePublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_live_publish.
    return (ActivityLivePublishBinding)bind(component, view, R.layout.activity_live_publish);
  }

  /**
   * Implementations store the value, then flag and schedule a rebind, so assigning mLivePublishVM
   * directly would not update the views.
   */
  public abstract void setLivePublishVM(@Nullable LivePublishActivity livePublishVM);

  @Nullable
  public LivePublishActivity getLivePublishVM() {
    return mLivePublishVM;
  }
}
