/*
 * Glide bitmap transformation that copies the source and blurs it with RenderScript, whose blur
 * radius is limited to 25. Larger radii are split into several full-strength passes plus one
 * remainder pass. Equality and the disk cache key depend only on the radius, so each radius is
 * cached separately.
 */
package com.lanlelin.wtch.module.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

/**
 * An {@link BitmapTransformation} which blurs the bitmap around a fixed radius.
 *
 */
public class MyBlurTransformation extends BitmapTransformation {

    private static final String ID = "com.lanlelin.wtch.module.glide.MyBlurTransformation.1";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private static final int VERSION = 1;

    /**
     * The default of 25 is always replaced by the constructor argument.
     */
    private int radius = 25;

    public MyBlurTransformation(int mRadius) {
        this.radius = mRadius;
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        // The pooled ARGB_8888 copy keeps the source's own dimensions. outWidth and outHeight are
        // not used.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        // Example: radius 60 gives 60 / 25 = 2 passes at 25, then 60 % 25 = 10 for a third pass.
        // Radius 0 returns the unblurred copy.
        for (int i = 0; i < radius / 25; i++) {
            bitmap = ImageUtils.renderScriptBlur(bitmap, 25);
        }
        if (radius % 25 != 0) {
            // 需要剩余模糊
            bitmap = ImageUtils.renderScriptBlur(bitmap, radius % 25);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MyBlurTransformation) {
            MyBlurTransformation other = (MyBlurTransformation) o;
            // Two instances are equal whenever their radii match.
            return other.radius == radius;
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Appending the radius to the ID keeps cache entries for different radii apart.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return 1863716124;
    }

    @Override
    public String toString() {
        return "CircleBorderTransformation()";
    }
}
