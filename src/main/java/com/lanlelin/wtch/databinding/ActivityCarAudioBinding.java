/*
 * Declares the typed view fields and the factory methods for the car audio layout, leaving the
 * actual binding to the subclass through setAudioM. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_car_audio, and the bind overloads wrap a
 * view already inflated from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.home.car.audio.CarAudioModel;
import com.lanlelin.wtch.view.MyStatusBarPlaceholder;
import com.lanlelin.wtch.view.wave.VisualizerView;

public abstract class ActivityCarAudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton exitRoom;

  @NonNull
  public final ImageView mBg;

  @NonNull
  public final ConstraintLayout mContainer;

  @NonNull
  public final TextView mCurrentTime;

  @NonNull
  public final TextView mDurationTime;

  @NonNull
  public final ProgressBar mSeekBar;

  @NonNull
  public final MyStatusBarPlaceholder mStatusbarPlaceholder;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final VisualizerView visualizerView;

  @Bindable
  protected CarAudioModel mAudioM;

  /**
   * Receives views the subclass has already located and stores them as final fields.
   * _localFieldCount sizes the library's table of observed objects.
   */
  protected ActivityCarAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton exitRoom, ImageView mBg, ConstraintLayout mContainer,
      TextView mCurrentTime, TextView mDurationTime, ProgressBar mSeekBar,
      MyStatusBarPlaceholder mStatusbarPlaceholder, TextView mTitle, LinearLayout topPanel,
      VisualizerView visualizerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitRoom = exitRoom;
    this.mBg = mBg;
    this.mContainer = mContainer;
    this.mCurrentTime = mCurrentTime;
    this.mDurationTime = mDurationTime;
    this.mSeekBar = mSeekBar;
    this.mStatusbarPlaceholder = mStatusbarPlaceholder;
    this.mTitle = mTitle;
    this.topPanel = topPanel;
    this.visualizerView = visualizerView;
  }

  /**
   * ActivityCarAudioBindingImpl registers the model for change events here, marks it dirty and
   * schedules a rebind.
   */
  public abstract void setAudioM(@Nullable CarAudioModel audioM);

  @Nullable
  public CarAudioModel getAudioM() {
    return mAudioM;
  }

  @NonNull
  public static ActivityCarAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. When root is null, attaching
    // cannot happen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarAudioBinding>inflateInternal(inflater, R.layout.activity_car_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as passing null and false to the
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarAudioBinding>inflateInternal(inflater, R.layout.activity_car_audio, null, false, component);
  }

  public static ActivityCarAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id, so the cast holds only if view is the root of an
    // activity_car_audio layout.
    return (ActivityCarAudioBinding)bind(component, view, R.layout.activity_car_audio);
  }
}
