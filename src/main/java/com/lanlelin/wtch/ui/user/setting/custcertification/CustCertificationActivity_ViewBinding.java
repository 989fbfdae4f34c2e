/*
 * Connects CustCertificationActivity's navigation bar and button fields to views found under a
 * given root, and sends taps on the three buttons to its click method. Every lookup is required,
 * so a layout that lacks one of the ids fails here, and the error message contains the quoted
 * field description. The clicked views are also kept here so unbind can remove their listeners
 * after it clears the activity's fields. unbind may run only once.
 */
package com.lanlelin.wtch.ui.user.setting.custcertification;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class CustCertificationActivity_ViewBinding implements Unbinder {
  private CustCertificationActivity target;

  private View personView;
  private View artistView;
  private View mechanismView;

  public CustCertificationActivity_ViewBinding(CustCertificationActivity target) {
    // The one-argument form searches the whole window from the decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustCertificationActivity_ViewBinding(final CustCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    view = Utils.findRequiredView(source, R.id.m_person_item, "field 'mpersonBtn' and method 'click'");
    target.mpersonBtn = Utils.castView(view, R.id.m_person_item, "field 'mpersonBtn'", Button.class);
    personView = view;
    // The debouncing listener filters out rapid repeated taps before it calls click, so a quick
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_artist_item, "field 'mArtistBtn' and method 'click'");
    target.mArtistBtn = Utils.castView(view, R.id.m_artist_item, "field 'mArtistBtn'", Button.class);
    artistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mechanism_item, "field 'mMechanismBtn' and method 'click'");
    target.mMechanismBtn = Utils.castView(view, R.id.m_mechanism_item, "field 'mMechanismBtn'", Button.class);
    mechanismView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustCertificationActivity target = this.target;
    // A second call throws because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mpersonBtn = null;
    target.mArtistBtn = null;
    target.mMechanismBtn = null;

    // The listeners are removed through the stored views because the activity's button fields were
    // already cleared above.
    personView.setOnClickListener(null);
    personView = null;
    artistView.setOnClickListener(null);
    artistView = null;
    mechanismView.setOnClickListener(null);
    mechanismView = null;
  }
}
