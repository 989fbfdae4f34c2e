/*
 * Declares the typed fields and the model slot for the search_audio_list_item row, with its static
 * inflate and bind entry points. Besides the root container and the title, the public fields are
 * four views that the concrete binding looks up by id and never fills with data. The views that do
 * show model values stay private to the concrete binding, which also implements setModel. Every
 * inflate overload builds that layout through inflateInternal, and bind wraps a view already built
 * from it.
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

public abstract class SearchAudioListItemBinding extends ViewDataBinding {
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

  /**
   * The model last given to setModel; null until one is set, and read back by getModel.
   */
  @Bindable
  protected WorkItemModel mModel;

  /**
   * The views arrive already looked up from the inflated layout in the order listed, and
   * _localFieldCount tells the base class how many observables to track.
   */
  protected SearchAudioListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setModel(@Nullable WorkItemModel model);

  @Nullable
  public WorkItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static SearchAudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchAudioListItemBinding>inflateInternal(inflater, R.layout.search_audio_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchAudioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<SearchAudioListItemBinding>inflateInternal(inflater, R.layout.search_audio_list_item, null, false, component);
  }

  public static SearchAudioListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAudioListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from search_audio_list_item, the layout id passed here.
    return (SearchAudioListItemBinding)bind(component, view, R.layout.search_audio_list_item);
  }
}
