/*
 * Process-wide singleton that queues each conversion on one background thread. It relays every
 * ConvertTask callback through a main-looper Handler, so callers receive success, progress and
 * error on the UI thread. Each task's run starts only after the previous task's run has returned.
 */
package com.telnelix.videomergedemo.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telnelix.videomergedemo.inter.ConvertCompletionListener;
import com.telnelix.videomergedemo.task.ConvertTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * FFmpeg task manager: tasks run one by one on a background thread, results come back on the main thread.
 */
public class FfmpegManager {

    private static final FfmpegManager INSTANCE = new FfmpegManager();

    /**
     * A single worker serialises the tasks in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FfmpegManager getInstance() {
        return INSTANCE;
    }

    private FfmpegManager() {
    }

    /**
     * Converts srcPath into destPath; the format follows destPath's extension.
     */
    public void convertToMp3(Context context, String srcPath, String destPath, ConvertCompletionListener listener) {
        // Wraps the caller's listener so each callback is re-posted to the main handler. The
        // caller's listener is never invoked on the executor thread.
        executor.execute(new ConvertTask(context, srcPath, destPath, new ConvertCompletionListener() {
            @Override
            public void success(String path) {
                mainHandler.post(() -> listener.success(path));
            }

            @Override
            public void progress(int progress, long progressTime) {
                mainHandler.post(() -> listener.progress(progress, progressTime));
            }

            @Override
            public void error(String msg) {
                mainHandler.post(() -> listener.error(msg));
            }
        }));
    }
}
