/*
 * Binds this screen's navigation bar and container by id into the activity's fields. There are no
 * click listeners. unbind() nulls both fields once and throws if called again.
 */
package com.lanlelin.wtch.ui.user.setting.personalauthentication;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class PersonalCertifiedActivity_ViewBinding implements Unbinder {
  private PersonalCertifiedActivity target;

  public PersonalCertifiedActivity_ViewBinding(PersonalCertifiedActivity activity) {
    // The window's decor view is the root the ids are searched from.
    this(activity, activity.getWindow().getDecorView());
  }

  public PersonalCertifiedActivity_ViewBinding(PersonalCertifiedActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalCertifiedActivity target = this.target;
    // A repeated unbind is detected by the target already being null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mContainer = null;
  }
}
