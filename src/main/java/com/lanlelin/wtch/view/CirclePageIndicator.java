/*
 * Draws a centred row of dot images and marks one page as selected. setSize rebuilds the dots from
 * a single drawable. setSelected moves the selected state from the previously marked dot to a new
 * one, and the drawable's selected state shows the difference. The constructors start with five
 * dots and the first one selected.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.util.SystemUtils;

public class CirclePageIndicator extends LinearLayout {

    private int totalSize;
    /**
     * Index of the dot now in selected state; setSelected clears this dot before it marks the
     * next.
     */
    private int currentSelected = 0;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setGravity(Gravity.CENTER);
        setSize(5);
        setSelected(0);
    }

    /**
     * Rebuilds every dot. currentSelected goes back to the first dot here.
     */
    public void setSize(int size) {
        totalSize = size;
        currentSelected = 0;
        removeAllViewsInLayout();
        // Each dot is 10dp square, converted to pixels for the current screen density.
        int iconMarinSize = SystemUtils.dp2px(getContext(), 10.0F);
        for (int i = 0; i < size; i++) {
            ImageView img = new ImageView(getContext());
            img.setImageDrawable(getResources().getDrawable(R.drawable.bg_pager_indicator));
            LayoutParams layoutParams = new LayoutParams(iconMarinSize, iconMarinSize);
            //设置外边距，否则点太多会看起来很挤
            layoutParams.setMargins(10, 10, 10, 10);
            img.setLayoutParams(layoutParams);
            addView(img);
        }
    }

    /**
     * loc must lie in 0..totalSize-1 after setSize. For example, after setSize(3), setSelected(2)
     * unselects dot 0, selects dot 2 and leaves currentSelected at 2.
     */
    public void setSelected(int loc){

        ((ImageView)getChildAt(currentSelected)).setSelected(false);
        ((ImageView)getChildAt(loc)).setSelected(true);
        currentSelected = loc;

    }
}
