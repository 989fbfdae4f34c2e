/*
 * Draws one vertical bar per group of FFT bins, symmetric about the view's middle.
 */
package com.lanlelin.wtch.view.wave;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * FFT bar graph whose bars grow up and down alike from the horizontal centre line.
 */
public class CenterBarGraphRenderer extends Renderer {

    private final int divisions;
    private final Paint paint;

    public CenterBarGraphRenderer(int divisions, Paint paint) {
        this.divisions = divisions;
        this.paint = paint;
    }

    @Override
    public void renderFFT(Canvas canvas, byte[] fft, Rect rect) {
        // fft.length / 2 is the number of bins; for example, 1024 bytes with divisions 16 gives 32
        // bars, and fewer bins than divisions draw nothing.
        int bars = fft.length / 2 / divisions;
        if (bars == 0) {
            return;
        }
        float center = rect.height() / 2f;
        for (int i = 0; i < bars; i++) {
            float x = rect.width() * (i + 0.5f) / bars;
            // The half-length is the bin's dB share of MAX_DB, capped at the full half-height, so
            // 22.5 dB fills half of it.
            float half = center * Math.min(magnitudeDb(fft, i * divisions + 1) / BarGraphRenderer.MAX_DB, 1f);
            canvas.drawLine(x, center - half, x, center + half, paint);
        }
    }
}
