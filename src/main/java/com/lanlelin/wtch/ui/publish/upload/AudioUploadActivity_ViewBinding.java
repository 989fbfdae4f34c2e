/*
 * Attaches AudioUploadActivity to its layout. The constructor looks up five required views by id
 * and stores the cover image in the activity's coverImg field. It sends clicks on all five views
 * to the activity's single onClick method, so that method must tell them apart by the clicked
 * view. unbind reverses all of this and may run only once.
 */
package com.lanlelin.wtch.ui.publish.upload;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

/**
 * Each clickable view is kept so that unbind can remove its listener. The listeners capture the
 * activity, so views that outlive it would otherwise keep it reachable.
 */
public class AudioUploadActivity_ViewBinding implements Unbinder {
  private AudioUploadActivity target;

  private View coverImgView;

  private View titleView;

  private View workTypeView;

  private View nextView;

  private View voiceView;

  @UiThread
  public AudioUploadActivity_ViewBinding(AudioUploadActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioUploadActivity_ViewBinding(final AudioUploadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_cover_img, "field 'coverImg' and method 'onClick'");
    target.coverImg = Utils.castView(view, R.id.m_cover_img, "field 'coverImg'", ImageView.class);
    coverImgView = view;
    // A debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // m_title is bound only for clicks; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.m_title, "method 'onClick'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_work_type, "method 'onClick'");
    workTypeView = view;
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
    view = Utils.findRequiredView(source, R.id.m_voice, "method 'onClick'");
    voiceView = view;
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
    AudioUploadActivity target = this.target;
    // The first call clears target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;

    coverImgView.setOnClickListener(null);
    coverImgView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    workTypeView.setOnClickListener(null);
    workTypeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
