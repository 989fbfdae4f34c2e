package com.telnelix.videomergedemo.utils;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * PCM WAV files: recording writes a placeholder header first and fills in the lengths at the end; cutting takes
 * the data section by milliseconds (keeping the source file's format).
 */
public class WavUtils {

    /**
     * Recording format: 44.1 kHz, mono, 16 bit.
     */
    public static final int SAMPLE_RATE = 44100;
    public static final int CHANNELS = 1;
    public static final int BITS = 16;

    /**
     * Bytes of PCM data per second of a recording.
     */
    public static final int BYTE_RATE = SAMPLE_RATE * CHANNELS * BITS / 8;

    /**
     * Writes the 44-byte header of a recording (format above) for dataLength bytes of PCM.
     */
    public static void writeHeader(RandomAccessFile file, long dataLength) throws IOException {
        writeHeader(file, dataLength, SAMPLE_RATE, CHANNELS, BITS);
    }

    private static void writeHeader(RandomAccessFile file, long dataLength, int sampleRate, int channels, int bits) throws IOException {
        file.seek(0);
        file.writeBytes("RIFF");
        file.writeInt(Integer.reverseBytes((int) (dataLength + 36)));
        file.writeBytes("WAVE");
        file.writeBytes("fmt ");
        file.writeInt(Integer.reverseBytes(16));
        file.writeShort(Short.reverseBytes((short) 1));
        file.writeShort(Short.reverseBytes((short) channels));
        file.writeInt(Integer.reverseBytes(sampleRate));
        file.writeInt(Integer.reverseBytes(sampleRate * channels * bits / 8));
        file.writeShort(Short.reverseBytes((short) (channels * bits / 8)));
        file.writeShort(Short.reverseBytes((short) bits));
        file.writeBytes("data");
        file.writeInt(Integer.reverseBytes((int) dataLength));
    }

    /**
     * Format and data position of a WAV file, read from its "fmt " and "data" chunks.
     */
    private static final class Info {
        int sampleRate;
        int channels;
        int bits;
        long dataOffset;
        long dataLength;

        int blockAlign() {
            return channels * bits / 8;
        }

        double bytesPerMs() {
            return sampleRate * blockAlign() / 1000.0;
        }
    }

    private static Info read(RandomAccessFile file) throws IOException {
        Info info = new Info();
        file.seek(12);
        while (file.getFilePointer() + 8 <= file.length()) {
            byte[] id = new byte[4];
            file.readFully(id);
            long size = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
            String chunk = new String(id, "US-ASCII");
            long next = file.getFilePointer() + size + (size & 1);
            if ("fmt ".equals(chunk)) {
                file.readShort();
                info.channels = Short.reverseBytes(file.readShort());
                info.sampleRate = Integer.reverseBytes(file.readInt());
                file.readInt();
                file.readShort();
                info.bits = Short.reverseBytes(file.readShort());
            } else if ("data".equals(chunk)) {
                info.dataOffset = file.getFilePointer();
                // A streaming writer may leave the size unset; the rest of the file is then data.
                info.dataLength = Math.min(size, file.length() - info.dataOffset);
                if (size == 0 || size == 0xffffffffL) {
                    info.dataLength = file.length() - info.dataOffset;
                }
                return info;
            }
            file.seek(next);
        }
        throw new IOException("not a WAV file");
    }

    /**
     * Duration in milliseconds.
     */
    public static int durationMs(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            Info info = read(file);
            return (int) (info.dataLength / info.bytesPerMs());
        }
    }

    /**
     * Copies the PCM between startMs and endMs of src into a new WAV file dest of the same format.
     */
    public static void trim(String src, String dest, int startMs, int endMs) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(src, "r");
             RandomAccessFile out = new RandomAccessFile(dest, "rw")) {
            Info info = read(in);
            int align = info.blockAlign();
            long start = Math.min((long) (startMs * info.bytesPerMs()) / align * align, info.dataLength);
            long end = Math.min((long) (endMs * info.bytesPerMs()) / align * align, info.dataLength);
            out.setLength(0);
            writeHeader(out, end - start, info.sampleRate, info.channels, info.bits);
            in.seek(info.dataOffset + start);
            byte[] buffer = new byte[8192];
            long left = end - start;
            while (left > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
                left -= read;
            }
        }
    }
}
