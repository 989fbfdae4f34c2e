package com.lanlelin.wtch.module.bug;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

/**
 * Crash reporting: logs an uncaught exception, then hands it to the handler that was there before.
 */
public class BugUtils {

    private static final String TAG = "BugUtils";

    /**
     * Installs the handler once; later calls keep the first one.
     */
    public static void init(Context context) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CrashHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous));
    }

    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {

        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            LogUtils.eTag(TAG, "crash in thread " + t.getName(), e);
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        }
    }
}
