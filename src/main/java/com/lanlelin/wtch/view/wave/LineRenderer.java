/*
 * Draws audio samples as connected line segments across the view, switching to flashPaint when the
 * average level is high and, optionally, shifting paint's colour a little on every frame.
 */
package com.lanlelin.wtch.view.wave;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Waveform line: drawn with flashPaint while the sound is loud; when cycleColor is true, paint's colour cycles
 * over time.
 */
public class LineRenderer extends Renderer {

    /**
     * Mean sample deviation (0–128) above which a frame counts as loud.
     */
    private static final float LOUD_AMPLITUDE = 32f;

    private final Paint paint;
    private final Paint flashPaint;
    private final boolean cycleColor;
    /**
     * Phase in radians for the colour cycle; it grows by 0.03 per rendered frame and is never
     * reset.
     */
    private float colorCounter = 0;

    public LineRenderer(Paint paint, Paint flashPaint, boolean cycleColor) {
        this.paint = paint;
        this.flashPaint = flashPaint;
        this.cycleColor = cycleColor;
    }

    @Override
    public void render(Canvas canvas, byte[] waveform, Rect rect) {
        if (waveform.length < 2) {
            return;
        }
        if (cycleColor) {
            cycleColor();
        }
        float amplitude = 0;
        // Four coordinates per segment, one segment between each pair of neighbouring samples.
        float[] points = new float[(waveform.length - 1) * 4];
        float center = rect.height() / 2f;
        for (int i = 0; i < waveform.length - 1; i++) {
            // Samples are unsigned: 128 is silence.
            int sample = (byte) (waveform[i] + 128);
            // Adding 128 and casting back to byte recentres a sample: unsigned 200 becomes 72 and
            // unsigned 128 becomes 0.
            int next = (byte) (waveform[i + 1] + 128);
            amplitude += Math.abs(sample);
            points[i * 4] = rect.width() * i / (float) (waveform.length - 1);
            points[i * 4 + 1] = center + sample * center / 128f;
            points[i * 4 + 2] = rect.width() * (i + 1) / (float) (waveform.length - 1);
            points[i * 4 + 3] = center + next * center / 128f;
        }
        amplitude /= waveform.length - 1;
        canvas.drawLines(points, amplitude > LOUD_AMPLITUDE ? flashPaint : paint);
    }

    private void cycleColor() {
        int alpha = Color.alpha(paint.getColor());
        // The channels follow sine waves offset by 2 radians; sin + 1 spans 0 to 2, so 128 times
        // it can reach 256, which the min calls cap at 255. Alpha is kept.
        int r = (int) Math.floor(128 * (Math.sin(colorCounter) + 1));
        int g = (int) Math.floor(128 * (Math.sin(colorCounter + 2) + 1));
        int b = (int) Math.floor(128 * (Math.sin(colorCounter + 4) + 1));
        paint.setColor(Color.argb(alpha, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255)));
        colorCounter += 0.03f;
    }
}
