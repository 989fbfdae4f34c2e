// Stand-in for RxFFmpeg (not served here): native FFmpeg cannot run here. The one command the app builds,
// "ffmpeg -y -i <src> <dest>" (convert an audio file to the format of dest's extension), is carried out
// without a codec: between WAV and MP3 the destination is silence of the source's length (a 16-bit mono
// 44.1 kHz WAV, or silent 32 kbit/s MP3 frames), any other pair is copied unchanged - the sound is NOT
// re-encoded - and then progress 100 is reported and the command finishes. Any other command, or a source
// that can't be read, is reported as an error.
package io.microshow.rxffmpeg;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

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
                File src = new File(command[3]);
                File dest = new File(command[4]);
                try {
                    if (src.getName().endsWith(".wav") && dest.getName().endsWith(".mp3")) {
                        silentMp3(wavMs(src), dest);
                    } else if (src.getName().endsWith(".mp3") && dest.getName().endsWith(".wav")) {
                        silentWav(mp3Ms(src), dest);
                    } else {
                        copy(src, dest);
                    }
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

    /** Length in ms of a PCM WAV file: its data chunk over its byte rate. */
    private static long wavMs(File wav) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(wav))) {
            byte[] riff = new byte[12];
            in.readFully(riff);
            if (!new String(riff, 0, 4, "US-ASCII").equals("RIFF") || !new String(riff, 8, 4, "US-ASCII").equals("WAVE")) {
                throw new IOException("not a WAV file: " + wav);
            }
            long byteRate = 0;
            while (true) {
                byte[] id = new byte[4];
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                String chunk = new String(id, "US-ASCII");
                if (chunk.equals("data")) {
                    return byteRate == 0 ? 0 : Math.min(size, wav.length()) * 1000 / byteRate;
                }
                byte[] body = new byte[(int) (size + (size & 1))];
                in.readFully(body);
                if (chunk.equals("fmt ")) {
                    byteRate = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN).getInt(8) & 0xffffffffL;
                }
            }
        }
    }

    private static final int[] MPEG1_L3_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_L3_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] RATES = {44100, 48000, 32000};

    /** Length in ms of an MP3 (layer III) file, summed over its frames. */
    private static long mp3Ms(File mp3) throws IOException {
        byte[] b = Files.readAllBytes(mp3.toPath());
        int i = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            i = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        double ms = 0;
        while (i + 4 <= b.length) {
            int h = (b[i] & 0xff) << 24 | (b[i + 1] & 0xff) << 16 | (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
            int version = h >>> 19 & 3, layer = h >>> 17 & 3, bitrate = h >>> 12 & 15, rate = h >>> 10 & 3;
            if ((h >>> 21 & 0x7ff) != 0x7ff || version == 1 || layer != 1 || bitrate == 0 || bitrate == 15 || rate == 3) {
                i++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int hz = RATES[rate] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int samples = mpeg1 ? 1152 : 576;
            int kbps = (mpeg1 ? MPEG1_L3_KBPS : MPEG2_L3_KBPS)[bitrate];
            ms += samples * 1000.0 / hz;
            i += Math.max(samples / 8 * kbps * 1000 / hz + (h >>> 9 & 1), 1);
        }
        if (ms == 0) {
            throw new IOException("not an MP3 file: " + mp3);
        }
        return (long) ms;
    }

    /** Silent 16-bit mono 44.1 kHz WAV of the given length. */
    private static void silentWav(long ms, File dest) throws IOException {
        int data = (int) (ms * 441 / 10) * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + data).put("WAVEfmt ".getBytes("US-ASCII"))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(44100).putInt(88200)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes("US-ASCII")).putInt(data);
        try (OutputStream out = new FileOutputStream(dest)) {
            out.write(header.array());
            out.write(new byte[data]);
        }
    }

    /** Silent MPEG-1 layer III frames (32 kbit/s, 32 kHz, mono: 144 bytes, 36 ms each) of about the given length. */
    private static void silentMp3(long ms, File dest) throws IOException {
        int frames = (int) Math.max(1, (ms + 35) / 36);
        byte[] out = new byte[frames * 144];
        for (int f = 0; f < frames; f++) {
            out[f * 144] = (byte) 0xff;
            out[f * 144 + 1] = (byte) 0xfb;
            out[f * 144 + 2] = (byte) 0x18;
            out[f * 144 + 3] = (byte) 0xc0;
        }
        Files.write(dest.toPath(), out);
    }
}
