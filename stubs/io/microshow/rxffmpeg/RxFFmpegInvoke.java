// Stand-in for RxFFmpeg (not served here): native FFmpeg cannot run here. The one command the app builds,
// "ffmpeg -y -i <src> <dest>" (convert an audio file to the format of dest's extension), is carried out by
// copying the source file to the destination unchanged - the bytes are NOT re-encoded - and then reporting
// progress 100 and finishing. Any other command, or a failed copy, is reported as an error.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke sInstance = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return sInstance;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.create(new FlowableOnSubscribe<RxFFmpegProgress>() {
            @Override
            public void subscribe(FlowableEmitter<RxFFmpegProgress> emitter) {
                if (command.length != 5 || !"ffmpeg".equals(command[0]) || !"-y".equals(command[1]) || !"-i".equals(command[2])) {
                    emitter.onError(new UnsupportedOperationException("FFmpeg is not available here: " + String.join(" ", command)));
                    return;
                }
                long start = System.currentTimeMillis();
                try {
                    copy(new File(command[3]), new File(command[4]));
                } catch (IOException e) {
                    emitter.onError(e);
                    return;
                }
                emitter.onNext(new RxFFmpegProgress(100, System.currentTimeMillis() - start));
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    private static void copy(File src, File dest) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
