/*
 * Declares the typed view handles and the model slot for a search-result row that shows a live
 * item. It also supplies the static entry points that inflate this row's layout or attach to an
 * already inflated one. Every inflate and bind overload funnels into ViewDataBinding's
 * inflateInternal or bind with this layout's resource id, using the default binding component when
 * none is passed. The Impl subclass fills the six public view fields through the protected
 * constructor and implements setModel, while getModel just returns what setModel stored.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.search.live.LiveModel;

public abstract class SearchLiveListItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout mAvatar;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final LinearLayout mLikeNum;

  @NonNull
  public final LinearLayout mRemak;

  @NonNull
  public final TextView mTitle;

  @Bindable
  protected LiveModel mModel;

  /**
   * The views arrive already located and cast by the subclass, so the parameter order here must
   * match the order the subclass passes them in.
   */
  protected SearchLiveListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, RelativeLayout mAvatar, RelativeLayout mContainer,
      LinearLayout mLikeNum, LinearLayout mRemak, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.mAvatar = mAvatar;
    this.mContainer = mContainer;
    this.mLikeNum = mLikeNum;
    this.mRemak = mRemak;
    this.mTitle = mTitle;
  }

  /**
   * Implementations store the model, watch it for property changes and schedule a rebind; null is
   * accepted and makes the bound views fall back to empty or zero values.
   */
  public abstract void setModel(@Nullable LiveModel model);

  @Nullable
  public LiveModel getModel() {
    return mModel;
  }

  @NonNull
  public static SearchLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves the component choice to DataBindingUtil's process-wide default, so callers without a
    // custom component can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root only when attachToRoot is true; root may be
    // null, in which case the returned binding's root view has no parent.
    return ViewDataBinding.<SearchLiveListItemBinding>inflateInternal(inflater, R.layout.search_live_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the row is created detached, so the caller must add
    // the root view itself, as a list adapter does.
    return ViewDataBinding.<SearchLiveListItemBinding>inflateInternal(inflater, R.layout.search_live_list_item, null, false, component);
  }

  public static SearchLiveListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLiveListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout; bind looks it up by the layout
    // id given here.
    return (SearchLiveListItemBinding)bind(component, view, R.layout.search_live_list_item);
  }
}
