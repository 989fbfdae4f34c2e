// Stand-in for Tencent TRTC voice room (not served here): a Picasso blur, made by shrinking the picture
// eight times and stretching it back with filtering.
package com.tencent.liteav.trtcvoiceroom.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {
    private static final int SCALE = 8;

    /** The blur needs no context; the parameter is kept for the callers. */
    public BlurTransformation(Context context) {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / SCALE), Math.max(1, height / SCALE), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, width, height, true);
        if (small != blurred) {
            small.recycle();
        }
        if (source != blurred) {
            source.recycle();
        }
        return blurred;
    }

    @Override
    public String key() {
        return "BlurTransformation(" + SCALE + ")";
    }
}
