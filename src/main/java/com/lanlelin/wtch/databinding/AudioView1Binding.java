/*
 * Abstract binding type for the audio_view_1 layout. It holds final references to fifteen views of
 * that layout and the AudioModel variable. All four inflate overloads end in inflateInternal with
 * R.layout.audio_view_1, and both bind overloads cast the base bind result for that layout. A
 * concrete subclass supplies setAudioM and the update logic.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.home.audio.AudioModel;
import com.lanlelin.wtch.view.MyLikeView;
import com.lanlelin.wtch.view.MyWheel;
import com.lanlelin.wtch.view.MyWheelImg;
import com.lanlelin.wtch.view.RCImageView;
import com.lanlelin.wtch.view.wheel.MyWheelView;

public abstract class AudioView1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mActions;

  @NonNull
  public final LinearLayout mCarBtn;

  @NonNull
  public final FrameLayout mComment;

  @NonNull
  public final ConstraintLayout mContainer;

  @NonNull
  public final MyWheelImg mCoverImg;

  @NonNull
  public final RelativeLayout mInfo;

  @NonNull
  public final FrameLayout mLike;

  @NonNull
  public final MyLikeView mLikeIcon;

  @NonNull
  public final RCImageView mNext;

  @NonNull
  public final RCImageView mPlay;

  @NonNull
  public final ImageView mShare;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final MyWheelView mTypes;

  @NonNull
  public final LinearLayout mUser;

  @NonNull
  public final MyWheel mWheel;

  /**
   * Protected so the subclass setter can assign it; it stays null until a model is set, and
   * getAudioM returns it as is.
   */
  @Bindable
  protected AudioModel mAudioM;

  /**
   * Only stores the views, which the caller passes in already cast; _localFieldCount tells the
   * base class how many observed slots to track.
   */
  protected AudioView1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mActions, LinearLayout mCarBtn, FrameLayout mComment,
      ConstraintLayout mContainer, MyWheelImg mCoverImg, RelativeLayout mInfo, FrameLayout mLike,
      MyLikeView mLikeIcon, RCImageView mNext, RCImageView mPlay, ImageView mShare, TextView mTitle,
      MyWheelView mTypes, LinearLayout mUser, MyWheel mWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mActions = mActions;
    this.mCarBtn = mCarBtn;
    this.mComment = mComment;
    this.mContainer = mContainer;
    this.mCoverImg = mCoverImg;
    this.mInfo = mInfo;
    this.mLike = mLike;
    this.mLikeIcon = mLikeIcon;
    this.mNext = mNext;
    this.mPlay = mPlay;
    this.mShare = mShare;
    this.mTitle = mTitle;
    this.mTypes = mTypes;
    this.mUser = mUser;
    this.mWheel = mWheel;
  }

  /**
   * An implementation must do more than assign mAudioM: without registering the model and
   * scheduling a rebind, the views would not update.
   */
  public abstract void setAudioM(@Nullable AudioModel audioM);

  @Nullable
  public AudioModel getAudioM() {
    return mAudioM;
  }

  @NonNull
  public static AudioView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component set on DataBindingUtil and passes parent and
    // attachToParent unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; either way parent provides
    // the layout params for the root.
    return ViewDataBinding.<AudioView1Binding>inflateInternal(inflater, R.layout.audio_view_1,
      parent, attachToParent, component);
  }

  @NonNull
  public static AudioView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioView1Binding>inflateInternal(inflater, R.layout.audio_view_1, null, false, component);
  }

  @NonNull
  public static AudioView1Binding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated audio_view_1 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioView1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base bind returns for this layout id.
    return (AudioView1Binding)bind(component, view, R.layout.audio_view_1);
  }
}
