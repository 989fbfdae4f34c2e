/*
 * Frame layout that can derive one side from the other. A width ratio sets the width from the
 * measured height, and a height ratio sets the height from the width. With neither set, it
 * measures like a plain FrameLayout.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanlelin.wtch.R;

public class RatioFrameView extends FrameLayout {

    /**
     * -1 marks a ratio as unset, and only values above zero take effect.
     */
    private float mWidthRatio = -1;
    private float mHeightRatio = -1;


    public RatioFrameView(Context context) {
        this(context, null);
    }

    public RatioFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RatioFrameView);
        // Reads by raw index, so in the declared styleable index 0 must be the height ratio and
        // index 1 the width ratio.
        mHeightRatio = typedArray.getFloat(0, mHeightRatio);
        mWidthRatio = typedArray.getFloat(1, mWidthRatio);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Setting both ratios, whether from XML or through the setters, fails at the next measure
        // pass.
        if (mHeightRatio > 0 && mWidthRatio > 0) {
            throw new RuntimeException("高度和宽度不能同时设置百分比！！");
        }
        if (mWidthRatio > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // The cast truncates: a height of 300 with ratio 1.5 gives width 450, and with ratio
            // 0.333 gives 99.
            int width = (int) (height * mWidthRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else if (mHeightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * mHeightRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public float getmWidthRatio() {
        return mWidthRatio;
    }

    /**
     * The setters do not request a new layout, so a change shows only after the next measure pass.
     */
    public void setmWidthRatio(float mWidthRatio) {
        this.mWidthRatio = mWidthRatio;
    }

    public float getmHeightRatio() {
        return mHeightRatio;
    }

    public void setmHeightRatio(float mHeightRatio) {
        this.mHeightRatio = mHeightRatio;
    }
}
