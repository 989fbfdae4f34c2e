/*
 * Draws a horizontal level bar whose filled length is a percentage of the view's width, coloured
 * by a left-to-right gradient. setWaveData clamps the level and invalidates the view. onDraw then
 * draws a rounded rectangle from the left edge. onMeasure records the width that both the bar
 * length and the gradient span depend on. The bar is drawn LUMP_HEIGHT pixels tall from the top,
 * whatever height the view is given.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lanlelin.wtch.R;

public class LiveAudioView extends View {

    private int mWidth;
    /**
     * Set in onMeasure and only read there for setMeasuredDimension.
     */
    private int mHeight = 10;

    private static final int LUMP_HEIGHT = 5;//柱状条高度
    private static final int LUMP_ROUND = 2;//柱状条圆角

    private Paint lumpPaint;
    private Context mContext;

    /**
     * Upper limit for setWaveData; values below zero are not clamped.
     */
    private int maxCount = 100;
    private int currentCount = 0;

    public LiveAudioView(Context context) {
        super(context);
        initView(context);
    }

    public LiveAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        //柱状条画笔
        lumpPaint = new Paint();
        lumpPaint.setAntiAlias(true);
        lumpPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置渐变色
        lumpPaint.setShader(getLinearGradient());
        // The bar width is mWidth * currentCount / 100 in integer math, multiplied first so small
        // levels don't truncate to zero. For example, width 300 and level 45 give 135 pixels, and
        // level 100 fills the width.
        canvas.drawRoundRect(0, 0, mWidth * currentCount / 100, LUMP_HEIGHT, LUMP_ROUND, LUMP_ROUND, lumpPaint);
    }


    public void setWaveData(int currentCount) {
        // Clamping to maxCount keeps the bar within the width; invalidate schedules onDraw with
        // the new level.
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;
        this.invalidate();
    }

    /**
     * 设置渐变色
     */
    private LinearGradient getLinearGradient() {
        // 渐变色颜色数组
        int[] colors = new int[]{mContext.getResources().getColor(R.color.trtcvoiceroom_color_msg_2),
                mContext.getResources().getColor(R.color.trtcvoiceroom_color_msg_7),
                mContext.getResources().getColor(R.color.trtcvoiceroom_color_msg_6)};
        //颜色渐变点位置
        float[] position = new float[]{0, (float) 0.8, 1};
        //着色器
        LinearGradient rectGradient = new LinearGradient(0, 0, mWidth, 0,
                colors, position, Shader.TileMode.REPEAT);
        return rectGradient;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        /**
         * AT_MOST:对应 wrap_content
         * EXACTLY:对应 match_parent 或者定值
         */
        //设置宽的大小
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            // Exact and wrap_content widths both take the full offered width, since the bar and
            // gradient scale to mWidth. UNSPECIFIED gives zero width, so nothing is drawn.
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }


        //设置高的大小
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // A wrapping or unbounded height shrinks to the bar's own height; an exact height is
            // used as given.
            mHeight = LUMP_HEIGHT;
        } else {
            mHeight = heightSize;
        }

        setMeasuredDimension(mWidth, mHeight);
    }
}
