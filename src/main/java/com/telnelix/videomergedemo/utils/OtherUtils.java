/*
 * Screen-size helpers read from the context's display metrics.
 */
package com.telnelix.videomergedemo.utils;

import android.content.Context;

public class OtherUtils {

    /**
     * Screen width in pixels.
     */
    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds instead of truncating: 60 dp at density 1.33 gives
        // 79.8, which becomes 80, not 79.
        return (int) (dpValue * scale + 0.5f);
    }
}
