/*
 * Connects a CommentDialogActivity to its views. The constructor looks up the refresh container,
 * the list, the input text and the total-count text into the activity's fields. It then puts
 * debouncing click listeners on three views (actions, container and close button), and all three
 * call the activity's click method. unbind clears those fields, detaches each listener and
 * releases the held views, and it is allowed only once after construction.
 */
package com.lanlelin.wtch.ui.common.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDialogActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to refuse a second call.
   */
  private CommentDialogActivity target;

  private View view2131362544;

  private View view2131362601;

  private View view2131362593;

  public CommentDialogActivity_ViewBinding(CommentDialogActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDialogActivity_ViewBinding(final CommentDialogActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing or the view has another
    // type.
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.m_input, "field 'mInput'", TextView.class);
    target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.m_total_count, "field 'mTotalCount'", TextView.class);
    // The quoted method name appears in the error if this view is missing.
    view = Utils.findRequiredView(source, R.id.m_actions, "method 'click'");
    view2131362544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_container, "method 'click'");
    view2131362601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_close_btn, "method 'click'");
    view2131362593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDialogActivity target = this.target;
    // Throwing here keeps a double unbind from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListContainer = null;
    target.mList = null;
    target.mInput = null;
    target.mTotalCount = null;

    // Listeners are cleared before the references are dropped, so these views stop calling into
    // the activity.
    view2131362544.setOnClickListener(null);
    view2131362544 = null;
    view2131362601.setOnClickListener(null);
    view2131362601 = null;
    view2131362593.setOnClickListener(null);
    view2131362593 = null;
  }
}
