/*
 * Holds the views and the bindable MyPlayerDialog variable for the common_player_dialog layout,
 * plus static factories that inflate that layout or attach to an already inflated view. Each
 * factory without a component argument forwards to its overload with
 * DataBindingUtil.getDefaultComponent(). Those overloads end in ViewDataBinding.inflateInternal or
 * bind with the layout id. The concrete subclass supplies the views and implements
 * setPlayerDialogVM.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyPlayerDialog;

public abstract class CommonPlayerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mBackBtn;

  @NonNull
  public final ConstraintLayout mDialogPanel;

  @NonNull
  public final TextView mDuration;

  @NonNull
  public final ImageView mForwardBtn;

  @NonNull
  public final ImageView mListBtn;

  @NonNull
  public final ImageView mLoopBtn;

  @NonNull
  public final ImageView mPlayBtn;

  @NonNull
  public final TextView mPosition;

  @NonNull
  public final SeekBar mSeekBar;

  /**
   * Only the subclass's setter writes this field, so getPlayerDialogVM returns null until a model
   * is set.
   */
  @Bindable
  protected MyPlayerDialog mPlayerDialogVM;

  /**
   * Views arrive positionally from the subclass's mapBindings result, so their order must match
   * the order the subclass passes them. _localFieldCount is the number of observable fields the
   * subclass listens to; CommonPlayerDialogBindingImpl passes 2.
   */
  protected CommonPlayerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mBackBtn, ConstraintLayout mDialogPanel, TextView mDuration, ImageView mForwardBtn,
      ImageView mListBtn, ImageView mLoopBtn, ImageView mPlayBtn, TextView mPosition,
      SeekBar mSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBackBtn = mBackBtn;
    this.mDialogPanel = mDialogPanel;
    this.mDuration = mDuration;
    this.mForwardBtn = mForwardBtn;
    this.mListBtn = mListBtn;
    this.mLoopBtn = mLoopBtn;
    this.mPlayBtn = mPlayBtn;
    this.mPosition = mPosition;
    this.mSeekBar = mSeekBar;
  }

  /**
   * CommonPlayerDialogBindingImpl implements this by storing the model, marking it dirty and
   * requesting a rebind.
   */
  public abstract void setPlayerDialogVM(@Nullable MyPlayerDialog playerDialogVM);

  @Nullable
  public MyPlayerDialog getPlayerDialogVM() {
    return mPlayerDialogVM;
  }

  @NonNull
  public static CommonPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_player_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonPlayerDialogBinding>inflateInternal(inflater, R.layout.common_player_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommonPlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is inflated without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_player_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonPlayerDialogBinding>inflateInternal(inflater, R.layout.common_player_dialog, null, false, component);
  }

  public static CommonPlayerDialogBinding bind(@NonNull View view) {
    // The view must be the root of an inflated common_player_dialog layout. The looked-up binding
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CommonPlayerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonPlayerDialogBinding)bind(component, view, R.layout.common_player_dialog);
  }
}
