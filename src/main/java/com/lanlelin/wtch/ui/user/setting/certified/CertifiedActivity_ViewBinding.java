package com.lanlelin.wtch.ui.user.setting.certified;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

/**
 * Looks up the navigation bar and container, and clears them on unbind.
 */
public class CertifiedActivity_ViewBinding implements Unbinder {
  private CertifiedActivity target;

  @UiThread
  public CertifiedActivity_ViewBinding(CertifiedActivity target) {
    // With no root given, lookups search the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifiedActivity_ViewBinding(CertifiedActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiedActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mContainer = null;
  }
}
