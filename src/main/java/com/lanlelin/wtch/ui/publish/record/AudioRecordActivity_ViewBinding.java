/*
 * Binds the five clickable views of AudioRecordActivity. It stores the cover image in the
 * activity's coverImg field and sends each view's debounced click to the activity's onClick.
 * unbind releases those references and may be called only once.
 */
package com.lanlelin.wtch.ui.publish.record;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class AudioRecordActivity_ViewBinding implements Unbinder {
  private AudioRecordActivity target;

  private View coverImgView;

  private View titleView;

  private View workTypeView;

  private View nextView;

  private View voiceView;

  /**
   * Binds against the activity's window decor view, so the layout must already be set.
   */
  public AudioRecordActivity_ViewBinding(AudioRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioRecordActivity_ViewBinding(final AudioRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names what needed it, for the error
    // message.
    view = Utils.findRequiredView(source, R.id.m_cover_img, "field 'coverImg' and method 'onClick'");
    target.coverImg = Utils.castView(view, R.id.m_cover_img, "field 'coverImg'", ImageView.class);
    coverImgView = view;
    // The debouncing listener drops clicks that arrive too close together before calling onClick.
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
  public void unbind() {
    AudioRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's field and every listener so the views no longer hold the activity.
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
