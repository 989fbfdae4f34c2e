package com.lanlelin.wtch.view.wave;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Base class of VisualizerView's renderers: waveform data and FFT data each have a drawing entry, and a subclass
 * implements only the one it uses.
 */
public abstract class Renderer {

    /**
     * waveform holds unsigned 8-bit samples as delivered by android.media.audiofx.Visualizer.
     */
    public void render(Canvas canvas, byte[] waveform, Rect rect) {
    }

    /**
     * fft holds Visualizer FFT output: fft[0] and fft[1] are the DC and Nyquist real parts, then
     * real/imaginary pairs for each frequency.
     */
    public void renderFFT(Canvas canvas, byte[] fft, Rect rect) {
    }

    /**
     * Magnitude in dB of frequency bin k (k >= 1), 0 when silent.
     */
    protected static float magnitudeDb(byte[] fft, int k) {
        int index = 2 * k;
        if (index + 1 >= fft.length) {
            return 0;
        }
        float re = fft[index];
        float im = fft[index + 1];
        float magnitude = re * re + im * im;
        return magnitude > 1 ? (float) (10 * Math.log10(magnitude)) : 0;
    }
}
