/*
 * Wires the comment list screen's views into CommentListActivity's fields and sends clicks on the
 * actions view to its click method. unbind reverses both, after which the activity's view fields
 * are null and must not be used.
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

public class CommentListActivity_ViewBinding implements Unbinder {
    private CommentListActivity target;

    private View view7f0a02f0;

    /**
     * The one-argument form searches from the window's decor view, so every required ID must exist
     * somewhere in the activity's whole view tree.
     */
    public CommentListActivity_ViewBinding(CommentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
        this.target = target;

        View view;
        target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
        target.mInput = Utils.findRequiredViewAsType(source, R.id.m_input, "field 'mInput'", TextView.class);
        // ButterKnife's required lookup throws if the ID is absent, so a layout without m_actions
        // fails when binding rather than when clicked.
        view = Utils.findRequiredView(source, R.id.m_actions, "method 'click'");
        view7f0a02f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListContainer = null;
        target.mList = null;
        target.mInput = null;

        view7f0a02f0.setOnClickListener(null);
        view7f0a02f0 = null;
    }
}
