/*
 * Declares the typed view handles and the model slot for a star list row bound to a WorkItemModel,
 * plus the static ways to inflate or attach to that row's layout. Each inflate or bind overload
 * without a component uses DataBindingUtil's default component. Every overload reaches
 * ViewDataBinding's inflateInternal or bind with this layout's resource id. A subclass supplies
 * setModel and passes the six public views to the protected constructor, while getModel returns
 * whatever setModel stored.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.work.WorkItemModel;

public abstract class StarFragmentListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mAvatar;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final ImageView mHandleItem;

  @NonNull
  public final LinearLayout mLikeNum;

  @NonNull
  public final LinearLayout mRemak;

  @NonNull
  public final TextView mTitle;

  @Bindable
  protected WorkItemModel mModel;

  /**
   * Views arrive already located and cast, in the order the subclass passes them, which must match
   * this parameter list.
   */
  protected StarFragmentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mAvatar, RelativeLayout mContainer, ImageView mHandleItem,
      LinearLayout mLikeNum, LinearLayout mRemak, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mContainer = mContainer;
    this.mHandleItem = mHandleItem;
    this.mLikeNum = mLikeNum;
    this.mRemak = mRemak;
    this.mTitle = mTitle;
  }

  /**
   * Subclasses implement this to store the model and bring the row's views up to date; callers may
   * pass null.
   */
  public abstract void setModel(@Nullable WorkItemModel model);

  @Nullable
  public WorkItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static StarFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so ordinary callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true; root may be null, leaving the view
    // without a parent.
    return ViewDataBinding.<StarFragmentListItemBinding>inflateInternal(inflater, R.layout.star_fragment_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static StarFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the row detached, as list adapters expect when they add the
    // view themselves.
    return ViewDataBinding.<StarFragmentListItemBinding>inflateInternal(inflater, R.layout.star_fragment_list_item, null, false, component);
  }

  public static StarFragmentListItemBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StarFragmentListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (StarFragmentListItemBinding)bind(component, view, R.layout.star_fragment_list_item);
  }
}
