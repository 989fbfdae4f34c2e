/*
 * Connects the activity's two view fields to views found in a given root, and clears them again.
 * Binding with only the activity uses its window's decor view as the root. Unbind may run once,
 * and after it both fields are null.
 */
package com.lanlelin.wtch.ui.user.setting.certified;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyWebView;
import com.lanlelin.wtch.view.NavigationBar;

public class CertificateMaterialsActivity_ViewBinding implements Unbinder {
  private CertificateMaterialsActivity target;

  @UiThread
  public CertificateMaterialsActivity_ViewBinding(CertificateMaterialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateMaterialsActivity_ViewBinding(CertificateMaterialsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the root or the view has another
    // type, so the layout must contain both views.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wvWebView, "field 'wvWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateMaterialsActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.wvWebView = null;
  }
}
