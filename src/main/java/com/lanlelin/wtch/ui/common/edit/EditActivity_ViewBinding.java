/*
 * Binds EditActivity's seven view fields from the layout and sends clicks on the area and birthday
 * inputs to its click method. It keeps those two views so unbind can detach their listeners. After
 * unbind the activity's fields are null, and a second unbind throws.
 */
package com.lanlelin.wtch.ui.common.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class EditActivity_ViewBinding implements Unbinder {
    private EditActivity target;

    private View view7f0a02f4;
    private View view7f0a0306;

    /**
     * Searching from the decor view covers the whole window, including the navigation bar.
     */
    public EditActivity_ViewBinding(EditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditActivity_ViewBinding(final EditActivity target, View source) {
        this.target = target;

        View view;
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
        target.mInputPanel = Utils.findRequiredViewAsType(source, R.id.m_input_panel, "field 'mInputPanel'", FrameLayout.class);
        target.mTextInput = Utils.findRequiredViewAsType(source, R.id.m_text_input, "field 'mTextInput'", EditText.class);
        // One lookup serves both the field and the click handler. castView checks the type, and
        // the view is kept in view7f0a02f4 for unbind.
        view = Utils.findRequiredView(source, R.id.m_area_input, "field 'mAreaInput' and method 'click'");
        target.mAreaInput = Utils.castView(view, R.id.m_area_input, "field 'mAreaInput'", TextView.class);
        view7f0a02f4 = view;
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks until it re-enables itself
        // after the current one, so a fast double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_birthday_input, "field 'mBirthdayInput' and method 'click'");
        target.mBirthdayInput = Utils.castView(view, R.id.m_birthday_input, "field 'mBirthdayInput'", TextView.class);
        view7f0a0306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // mTips does not depend on the clickable views. The binding order only decides which
        // missing ID is reported first.
        target.mTips = Utils.findRequiredViewAsType(source, R.id.m_tips, "field 'mTips'", TextView.class);
    }

    @Override
    public void unbind() {
        EditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.navigationBar = null;
        target.mInputPanel = null;
        target.mTextInput = null;
        target.mAreaInput = null;
        target.mBirthdayInput = null;
        target.mTips = null;

        // Listeners capture target, so they are removed so the kept views no longer reach the
        // activity after unbind.
        view7f0a02f4.setOnClickListener(null);
        view7f0a02f4 = null;
        view7f0a0306.setOnClickListener(null);
        view7f0a0306 = null;
    }
}
