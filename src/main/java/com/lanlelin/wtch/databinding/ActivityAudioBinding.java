/*
 * Declares the typed binding for the audio detail layout: public final references to its views,
 * one bindable AudioModel slot, and static factories that inflate or bind that layout. Every
 * factory ends in a ViewDataBinding call with R.layout.activity_audio, and a generated subclass
 * supplies the setter and the update logic. Callers get a binding from inflate or bind and then
 * call setAudioM to fill the views.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.home.audio.AudioModel;
import com.lanlelin.wtch.view.MyContentTypeView;
import com.lanlelin.wtch.view.MyLikeView;
import com.lanlelin.wtch.view.MyStatusBarPlaceholder;
import com.lanlelin.wtch.view.NavigationBar;
import com.lanlelin.wtch.view.RatioFrameView;
import com.joanzapata.iconify.widget.IconTextView;

/**
 * Abstract because setAudioM is implemented by the generated subclass, which also decides which
 * views are refreshed when the model changes.
 */
public abstract class ActivityAudioBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mActions;

  @NonNull
  public final LinearLayout mAudio;

  @NonNull
  public final ImageView mBg;

  @NonNull
  public final LinearLayout mCarBtn;

  @NonNull
  public final MyContentTypeView mCategory;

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
  public final NavigationBar mNavigationBar;

  @NonNull
  public final LinearLayout mShare;

  @NonNull
  public final MyStatusBarPlaceholder mStatusbarPlaceholder;

  @NonNull
  public final IconTextView mTitle;

  @NonNull
  public final LinearLayout mUser;

  /**
   * The model currently bound to the views; it is written only through setAudioM, and getAudioM
   * returns null until a model is set.
   */
  @Bindable
  protected AudioModel mAudioM;

  /**
   * Only the subclass calls this, passing views already looked up from the inflated tree;
   * _localFieldCount is the number of observable slots the base class tracks.
   */
  protected ActivityAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mActions, LinearLayout mAudio, ImageView mBg, LinearLayout mCarBtn,
      MyContentTypeView mCategory, LinearLayout mComment, ConstraintLayout mContainer,
      RatioFrameView mImg, RelativeLayout mInfo, LinearLayout mLabels, LinearLayout mLike,
      MyLikeView mLikeIcon, FrameLayout mMiniPlayer, NavigationBar mNavigationBar,
      LinearLayout mShare, MyStatusBarPlaceholder mStatusbarPlaceholder, IconTextView mTitle,
      LinearLayout mUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mActions = mActions;
    this.mAudio = mAudio;
    this.mBg = mBg;
    this.mCarBtn = mCarBtn;
    this.mCategory = mCategory;
    this.mComment = mComment;
    this.mContainer = mContainer;
    this.mImg = mImg;
    this.mInfo = mInfo;
    this.mLabels = mLabels;
    this.mLike = mLike;
    this.mLikeIcon = mLikeIcon;
    this.mMiniPlayer = mMiniPlayer;
    this.mNavigationBar = mNavigationBar;
    this.mShare = mShare;
    this.mStatusbarPlaceholder = mStatusbarPlaceholder;
    this.mTitle = mTitle;
    this.mUser = mUser;
  }

  /**
   * Stores the model, registers for its property changes and schedules a rebind; null is accepted
   * and clears the bound values.
   */
  public abstract void setAudioM(@Nullable AudioModel audioM);

  @Nullable
  public AudioModel getAudioM() {
    return mAudioM;
  }

  /**
   * Uses the app-wide default binding component, so most callers need only this overload or the
   * single-argument one.
   */
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.inflateInternal with the activity_audio layout; when attachToRoot
   * is true the new tree is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioBinding>inflateInternal(inflater, R.layout.activity_audio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself or set it as content.
   */
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioBinding>inflateInternal(inflater, R.layout.activity_audio, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_audio; the default component is supplied
   * here.
   */
  public static ActivityAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view came from the activity_audio layout.
   */
  @Deprecated
  public static ActivityAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioBinding)bind(component, view, R.layout.activity_audio);
  }
}
