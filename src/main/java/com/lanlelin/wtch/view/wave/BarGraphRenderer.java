package com.lanlelin.wtch.view.wave;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * FFT bar graph: one vertical line every divisions frequency points, growing in from the bottom edge (from the
 * top edge when top is true).
 */
public class BarGraphRenderer extends Renderer {

    /**
     * Largest dB value a bin can reach (8-bit real and imaginary parts).
     */
    static final float MAX_DB = 45f;

    private final int divisions;
    private final Paint paint;
    private final boolean top;

    public BarGraphRenderer(int divisions, Paint paint, boolean top) {
        this.divisions = divisions;
        this.paint = paint;
        this.top = top;
    }

    @Override
    public void renderFFT(Canvas canvas, byte[] fft, Rect rect) {
        int bars = fft.length / 2 / divisions;
        if (bars == 0) {
            return;
        }
        for (int i = 0; i < bars; i++) {
            float x = rect.width() * (i + 0.5f) / bars;
            float height = rect.height() * Math.min(magnitudeDb(fft, i * divisions + 1) / MAX_DB, 1f);
            if (top) {
                canvas.drawLine(x, 0, x, height, paint);
            } else {
                canvas.drawLine(x, rect.height(), x, rect.height() - height, paint);
            }
        }
    }
}
