/*
 * Declares the typed binding for the audio recording screen: public final references to its input
 * rows, cover image and next button, one bindable slot holding the recording activity, and static
 * factories for R.layout.activity_audio_record. Callers inflate or bind the layout, then hand the
 * activity to setAudioRecordVM so that layout expressions can reach it.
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
import com.lanlelin.wtch.ui.publish.record.AudioRecordActivity;

/**
 * Abstract because the setter for the bound activity is implemented by the generated subclass.
 */
public abstract class ActivityAudioRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mComment;

  @NonNull
  public final FrameLayout mCommentFollow;

  @NonNull
  public final FrameLayout mCover;

  @NonNull
  public final ImageView mCoverImg;

  @NonNull
  public final Button mNext;

  @NonNull
  public final FrameLayout mPrivateFlag;

  @NonNull
  public final FrameLayout mTitle;

  @NonNull
  public final FrameLayout mVoice;

  @NonNull
  public final FrameLayout mWorkType;

  /**
   * Holds the activity instance itself, typed AudioRecordActivity, rather than a separate model
   * object; it stays null until the setter runs.
   */
  @Bindable
  protected AudioRecordActivity mAudioRecordVM;

  /**
   * The view arguments arrive already looked up by the subclass, and each one is stored as a final
   * field so it never changes after construction.
   */
  protected ActivityAudioRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mComment, FrameLayout mCommentFollow, FrameLayout mCover, ImageView mCoverImg,
      Button mNext, FrameLayout mPrivateFlag, FrameLayout mTitle, FrameLayout mVoice,
      FrameLayout mWorkType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mComment = mComment;
    this.mCommentFollow = mCommentFollow;
    this.mCover = mCover;
    this.mCoverImg = mCoverImg;
    this.mNext = mNext;
    this.mPrivateFlag = mPrivateFlag;
    this.mTitle = mTitle;
    this.mVoice = mVoice;
    this.mWorkType = mWorkType;
  }

  public abstract void setAudioRecordVM(@Nullable AudioRecordActivity audioRecordVM);

  @Nullable
  public AudioRecordActivity getAudioRecordVM() {
    return mAudioRecordVM;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioRecordBinding>inflateInternal(inflater, R.layout.activity_audio_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioRecordBinding>inflateInternal(inflater, R.layout.activity_audio_record, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the result is usable only if the view came from
   * activity_audio_record.
   */
  public static ActivityAudioRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from the activity_audio_record layout.
   */
  @Deprecated
  public static ActivityAudioRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioRecordBinding)bind(component, view, R.layout.activity_audio_record);
  }
}
