/*
 * Assigns the completion screen's navigation bar and container fields from the given view tree and
 * clears them again on unbind. Lookups are required, so a missing id fails at bind time. unbind
 * throws if called twice, since the first call nulls target.
 */
package com.lanlelin.wtch.ui.user.setting.orgcertification;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class OrgCompleteActivity_ViewBinding implements Unbinder {
  private OrgCompleteActivity target;

  public OrgCompleteActivity_ViewBinding(OrgCompleteActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrgCompleteActivity_ViewBinding(OrgCompleteActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrgCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mContainer = null;
  }
}
