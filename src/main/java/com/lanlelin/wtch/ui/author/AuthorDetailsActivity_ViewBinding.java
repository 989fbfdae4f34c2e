/*
 * Binds the activity's view fields and its click handler to a view tree using ButterKnife helpers.
 * Each id is looked up in the source view, cast where a field needs it, and given a debouncing
 * listener that forwards to the activity's click method. The click views found here are kept so
 * that unbind can remove their listeners. unbind may run only once; a second call throws.
 */
package com.lanlelin.wtch.ui.author;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.google.android.material.appbar.AppBarLayout;

public class AuthorDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind is detected.
     */
    private AuthorDetailsActivity target;

    /**
     * Held only so that unbind can detach the listeners; the fields on the activity are cleared
     * separately.
     */
    private View mBtn1View;
    private View mBtn2View;
    private View mFansItemView;
    private View mFollowItemView;
    private View mLikeItemView;
    private View mMoreBtnView;
    private View mBackBtnView;

    public AuthorDetailsActivity_ViewBinding(AuthorDetailsActivity target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    public AuthorDetailsActivity_ViewBinding(final AuthorDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent,
        // and castView does the same if the view is not a RadioButton.
        view = Utils.findRequiredView(source, R.id.m_btn_1, "field 'mBtn1' and method 'click'");
        target.mBtn1 = Utils.castView(view, R.id.m_btn_1, "field 'mBtn1'", RadioButton.class);
        mBtn1View = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap does not, for example, open two more dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_btn_2, "field 'mBtn2' and method 'click'");
        target.mBtn2 = Utils.castView(view, R.id.m_btn_2, "field 'mBtn2'", RadioButton.class);
        mBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These three views have no click handler and are only looked up and cast; all are
        // required, so a missing one stops binding.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.m_avatar, "field 'mAvatar'", ImageView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.m_page, "field 'viewPager'", ViewPager.class);
        // This id and the ones below it only route clicks into click, so no activity field is set
        // for them.
        view = Utils.findRequiredView(source, R.id.m_fans_item, "method 'click'");
        mFansItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_follow_item, "method 'click'");
        mFollowItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_like_item, "method 'click'");
        mLikeItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_more_btn, "method 'click'");
        mMoreBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_back_btn, "method 'click'");
        mBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears target first, so any later call sees null and throws. It then nulls the
        // activity's view fields and removes each stored listener, so the views no longer call
        // into the activity.
        AuthorDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtn1 = null;
        target.mBtn2 = null;
        target.mAvatar = null;
        target.appBar = null;
        target.viewPager = null;

        mBtn1View.setOnClickListener(null);
        mBtn1View = null;
        mBtn2View.setOnClickListener(null);
        mBtn2View = null;
        mFansItemView.setOnClickListener(null);
        mFansItemView = null;
        mFollowItemView.setOnClickListener(null);
        mFollowItemView = null;
        mLikeItemView.setOnClickListener(null);
        mLikeItemView = null;
        mMoreBtnView.setOnClickListener(null);
        mMoreBtnView = null;
        mBackBtnView.setOnClickListener(null);
        mBackBtnView = null;
    }
}
