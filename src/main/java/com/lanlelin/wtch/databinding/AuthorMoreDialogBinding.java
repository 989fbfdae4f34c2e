/*
 * Abstract binding type for the author_more_dialog layout. It holds final references to seven of
 * its views and declares no data variable, so it only gives typed access to those views. Its
 * static inflate and bind methods resolve through R.layout.author_more_dialog, and the
 * non-deprecated ones pass the default binding component.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.joanzapata.iconify.widget.IconTextView;

public abstract class AuthorMoreDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView mAudioNumberText;

  @NonNull
  public final TextView mAuthorNameText;

  @NonNull
  public final LinearLayout mBlackItem;

  @NonNull
  public final IconTextView mCloseBtn;

  @NonNull
  public final LinearLayout mDialogPanel;

  @NonNull
  public final LinearLayout mShareItem;

  @NonNull
  public final LinearLayout mTalkItem;

  /**
   * Stores the views the caller passes in; with no variables, _localFieldCount sets how many
   * observed slots the base class tracks.
   */
  protected AuthorMoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mAudioNumberText, TextView mAuthorNameText, LinearLayout mBlackItem,
      IconTextView mCloseBtn, LinearLayout mDialogPanel, LinearLayout mShareItem,
      LinearLayout mTalkItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAudioNumberText = mAudioNumberText;
    this.mAuthorNameText = mAuthorNameText;
    this.mBlackItem = mBlackItem;
    this.mCloseBtn = mCloseBtn;
    this.mDialogPanel = mDialogPanel;
    this.mShareItem = mShareItem;
    this.mTalkItem = mTalkItem;
  }

  @NonNull
  public static AuthorMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; parent and attachToParent pass through unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthorMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; parent also supplies the root's layout
    // params.
    return ViewDataBinding.<AuthorMoreDialogBinding>inflateInternal(inflater, R.layout.author_more_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static AuthorMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthorMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root comes back detached.
    return ViewDataBinding.<AuthorMoreDialogBinding>inflateInternal(inflater, R.layout.author_more_dialog, null, false, component);
  }

  @NonNull
  public static AuthorMoreDialogBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated author_more_dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthorMoreDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for this layout id.
    return (AuthorMoreDialogBinding)bind(component, view, R.layout.author_more_dialog);
  }
}
