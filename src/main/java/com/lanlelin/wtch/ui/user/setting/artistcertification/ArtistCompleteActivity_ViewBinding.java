/*
 * Binds the navigation bar and the container from ArtistCompleteActivity's layout into its fields,
 * using the window's decor view when no root is given, and attaches no click listeners. unbind()
 * nulls both fields and throws if the binding was already cleared.
 */
package com.lanlelin.wtch.ui.user.setting.artistcertification;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class ArtistCompleteActivity_ViewBinding implements Unbinder {
  private ArtistCompleteActivity target;

  @UiThread
  public ArtistCompleteActivity_ViewBinding(ArtistCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistCompleteActivity_ViewBinding(ArtistCompleteActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or a view of the wrong type throws, naming the field.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mContainer = null;
  }
}
