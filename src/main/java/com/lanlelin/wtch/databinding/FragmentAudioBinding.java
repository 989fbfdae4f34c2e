/*
 * Holds the views and the bindable AudioModel variable for the fragment_audio layout, plus static
 * factories that inflate that layout or attach to an existing view. The overloads without a
 * component forward to their counterparts with DataBindingUtil.getDefaultComponent(). Those
 * counterparts call ViewDataBinding.inflateInternal or bind with R.layout.fragment_audio. A
 * concrete subclass supplies the views through the constructor and implements setAudioM.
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
import com.lanlelin.wtch.view.MyStatusBarPlaceholder;
import com.lanlelin.wtch.view.RatioFrameView;

public abstract class FragmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mActions;

  @NonNull
  public final LinearLayout mAudio;

  @NonNull
  public final ImageView mBg;

  @NonNull
  public final LinearLayout mCarBtn;

  @NonNull
  public final LinearLayout mComment;

  @NonNull
  public final ConstraintLayout mContainer;

  @NonNull
  public final RatioFrameView mImg;

  @NonNull
  public final RelativeLayout mInfo;

  @NonNull
  public final LinearLayout mLabels;

  @NonNull
  public final LinearLayout mLike;

  @NonNull
  public final MyLikeView mLikeIcon;

  @NonNull
  public final FrameLayout mMiniPlayer;

  @NonNull
  public final LinearLayout mShare;

  @NonNull
  public final MyStatusBarPlaceholder mStatusbarPlaceholder;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final LinearLayout mUser;

  /**
   * Nothing in this class assigns mAudioM. getAudioM reads it and returns null until a subclass's
   * setAudioM sets it.
   */
  @Bindable
  protected AudioModel mAudioM;

  /**
   * The sixteen views are passed positionally, so a subclass must supply them in exactly this
   * order. Swapping two views of the same type would still compile but would bind the wrong
   * widgets. _localFieldCount is handed to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mActions, LinearLayout mAudio, ImageView mBg, LinearLayout mCarBtn,
      LinearLayout mComment, ConstraintLayout mContainer, RatioFrameView mImg, RelativeLayout mInfo,
      LinearLayout mLabels, LinearLayout mLike, MyLikeView mLikeIcon, FrameLayout mMiniPlayer,
      LinearLayout mShare, MyStatusBarPlaceholder mStatusbarPlaceholder, TextView mTitle,
      LinearLayout mUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mActions = mActions;
    this.mAudio = mAudio;
    this.mBg = mBg;
    this.mCarBtn = mCarBtn;
    this.mComment = mComment;
    this.mContainer = mContainer;
    this.mImg = mImg;
    this.mInfo = mInfo;
    this.mLabels = mLabels;
    this.mLike = mLike;
    this.mLikeIcon = mLikeIcon;
    this.mMiniPlayer = mMiniPlayer;
    this.mShare = mShare;
    this.mStatusbarPlaceholder = mStatusbarPlaceholder;
    this.mTitle = mTitle;
    this.mUser = mUser;
  }

  /**
   * This class declares only the bindable field and its getter; storing the model is left to the
   * subclass.
   */
  public abstract void setAudioM(@Nullable AudioModel audioM);

  @Nullable
  public AudioModel getAudioM() {
    return mAudioM;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_audio, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is inflated without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_audio, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, null, false, component);
  }

  public static FragmentAudioBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_audio layout. The looked-up binding is
    // cast to FragmentAudioBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAudioBinding)bind(component, view, R.layout.fragment_audio);
  }
}
