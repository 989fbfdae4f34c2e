/*
 * Links EmojiInputActivity's annotated fields to views in its layout and routes clicks on the
 * submit button and the background to the activity's click method. Each view is found by id and
 * cast to its field's type. Both clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears the activity's view fields and may run only once.
 */
package com.lanlelin.wtch.ui.common.emojiinput;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class EmojiInputActivity_ViewBinding implements Unbinder {
  private EmojiInputActivity target;

  private View view7f0a03d9;

  private View view7f0a0304;

  public EmojiInputActivity_ViewBinding(EmojiInputActivity target) {
    // With no root given, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EmojiInputActivity_ViewBinding(final EmojiInputActivity target, View source) {
    this.target = target;

    View view;
    target.mInput = Utils.findRequiredViewAsType(source, R.id.m_input, "field 'mInput'", EditText.class);
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.m_submit_btn, "field 'mSubmitBtn' and method 'click'");
    target.mSubmitBtn = Utils.castView(view, R.id.m_submit_btn, "field 'mSubmitBtn'", TextView.class);
    view7f0a03d9 = view;
    // DebouncingOnClickListener forwards a tap to click, so rapid repeated taps do not each
    // trigger it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.mEmoji = Utils.findRequiredViewAsType(source, R.id.m_emoji, "field 'mEmoji'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.m_bg, "method 'click'");
    view7f0a0304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EmojiInputActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;
    target.mSubmitBtn = null;
    target.mEmoji = null;

    // Listeners are removed so the views no longer refer back to the activity after unbinding.
    view7f0a03d9.setOnClickListener(null);
    view7f0a03d9 = null;
    view7f0a0304.setOnClickListener(null);
    view7f0a0304 = null;
  }
}
