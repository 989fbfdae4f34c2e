/*
 * Builds a styled alert from one layout whose title, message, buttons and footer are made visible
 * by their setters. init inflates the layout and caches its views. It wires the close button to
 * dismiss and the two buttons to their listeners, then sets the layout as the dialog's view on a
 * transparent window. Each setter returns this so calls can be chained. The footer and divider
 * appear as buttons are added, so setCancelBtn and setConfirmBtn can be called in either order.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanlelin.wtch.R;

public class MyAlertDialog extends AlertDialog {

    private ImageView mCloseBtn;
    private TextView mTitleView, mMsgView, mCancelBtn, mConfirmBtn;
    private LinearLayout mBodyView, mDividerLine, mFooter;

    public MyAlertDialog(Context context) {
        super(context);
        init();
    }

    public MyAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public MyAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        // Inflated without a parent; setView at the end of init hands the layout to the
        // AlertDialog.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.common_dialog_alert, null);

        mTitleView = contentView.findViewById(R.id.m_title);
        mMsgView = contentView.findViewById(R.id.m_message);
        mCancelBtn = contentView.findViewById(R.id.m_cancel_btn);
        mConfirmBtn = contentView.findViewById(R.id.m_confirm_btn);
        mBodyView = contentView.findViewById(R.id.m_body);
        mDividerLine = contentView.findViewById(R.id.m_divider_line);
        mFooter = contentView.findViewById(R.id.m_footer);
        mCloseBtn = contentView.findViewById(R.id.m_close_btn);

        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Cancel and confirm don't dismiss on their own; the listener receives the dialog and must
        // dismiss it if needed. With no listener, the tap does nothing.
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.action(MyAlertDialog.this);
                }
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.action(MyAlertDialog.this);
                }
            }
        });

        // The transparent window background lets only the inflated layout's own background and
        // shape show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setView(contentView);
    }

    /**
     * Takes a View visibility constant, such as View.GONE to hide the close button.
     */
    public MyAlertDialog setCloseVis(int vis) {
        mCloseBtn.setVisibility(vis);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        mMsgView.setText(msg);
        mMsgView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Set by setCancelBtn and read on each tap, so a later call replaces it.
     */
    private OnActionListener mCancelListener;

    public MyAlertDialog setCancelBtn(String msg, OnActionListener listener) {
        mCancelBtn.setText(msg);
        mCancelBtn.setVisibility(View.VISIBLE);
        mFooter.setVisibility(View.VISIBLE);
        mCancelListener = listener;
        // The divider appears only once both buttons are visible. For example, calling
        // setConfirmBtn then setCancelBtn shows it on the second call, and the matching check in
        // setConfirmBtn covers the reverse order.
        if (mConfirmBtn.getVisibility() == View.VISIBLE) {
            mDividerLine.setVisibility(View.VISIBLE);
        }
        return this;
    }

    private OnActionListener mConfirmListener;

    public MyAlertDialog setConfirmBtn(String msg, OnActionListener listener) {
        mConfirmBtn.setText(msg);
        mConfirmBtn.setVisibility(View.VISIBLE);
        mFooter.setVisibility(View.VISIBLE);
        mConfirmListener = listener;
        if (mCancelBtn.getVisibility() == View.VISIBLE) {
            mDividerLine.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Each call appends another child to the body container, and earlier children stay in place.
     */
    public MyAlertDialog setBodyView(View v) {
        mBodyView.addView(v);
        return this;
    }

    /**
     * Inflates layoutRes without a parent and appends it, like the View overload.
     */
    public MyAlertDialog setBodyView(int layoutRes) {
        View v = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        mBodyView.addView(v);
        return this;
    }

    /**
     * Callback for the cancel and confirm buttons; it receives this dialog so it can dismiss or
     * change it.
     */
    public interface OnActionListener {
        void action(MyAlertDialog dialog);
    }
}
