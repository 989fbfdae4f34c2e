/*
 * Declares the binding type for the author-details layout. It holds final references to sixteen
 * views, from the app bar and coordinator layout to the avatar, radio buttons, pager and clickable
 * items, plus a bindable UserModel. The concrete subclass provides setModel. The static inflate
 * methods inflate R.layout.activity_author_details and return its binding, while bind wraps a view
 * already inflated from that layout.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.UserModel;
import com.lanlelin.wtch.view.RCImageView;

public abstract class ActivityAuthorDetailsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RCImageView mAvatar;

    @NonNull
    public final ImageView mBackBtn;

    @NonNull
    public final RadioGroup mBtn;

    @NonNull
    public final RadioButton mBtn1;

    @NonNull
    public final RadioButton mBtn2;

    @NonNull
    public final LinearLayout mFansItem;

    @NonNull
    public final LinearLayout mFollowItem;

    @NonNull
    public final LinearLayout mHeader;

    @NonNull
    public final LinearLayout mLikeItem;

    @NonNull
    public final ImageView mMoreBtn;

    @NonNull
    public final TextView mNicknameTxt;

    @NonNull
    public final ViewPager mPage;

    @NonNull
    public final LinearLayout mUserContainer;

    @NonNull
    public final FrameLayout mUserSettingBtn;

    /**
     * Starts as null. A subclass's setModel stores it here, and getModel returns it unchanged.
     */
    @Bindable
    protected UserModel mModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sizes the table of observed
     * fields the subclass registers. Each view argument is stored in the public field of the same
     * name.
     */
    protected ActivityAuthorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBar,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
        RCImageView mAvatar,
        ImageView mBackBtn,
        RadioGroup mBtn,
        RadioButton mBtn1,
        RadioButton mBtn2,
        LinearLayout mFansItem,
        LinearLayout mFollowItem,
        LinearLayout mHeader,
        LinearLayout mLikeItem,
        ImageView mMoreBtn,
        TextView mNicknameTxt,
        ViewPager mPage,
        LinearLayout mUserContainer,
        FrameLayout mUserSettingBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.mAvatar = mAvatar;
        this.mBackBtn = mBackBtn;
        this.mBtn = mBtn;
        this.mBtn1 = mBtn1;
        this.mBtn2 = mBtn2;
        this.mFansItem = mFansItem;
        this.mFollowItem = mFollowItem;
        this.mHeader = mHeader;
        this.mLikeItem = mLikeItem;
        this.mMoreBtn = mMoreBtn;
        this.mNicknameTxt = mNicknameTxt;
        this.mPage = mPage;
        this.mUserContainer = mUserContainer;
        this.mUserSettingBtn = mUserSettingBtn;
    }

    /**
     * Subclasses store the model and schedule a rebind of the views that depend on it.
     */
    public abstract void setModel(@Nullable UserModel model);

    @Nullable
    public UserModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null, and returns a binding of the
        // runtime subclass for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; root may be null only
        // if it is not attached.
        return ViewDataBinding.<ActivityAuthorDetailsBinding>inflateInternal(inflater, R.layout.activity_author_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityAuthorDetailsBinding>inflateInternal(inflater, R.layout.activity_author_details, null, false, component);
    }

    public static ActivityAuthorDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuthorDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from activity_author_details for the lookup to yield
        // this binding type.
        return (ActivityAuthorDetailsBinding)bind(component, view, R.layout.activity_author_details);
    }
}
