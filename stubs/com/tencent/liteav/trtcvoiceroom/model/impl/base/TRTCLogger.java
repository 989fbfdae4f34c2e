// Stand-in for Tencent TRTC voice room (not served here): logging to logcat.
package com.tencent.liteav.trtcvoiceroom.model.impl.base;

import android.util.Log;

public class TRTCLogger {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
