/*
 * Exposes the views of the user screen layout, from the app bar and header through the login,
 * profile and settings rows to the radio buttons and view pager, together with a UserModel
 * variable. Static inflate and bind methods create or attach the concrete binding for
 * user_fragment through the data binding library; setModel is left to the subclass.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.UserModel;
import com.lanlelin.wtch.view.RCImageView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class UserFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so they stay valid for the life of
   * the binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout mArtistcertificationItem;

  @NonNull
  public final TextView mAuthVipText;

  @NonNull
  public final RCImageView mAvatar;

  @NonNull
  public final RadioGroup mBtn;

  @NonNull
  public final RadioButton mBtn1;

  @NonNull
  public final RadioButton mBtn2;

  @NonNull
  public final RadioButton mBtn3;

  @NonNull
  public final LinearLayout mEidtUserBtn;

  @NonNull
  public final LinearLayout mFansItem;

  @NonNull
  public final LinearLayout mFollowItem;

  @NonNull
  public final LinearLayout mHeader;

  @NonNull
  public final LinearLayout mLikeItem;

  @NonNull
  public final TextView mNicknameTxt;

  @NonNull
  public final ViewPager mPage;

  @NonNull
  public final LinearLayout mUnLogin;

  @NonNull
  public final LinearLayout mUserContainer;

  @NonNull
  public final LinearLayout mUserSettingBtn;

  @NonNull
  public final LinearLayout mUserinfoContainer;

  @NonNull
  public final ImageView mVipIcon;

  /**
   * Written by the subclass's setModel and returned by getModel; null until a model is set.
   */
  @Bindable
  protected UserModel mModel;

  /**
   * The base constructor takes the observable-field count; the views arrive in the order listed
   * here and are stored unchanged.
   */
  protected UserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinatorLayout,
      RelativeLayout mArtistcertificationItem, TextView mAuthVipText, RCImageView mAvatar,
      RadioGroup mBtn, RadioButton mBtn1, RadioButton mBtn2, RadioButton mBtn3,
      LinearLayout mEidtUserBtn, LinearLayout mFansItem, LinearLayout mFollowItem,
      LinearLayout mHeader, LinearLayout mLikeItem, TextView mNicknameTxt, ViewPager mPage,
      LinearLayout mUnLogin, LinearLayout mUserContainer, LinearLayout mUserSettingBtn,
      LinearLayout mUserinfoContainer, ImageView mVipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.mArtistcertificationItem = mArtistcertificationItem;
    this.mAuthVipText = mAuthVipText;
    this.mAvatar = mAvatar;
    this.mBtn = mBtn;
    this.mBtn1 = mBtn1;
    this.mBtn2 = mBtn2;
    this.mBtn3 = mBtn3;
    this.mEidtUserBtn = mEidtUserBtn;
    this.mFansItem = mFansItem;
    this.mFollowItem = mFollowItem;
    this.mHeader = mHeader;
    this.mLikeItem = mLikeItem;
    this.mNicknameTxt = mNicknameTxt;
    this.mPage = mPage;
    this.mUnLogin = mUnLogin;
    this.mUserContainer = mUserContainer;
    this.mUserSettingBtn = mUserSettingBtn;
    this.mUserinfoContainer = mUserinfoContainer;
    this.mVipIcon = mVipIcon;
  }

  public abstract void setModel(@Nullable UserModel model);

  @Nullable
  public UserModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root still supplies layout parameters, but the view is not added
    // to it.
    return ViewDataBinding.<UserFragmentBinding>inflateInternal(inflater, R.layout.user_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached layout through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<UserFragmentBinding>inflateInternal(inflater, R.layout.user_fragment, null, false, component);
  }

  public static UserFragmentBinding bind(@NonNull View view) {
    // Attaches to a view already inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from user_fragment.
    return (UserFragmentBinding)bind(component, view, R.layout.user_fragment);
  }
}
