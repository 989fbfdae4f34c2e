/*
 * Abstract binding for the user-edit screen. It keeps final references, set once in the
 * constructor, to the avatar image, the avatar and other item rows, the container and the
 * navigation bar. It also holds a bindable UserModel in mModel, which the concrete subclass writes
 * through setModel. Every static inflate and bind overload resolves to
 * R.layout.activity_user_edit, and the shorter ones use DataBindingUtil's default component.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.UserModel;
import com.lanlelin.wtch.view.NavigationBar;
import com.lanlelin.wtch.view.RCImageView;

public abstract class ActivityUserEditBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout mAudioNumberItem;
    @NonNull
    public final RCImageView mAvatar;
    @NonNull
    public final LinearLayout mAvatarItem;
    @NonNull
    public final FrameLayout mBirthdayItem;
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final FrameLayout mIntroduceItem;
    @NonNull
    public final FrameLayout mLocationItem;
    @NonNull
    public final FrameLayout mNicknameItem;
    @NonNull
    public final NavigationBar navigationbar;
    /**
     * Null until setModel is called on the subclass; getModel just returns this field.
     */
    @Bindable
    protected UserModel mModel;

    /**
     * The subclass must pass the views in this parameter order, since each argument is assigned by
     * position to the field of the same name.
     */
    protected ActivityUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mAudioNumberItem, RCImageView mAvatar, LinearLayout mAvatarItem, FrameLayout mBirthdayItem, LinearLayout mContainer, FrameLayout mIntroduceItem, FrameLayout mLocationItem, FrameLayout mNicknameItem, NavigationBar navigationbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAudioNumberItem = mAudioNumberItem;
        this.mAvatar = mAvatar;
        this.mAvatarItem = mAvatarItem;
        this.mBirthdayItem = mBirthdayItem;
        this.mContainer = mContainer;
        this.mIntroduceItem = mIntroduceItem;
        this.mLocationItem = mLocationItem;
        this.mNicknameItem = mNicknameItem;
        this.navigationbar = navigationbar;
    }

    public abstract void setModel(@Nullable UserModel model);

    @Nullable
    public UserModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout params to the inflated
        // view.
        return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root has no parent; the caller attaches it, for example through
        // setContentView.
        return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, null, false, component);
    }
    public static ActivityUserEditBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from activity_user_edit.
        return (ActivityUserEditBinding)bind(component, view, R.layout.activity_user_edit);
    }
}
