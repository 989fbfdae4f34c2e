/*
 * Assigns the official letter screen's navigation bar, container and info text fields from the
 * given view tree, and nulls them on unbind. Each lookup is required and type-checked, so a
 * missing id or a wrong view type fails at bind time. A second unbind throws because the first
 * clears target.
 */
package com.lanlelin.wtch.ui.user.setting.orgcertification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class OrgOfficialLetterActivity_ViewBinding implements Unbinder {
  private OrgOfficialLetterActivity target;

  public OrgOfficialLetterActivity_ViewBinding(OrgOfficialLetterActivity target) {
    // Uses the decor view as the search root, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public OrgOfficialLetterActivity_ViewBinding(OrgOfficialLetterActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
    target.mInfoTxt = Utils.findRequiredViewAsType(source, R.id.m_info_txt, "field 'mInfoTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgOfficialLetterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mContainer = null;
    target.mInfoTxt = null;
  }
}
