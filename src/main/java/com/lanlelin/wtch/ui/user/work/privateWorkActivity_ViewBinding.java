/*
 * Binds the activity's navigationBar field to the view with id navigationbar and clears it again
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any given root. unbind nulls target before clearing the field, so a second call
 * throws IllegalStateException.
 */
package com.lanlelin.wtch.ui.user.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class privateWorkActivity_ViewBinding implements Unbinder {
  private privateWorkActivity target;

  public privateWorkActivity_ViewBinding(privateWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public privateWorkActivity_ViewBinding(privateWorkActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    privateWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
  }
}
