/*
 * Holds the most recent waveform and FFT byte arrays and schedules a redraw each time one arrives.
 * onDraw hands each array that is not null to every added Renderer, together with a rect covering
 * the whole view. Renderers are drawn in the order they were added.
 */
package com.lanlelin.wtch.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio visualisation: keeps the latest frame of waveform/FFT data, which the added Renderers draw. Data may come
 * in on any thread.
 */
public class VisualizerView extends View {

    /**
     * Iterated in onDraw in insertion order, so a later renderer paints over an earlier one.
     */
    private final List<Renderer> renderers = new ArrayList<>();
    /**
     * Reused on every draw and reset to the view's current bounds, so no Rect is allocated per
     * frame.
     */
    private final Rect rect = new Rect();
    /**
     * volatile so that an array set on a capture thread is visible to onDraw on the UI thread. It
     * stays null until the first capture, and that kind of render is skipped until then.
     */
    private volatile byte[] waveform;
    private volatile byte[] fft;

    public VisualizerView(Context context) {
        this(context, null);
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addRenderer(Renderer renderer) {
        if (renderer != null) {
            renderers.add(renderer);
        }
    }

    /**
     * Waveform capture from android.media.audiofx.Visualizer.
     */
    public void updateVisualizer(byte[] bytes) {
        waveform = bytes;
        // postInvalidate rather than invalidate, because captures may arrive off the UI thread.
        postInvalidate();
    }

    /**
     * FFT capture from android.media.audiofx.Visualizer.
     */
    public void updateVisualizerFFT(byte[] bytes) {
        fft = bytes;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        // Each field is read once into a local, so the null check and the render calls see the
        // same array even if a new capture replaces the field mid-draw.
        byte[] waveformData = waveform;
        byte[] fftData = fft;
        for (Renderer renderer : renderers) {
            if (waveformData != null) {
                renderer.render(canvas, waveformData, rect);
            }
            if (fftData != null) {
                renderer.renderFFT(canvas, fftData, rect);
            }
        }
    }
}
