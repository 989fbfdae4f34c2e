/*
 * Draws a square indicator overlay. onMeasure makes the view a square as tall as the parent's
 * height. onDraw paints a small red dot on the diagonal toward the bottom-left corner, plus a red
 * line from that dot to the center. The dot's offset from the edges is derived from mSize, so
 * drawing relies on a measure pass having set it first.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.hutool.core.convert.Convert;

import com.lanlelin.wtch.util.SystemUtils;

public class MyWheelPoint extends View {

    public MyWheelPoint(Context context) {
        super(context);
    }

    public MyWheelPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWheelPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyWheelPoint(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Dot diameter of 7dp in pixels. A field initializer runs after the View constructor, so
     * getContext() is already available here.
     */
    int hegiht = SystemUtils.dp2px(getContext(), 7);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPointerLine(canvas);
    }

    private int mSize; //最终View的宽高

    /**
     * 重写onMeasure，宽高均按父容器给定的高度精确测量
     *
     * @param widthMeasureSpec  The horizontal space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link View.MeasureSpec}.
     * @param heightMeasureSpec The vertical space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link View.MeasureSpec}.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mSize = View.MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(mSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mSize, View.MeasureSpec.EXACTLY));
    }

    private void drawPointerLine(Canvas canvas) {
        double acosAngle = Math.sin(Math.toRadians(45.0));
        // Offset of the dot from the left and bottom edges, about 0.207 of mSize. For mSize 200:
        // 200 / 0.7071 = 282.84, minus 200 is 82.84, halved is about 41.
        int xychange = Convert.toInt(0.5 * (mSize / acosAngle - mSize));

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.rgb(255, 84, 84));
        canvas.drawArc(xychange, mSize - xychange, xychange + hegiht, mSize - xychange - hegiht, 0, 360, true, mPaint);

        // The integer division happens before the float conversion, so an odd size such as 201
        // gives a center of 100.
        float mCenterX = mSize / 2;
        float mCenterY = mSize / 2;

        mPaint.setStrokeWidth(3);
        mPaint.setStyle(Paint.Style.STROKE);
        // The line ends at the dot's center, and hegiht / 2 also uses integer division.
        float endX = xychange + hegiht / 2;
        float endY = mSize - xychange - hegiht / 2;
        canvas.drawLine(endX, endY, mCenterX, mCenterY, mPaint);
    }

}
