/*
 * ButterKnife binding for LivePublishActivity: it finds four required views, stores the cover
 * ImageView in coverImg, and routes clicks on all four views to onClick through debouncing
 * listeners. Each view is kept in a field so unbind can detach its listener.
 */
package com.lanlelin.wtch.ui.publish.live;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class LivePublishActivity_ViewBinding implements Unbinder {
  private LivePublishActivity target;

  private View coverImgView;

  private View titleView;

  private View contentView;

  private View nextView;

  @UiThread
  public LivePublishActivity_ViewBinding(LivePublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePublishActivity_ViewBinding(final LivePublishActivity target, View source) {
    this.target = target;

    View view;
    // The cover view is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.m_cover_img, "field 'coverImg' and method 'onClick'");
    target.coverImg = Utils.castView(view, R.id.m_cover_img, "field 'coverImg'", ImageView.class);
    coverImgView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap on next does not send the create request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_title, "method 'onClick'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_content, "method 'onClick'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivePublishActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;

    // Removing each listener drops its reference to the activity, because the views can outlive
    // the binding.
    coverImgView.setOnClickListener(null);
    coverImgView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
