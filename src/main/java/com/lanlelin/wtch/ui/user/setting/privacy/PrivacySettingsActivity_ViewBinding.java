/*
 * Binds PrivacySettingsActivity to its layout: it looks up the navigation bar and four row views
 * in a root view, stores the bar into the activity's field, and sends clicks on each row to the
 * activity's click method. References to the row views are kept so unbind can detach their
 * listeners.
 */
package com.lanlelin.wtch.ui.user.setting.privacy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
    private PrivacySettingsActivity target;

    private View view7f0a036a;
    private View view7f0a0369;
    private View view7f0a03fc;
    private View view7f0a038b;

    public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target) {
        // Uses the window's decor view as root so the lookups search the whole activity hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the given description if the layout has no view with that id.
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
        view = Utils.findRequiredView(source, R.id.m_listen_pubic_item, "method 'click'");
        view7f0a036a = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one's post has
        // run, across all bound views, so a double tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_listen_privacy_item, "method 'click'");
        view7f0a0369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_who_send_me_item, "method 'click'");
        view7f0a03fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_no_listen_work_item, "method 'click'");
        view7f0a038b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacySettingsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationBar = null;

        // Detaching listeners keeps the views from calling into a finished activity.
        view7f0a036a.setOnClickListener(null);
        view7f0a036a = null;
        view7f0a0369.setOnClickListener(null);
        view7f0a0369 = null;
        view7f0a03fc.setOnClickListener(null);
        view7f0a03fc = null;
        view7f0a038b.setOnClickListener(null);
        view7f0a038b = null;
    }
}
