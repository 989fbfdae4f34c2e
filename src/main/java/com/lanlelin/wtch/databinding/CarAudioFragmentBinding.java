/*
 * Declares typed references to the car audio fragment's views and the CarAudioModel variable that
 * feeds them. It also provides static inflate and bind factories for the car_audio_fragment
 * layout. The constructor stores each view once in a final field, and subclasses supply setAudioM.
 * Overloads without a component pass DataBindingUtil's default component. Overloads without a
 * parent inflate detached, and bind wraps a view tree already inflated.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.home.car.audio.CarAudioModel;

public abstract class CarAudioFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton exitRoom;
    @NonNull
    public final android.widget.ImageView mBg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mContainer;
    @NonNull
    public final android.widget.TextView mCurrentTime;
    @NonNull
    public final android.widget.TextView mDurationTime;
    @NonNull
    public final android.widget.ProgressBar mSeekBar;
    @NonNull
    public final com.lanlelin.wtch.view.MyStatusBarPlaceholder mStatusbarPlaceholder;
    @NonNull
    public final android.widget.TextView mTitle;
    @NonNull
    public final android.widget.LinearLayout topPanel;
    @NonNull
    public final com.lanlelin.wtch.view.wave.VisualizerView visualizerView;
    /**
     * This holds the model last given to setAudioM; getAudioM returns it, and it is null until a
     * model is set.
     */
    @Bindable
    protected CarAudioModel mAudioM;

    protected CarAudioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton exitRoom
        , android.widget.ImageView mBg
        , androidx.constraintlayout.widget.ConstraintLayout mContainer
        , android.widget.TextView mCurrentTime
        , android.widget.TextView mDurationTime
        , android.widget.ProgressBar mSeekBar
        , com.lanlelin.wtch.view.MyStatusBarPlaceholder mStatusbarPlaceholder
        , android.widget.TextView mTitle
        , android.widget.LinearLayout topPanel
        , com.lanlelin.wtch.view.wave.VisualizerView visualizerView
    ) {
        // The base class reserves this many observable-field slots; the implementation passes 1,
        // for the model.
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
     * Implementations must store the model, mark it dirty and request a rebind, or the views keep
     * showing old values.
     */
    public abstract void setAudioM(@Nullable CarAudioModel AudioM);
    @Nullable
    public CarAudioModel getAudioM() {
        return mAudioM;
    }
    @NonNull
    public static CarAudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with the default component, so callers need no DataBindingComponent of
        // their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CarAudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, LayoutInflater uses the root only for
        // layout parameters and does not add the view to it.
        return ViewDataBinding.<CarAudioFragmentBinding>inflateInternal(inflater, R.layout.car_audio_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CarAudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CarAudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false mean the view is not attached and receives no parent layout
        // parameters.
        return ViewDataBinding.<CarAudioFragmentBinding>inflateInternal(inflater, R.layout.car_audio_fragment, null, false, component);
    }
    public static CarAudioFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CarAudioFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from car_audio_fragment.
        return (CarAudioFragmentBinding)bind(component, view, R.layout.car_audio_fragment);
    }
}
