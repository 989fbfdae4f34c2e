// Stand-in for SmartRefreshLayout 1.x (not served here): a spinner and a line of text, the body of the classic header and footer.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ClassicsView extends LinearLayout {

    protected final ProgressBar mProgress;
    protected final TextView mTitle;

    public ClassicsView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(dp(20), dp(20)));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setPadding(dp(10), 0, 0, 0);
        addView(mTitle);
    }

    /** Shows the text, with the spinner turning while busy. */
    protected void show(String text, boolean busy) {
        mTitle.setText(text);
        mProgress.setVisibility(busy ? VISIBLE : GONE);
    }

    /** Sets the spinner's width and height in dp. */
    protected void setSpinnerSize(float size) {
        LayoutParams lp = (LayoutParams) mProgress.getLayoutParams();
        lp.width = lp.height = dp(size);
        mProgress.setLayoutParams(lp);
    }

    public View getView() {
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
