/*
 * Reserves vertical space equal to the height returned by SystemUtils.getSystemBarHeight, by
 * adding one empty, full-width child FrameLayout when the view is constructed.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanlelin.wtch.util.SystemUtils;

public class MyStatusBarPlaceholder extends FrameLayout {


    public MyStatusBarPlaceholder(Context context) {
        super(context);
        init();
    }

    public MyStatusBarPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyStatusBarPlaceholder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MyStatusBarPlaceholder(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    public void init() {

        // Each constructor runs init once, so a single spacer is added; another public call to
        // init adds a second spacer.
        FrameLayout statusBar = new FrameLayout(getContext());

        // The height is read once here into the child's layout params; later changes to the bar
        // height are not picked up.
        FrameLayout.LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SystemUtils.getSystemBarHeight(getContext()));

        statusBar.setLayoutParams(params);

        addView(statusBar);

    }
}
