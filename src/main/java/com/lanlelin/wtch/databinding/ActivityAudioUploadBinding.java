/*
 * Declares the binding for the activity_audio_upload layout. Public final fields hold its nine
 * views that have ids, and a protected field holds the AudioUploadActivity variable, which
 * subclasses store through setAudioUploadVM. The static inflate and bind overloads create or
 * attach an instance through ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones that take it.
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
import com.lanlelin.wtch.ui.publish.upload.AudioUploadActivity;

public abstract class ActivityAudioUploadBinding extends ViewDataBinding {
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
   * Null until a subclass's setAudioUploadVM stores a value; getAudioUploadVM returns it as is.
   */
  @Bindable
  protected AudioUploadActivity mAudioUploadVM;

  protected ActivityAudioUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mComment, FrameLayout mCommentFollow, FrameLayout mCover, ImageView mCoverImg,
      Button mNext, FrameLayout mPrivateFlag, FrameLayout mTitle, FrameLayout mVoice,
      FrameLayout mWorkType) {
    // _localFieldCount is handed to ViewDataBinding, which sizes the subclass's observable-field
    // slots from it.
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

  public abstract void setAudioUploadVM(@Nullable AudioUploadActivity AudioUploadVM);

  @Nullable
  public AudioUploadActivity getAudioUploadVM() {
    return mAudioUploadVM;
  }

  @NonNull
  public static ActivityAudioUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout root gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioUploadBinding>inflateInternal(inflater, R.layout.activity_audio_upload, null, false, component);
  }

  @NonNull
  public static ActivityAudioUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioUploadBinding>inflateInternal(inflater, R.layout.activity_audio_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast assumes the view came from
    // activity_audio_upload.
    return (ActivityAudioUploadBinding)bind(component, view, R.layout.activity_audio_upload);
  }
}
