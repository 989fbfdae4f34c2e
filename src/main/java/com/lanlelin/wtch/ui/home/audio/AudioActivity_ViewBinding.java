/*
 * Connects seven clickable views in an AudioActivity window to the activity's onClick method, and
 * later disconnects them. The constructor finds each view by id under a source view and stores it
 * in its own field. It then gives each view a debouncing listener that passes the clicked view to
 * target.onClick, so one handler serves all seven and must tell them apart by view id. unbind is
 * the matching teardown. It may run only once after construction: it nulls the target, then
 * removes each listener and drops each view reference.
 */
package com.lanlelin.wtch.ui.home.audio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class AudioActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null here as proof of a second call.
   */
  private AudioActivity target;

  /**
   * Each view field keeps one bound view only so that unbind can remove its listener later.
   */
  private View view2131362788;

  private View view2131362597;

  private View view2131362757;

  private View view2131362585;

  private View view2131362675;

  private View view2131362643;

  private View view2131362583;

  @UiThread
  public AudioActivity_ViewBinding(AudioActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioActivity_ViewBinding(final AudioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the id is absent. The description
    // string names the target method for that error.
    view = Utils.findRequiredView(source, R.id.m_title, "method 'onClick'");
    view2131362788 = view;
    // The debouncing base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_comment, "method 'onClick'");
    view2131362597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share, "method 'onClick'");
    view2131362757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mini_player, "method 'onClick'");
    view2131362675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_info, "method 'onClick'");
    view2131362643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_category, "method 'onClick'");
    view2131362585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_car_btn, "method 'onClick'");
    view2131362583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the listeners, so a repeated call stops at the guard instead of
    // touching view fields already set to null.
    target = null;

    view2131362788.setOnClickListener(null);
    view2131362788 = null;
    view2131362597.setOnClickListener(null);
    view2131362597 = null;
    view2131362757.setOnClickListener(null);
    view2131362757 = null;
    view2131362675.setOnClickListener(null);
    view2131362675 = null;
    view2131362643.setOnClickListener(null);
    view2131362643 = null;
    view2131362585.setOnClickListener(null);
    view2131362585 = null;
    view2131362583.setOnClickListener(null);
    view2131362583 = null;
  }
}
