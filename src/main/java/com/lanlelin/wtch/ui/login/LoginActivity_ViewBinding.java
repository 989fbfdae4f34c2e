/*
 * Binds LoginActivity's views and click handlers from a view hierarchy and later releases them.
 * The constructor looks up each required view by id and stores eleven of them in the activity's
 * fields. It also attaches a debouncing click listener to seven views, and every listener forwards
 * to target.onClick. Each view that carries a listener is also kept in a view7f0a… field so unbind
 * can detach it. unbind may run once: it clears the activity's fields first, then the listeners.
 */
package com.lanlelin.wtch.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private LoginActivity target;

    /**
     * Views with listeners are held here rather than read back from target, because btn_login,
     * tv_right, agreement_view, btn_fwxy and btn_ysxy have no matching field on the activity.
     */
    private View view7f0a00c9;

    private View view7f0a0077;

    private View view7f0a05f6;

    private View view7f0a00c8;

    private View view7f0a00c3;

    private View view7f0a00c2;

    private View view7f0a00d7;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The window's decor view is used as the root, so every id below is searched across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if source has no view with this id, and
        // the quoted text names the field and method in that message; this one view both fills
        // mForgetPsBtn and receives a click listener.
        view = Utils.findRequiredView(source, R.id.btn_forget_ps, "field 'mForgetPsBtn' and method 'onClick'");
        // castView throws if the found view is not a TextView, so a layout change of this view's
        // type fails here at bind time.
        target.mForgetPsBtn = Utils.castView(view, R.id.btn_forget_ps, "field 'mForgetPsBtn'", TextView.class);
        view7f0a00c2 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap reaches onClick once; the clicked view is passed on so onClick can tell the
        // buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call; views bound this
        // way get no listener, so unbind only has to clear their fields.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login_wx, "field 'loginWxBtn' and method 'onClick'");
        target.loginWxBtn = Utils.castView(view, R.id.btn_login_wx, "field 'loginWxBtn'", LinearLayout.class);
        view7f0a00c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etLoginMobile'", EditText.class);
        target.mLoginAccount = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'mLoginAccount'", LinearLayout.class);
        target.mLoginMc = Utils.findRequiredViewAsType(source, R.id.et_login_mc, "field 'mLoginMc'", LinearLayout.class);
        target.titleCodeView = Utils.findRequiredViewAsType(source, R.id.title_code_view, "field 'titleCodeView'", LinearLayout.class);
        target.titleMCView = Utils.findRequiredViewAsType(source, R.id.title_mc_view, "field 'titleMCView'", LinearLayout.class);
        target.etTextCode = Utils.findRequiredViewAsType(source, R.id.et_txt_code, "field 'etTextCode'", EditText.class);
        // Only a click handler is wanted for this view, so it is not stored on the activity, only
        // in view7f0a00c8 for unbind.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        view7f0a00c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        view7f0a05f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement_view, "method 'onClick'");
        view7f0a0077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fwxy, "method 'onClick'");
        view7f0a00c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ysxy, "method 'onClick'");
        view7f0a00d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the instance field can be cleared before the activity's
        // fields are.
        LoginActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mForgetPsBtn = null;
        target.mTitleView = null;
        target.mContainer = null;
        target.loginWxBtn = null;
        target.toolbar = null;
        target.etLoginMobile = null;
        target.mLoginAccount = null;
        target.mLoginMc = null;
        target.titleCodeView = null;
        target.titleMCView = null;
        target.etTextCode = null;

        // Setting each listener to null drops that anonymous listener's reference to the activity,
        // then the held view itself is released.
        view7f0a00c2.setOnClickListener(null);
        view7f0a00c2 = null;
        view7f0a00c9.setOnClickListener(null);
        view7f0a00c9 = null;
        view7f0a00c8.setOnClickListener(null);
        view7f0a00c8 = null;
        view7f0a05f6.setOnClickListener(null);
        view7f0a05f6 = null;
        view7f0a0077.setOnClickListener(null);
        view7f0a0077 = null;
        view7f0a00c3.setOnClickListener(null);
        view7f0a00c3 = null;
        view7f0a00d7.setOnClickListener(null);
        view7f0a00d7 = null;
    }
}
