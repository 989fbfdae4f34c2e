package com.lanlelin.wtch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn as a square on a white disc, sized at 64% of the height the parent offers.
 */
public class MyWheelImg extends AppCompatImageView {


    public MyWheelImg(Context context) {
        super(context);
    }

    public MyWheelImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWheelImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int mSize; //最终View的宽高

    /**
     * 重写onMeasure，宽高均按父容器给定高度的64%精确测量
     *
     * @param widthMeasureSpec  The horizontal space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link android.view.View.MeasureSpec}.
     * @param heightMeasureSpec The vertical space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link android.view.View.MeasureSpec}.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Multiplying before dividing keeps integer precision: a height of 500 gives 64 * 500 /
        // 100 = 320.
        mSize = 64 * mSize / 100; //宽高为父容器高度的64%
        // Both specs are EXACTLY, so the width the parent offers is ignored and the view is always
        // square.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(mSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mSize, View.MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画整个圆形背景
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.rgb(255, 255, 255));
        // The disc fills the mSize square from the origin, which matches the view only because
        // onMeasure forced both sides to mSize. It is drawn before super.onDraw so the image lands
        // on top of it.
        canvas.drawArc(0, 0, mSize, mSize, 0, 360, true, mPaint);
        super.onDraw(canvas);
    }

}
