/*
 * Connects the activity's three view fields to views in a given root, and routes clicks on the
 * submit button to the activity's click method. The button is kept in a field so that unbind can
 * remove its listener. Unbind then clears every reference and may run only once.
 */
package com.lanlelin.wtch.ui.user.setting.certified;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class CertifiedErrorActivity_ViewBinding implements Unbinder {
  private CertifiedErrorActivity target;

  /**
   * Held only so that unbind can detach the click listener from this button.
   */
  private View mSubmitBtn;

  @UiThread
  public CertifiedErrorActivity_ViewBinding(CertifiedErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifiedErrorActivity_ViewBinding(final CertifiedErrorActivity target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.m_info_txt, "field 'txtInfo'", TextView.class);
    // Unlike the typed lookups, this only requires that the view exists, since it is used as a
    // plain View for its listener.
    view = Utils.findRequiredView(source, R.id.m_submit_btn, "method 'click'");
    mSubmitBtn = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the main thread has
    // finished handling an earlier one. Quick repeated taps therefore reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiedErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mContainer = null;
    target.txtInfo = null;

    // The anonymous listener holds the activity, so removing it ends that reference along with the
    // cleared fields.
    mSubmitBtn.setOnClickListener(null);
    mSubmitBtn = null;
  }
}
