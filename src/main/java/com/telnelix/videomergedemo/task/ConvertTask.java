/*
 * Runs one FFmpeg conversion as a Runnable through RxFFmpegInvoke, using the source, destination
 * and listener given to the constructor. The subscription relays finish, progress, cancel and
 * error events to the ConvertCompletionListener.
 */
package com.telnelix.videomergedemo.task;

import android.content.Context;

import com.telnelix.videomergedemo.inter.ConvertCompletionListener;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class ConvertTask implements Runnable {

    private Context context;
    private String srcPath;
    private String destPath;
    private ConvertCompletionListener completionListener;

    public ConvertTask(Context context, String srcPath, String destPath, ConvertCompletionListener completionListener) {
        this.context = context;
        this.completionListener = completionListener;
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    @Override
    public void run() {
        convert(context, completionListener, srcPath, destPath);
    }

    private void convert(Context context, ConvertCompletionListener completionListener, String srcPath, String destPath) {
        // Converts srcPath to destPath; the output format follows destPath's extension
        String[] command = new String[]{"ffmpeg", "-y", "-i", srcPath, destPath};
        try {
            // Subscribing starts the command; only onFinish passes destPath back, and -y lets
            // ffmpeg overwrite an existing file there.
            RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new RxFFmpegSubscriber() {
                @Override
                public void onFinish() {
                    completionListener.success(destPath);
                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    completionListener.progress(progress, progressTime);
                }

                @Override
                public void onCancel() {
                    // Cancellation reuses error with a fixed message, so callers tell it from a
                    // failure only by that text.
                    completionListener.error("已取消");
                }

                @Override
                public void onError(String message) {
                    completionListener.error(message);
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the command is only printed, so the listener is
            // never called in that case.
            e.printStackTrace();
        }

    }

}
