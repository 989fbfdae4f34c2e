/*
 * Draws a square dial: four concentric circles and 120 tick marks 3 degrees apart, plus a
 * translucent fill inside the second circle when light is set. onMeasure forces both sides to the
 * height spec, and onDraw recomputes the ring insets from that size before each paint.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MyWheel extends View {

    /**
     * Side length in pixels, taken from the height measure spec; every inset and tick position is
     * derived from it.
     */
    private int mSize;
    private int size1,size2,size3;
    private int pointFix;
    /**
     * When true, drawArc first fills the area inside the size1 ring.
     */
    private boolean light=false;

    public MyWheel(Context context) {
        super(context);
    }

    public MyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyWheel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        init();
        drawArc(canvas);
        drawPointerLine(canvas);
    }

    protected void onMeasure(int paramInt1, int paramInt2) {
        // The width spec is ignored; the size of the height spec becomes both dimensions with
        // EXACTLY mode, so the measured view is square.
        this.mSize = MeasureSpec.getSize(paramInt2);
        super.onMeasure(MeasureSpec.makeMeasureSpec(this.mSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(this.mSize, MeasureSpec.EXACTLY));
    }

    public void setLight(boolean light){
        this.light=light;
        // invalidate schedules onDraw, which then redraws with or without the fill.
        this.invalidate();
    }

    private void init() {

        // Insets as percentages of mSize. Example: mSize 300 gives size1 9, size2 27, size3 54 and
        // pointFix 5; integer division truncates, so mSize 20 gives size1 0.
        this.size1 = (3 * this.mSize / 100);
        this.size2 = (9 * this.mSize / 100);
        this.size3 = (18 * this.mSize / 100);
        this.pointFix = (this.size2 / 5);
    }

    private void drawArc(Canvas canvas) {

        Paint paint= new Paint();
        paint.setAntiAlias(true);

        // 点亮时填充内圈底色
        if (light) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(33,255,218,50));
            canvas.drawArc(size1, size1, this.mSize - size1, this.mSize - size1, 0, 360, true, paint);
        }

        paint.setColor(Color.rgb(151, 151, 151));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f);
        // Each circle is a full 360-degree arc in a box inset equally on all sides, so its radius
        // is mSize/2 minus the inset.
        canvas.drawArc(0, 0, this.mSize, this.mSize, 0, 360, true, paint);
        paint.setStrokeWidth(3.0f);
        canvas.drawArc(size1, size1, this.mSize - size1, this.mSize - size1, 0, 360, true, paint);
        paint.setStrokeWidth(1);
        canvas.drawArc(size2, size2, this.mSize - size2, this.mSize - size2, 0, 360, true, paint);
        paint.setStrokeWidth(3.0f);
        canvas.drawArc(size3, size3, this.mSize - size3, this.mSize - size3, 0, 360, true, paint);
    }

    private void drawPointerLine(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f);
        paint.setColor(Color.rgb(151, 151, 151));
        // save and restore undo the 120 rotations; 120 steps of 3 degrees make one full turn.
        canvas.save();
        for (int i = 0; i < 120; i++) {
            // Every tenth tick, 12 in all, is thicker and longer, running from size1 to size2 +
            // pointFix. With mSize 300 that is y 9 to 32, while the minor ticks run from 14 to 22.
            if (i % 10 == 0) {
                paint.setStrokeWidth(3.0f);
                canvas.drawLine(this.mSize / 2, this.size1, this.mSize / 2, this.size2 + this.pointFix, paint);
            } else {
                paint.setStrokeWidth(1.0f);
                canvas.drawLine(this.mSize / 2, this.size1 + this.pointFix, this.mSize / 2, this.size2 - this.pointFix, paint);
            }
            // Rotates about the center, so the next tick is drawn at the same coordinates but 3
            // degrees further round.
            canvas.rotate(3, this.mSize / 2, this.mSize / 2);
        }
        canvas.restore();
    }
}
