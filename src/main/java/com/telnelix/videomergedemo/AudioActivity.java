/*
 * Runs a small state machine (idle, recording, paused) on the main thread, while a background
 * thread copies microphone reads into an open RandomAccessFile. Pausing releases the microphone
 * but keeps the file open, and resuming appends to it. The shared byte count drives both the clock
 * text and the ruler position. Finishing joins the thread, patches the header and closes the file.
 * It then hands the wav to FfmpegManager and waits for the callbacks, which arrive on the main
 * thread.
 */
package com.telnelix.videomergedemo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelin.wtch.ui.publish.record.AudioRecordActivity;
import com.telnelix.videomergedemo.adapter.TimeAdapter;
import com.telnelix.videomergedemo.inter.ConvertCompletionListener;
import com.telnelix.videomergedemo.manager.FfmpegManager;
import com.telnelix.videomergedemo.utils.OtherUtils;
import com.telnelix.videomergedemo.utils.U;
import com.telnelix.videomergedemo.utils.WavUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Recording: the microphone's PCM goes into a wav file under U.DATA_DIRECTORY, with pause and resume; the time
 * ruler scrolls with the recording's length. When done it is converted to an mp3 of the same name and
 * AudioRecordActivity opens (extras audioName, audioPath the mp3); the wav stays beside it for the cutting
 * screen (AudioRecordActivity opens it by swapping .mp3 for .wav).
 */
public class AudioActivity extends AppCompatActivity {

    /**
     * IDLE means no file is open, RECORDING means the thread is writing, and PAUSED means the file
     * is open and the microphone is released. Starting from IDLE creates a new file, while
     * starting from PAUSED appends to the existing one.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_PAUSED = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView timeView;
    private Button recordButton;
    private Button finishButton;
    private RecyclerView ruler;
    private LinearLayoutManager rulerLayoutManager;

    /**
     * volatile because the record thread polls it to know when to stop. It is only written on the
     * main thread.
     */
    private volatile int state = STATE_IDLE;
    private AudioRecord audioRecord;
    private Thread recordThread;
    private RandomAccessFile wavFile;
    private String wavPath;
    /**
     * PCM bytes written so far; written by the record thread, read for the elapsed time.
     */
    private volatile long dataLength;

    /**
     * Runs on the main looper every 200 ms, and stops rescheduling itself once state is no longer
     * RECORDING.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showElapsed();
            if (state == STATE_RECORDING) {
                handler.postDelayed(this, 200);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = OtherUtils.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText("录音");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.BLACK);
        root.addView(title);

        timeView = new TextView(this);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        timeView.setTextColor(Color.BLACK);
        timeView.setText("00:00");
        timeView.setPadding(0, padding * 2, 0, padding);
        root.addView(timeView);

        // The spacer at position 0 is half a screen wide, so 00:00 starts at the centre line.
        ruler = new RecyclerView(this);
        rulerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ruler.setLayoutManager(rulerLayoutManager);
        ruler.setAdapter(new TimeAdapter(OtherUtils.getWidthInPx(this) / 2));
        root.addView(ruler, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                OtherUtils.dip2px(this, 60)));

        recordButton = new Button(this);
        recordButton.setText("开始录音");
        // Any click outside RECORDING goes to startRecording, which from PAUSED resumes into the
        // same file.
        recordButton.setOnClickListener(v -> {
            if (state == STATE_RECORDING) {
                pauseRecording();
            } else {
                startRecording();
            }
        });
        root.addView(recordButton);

        finishButton = new Button(this);
        finishButton.setText("完成");
        finishButton.setEnabled(false);
        finishButton.setOnClickListener(v -> finishRecording());
        root.addView(finishButton);

        setContentView(root);
    }

    private void startRecording() {
        try {
            // Only a fresh session makes a file. A resume keeps wavFile and dataLength, so new PCM
            // lands after what is already there.
            if (state == STATE_IDLE) {
                File dir = new File(U.DATA_DIRECTORY);
                dir.mkdirs();
                String name = "录音_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
                wavPath = U.DATA_DIRECTORY + name + ".wav";
                wavFile = new RandomAccessFile(wavPath, "rw");
                // Empties any file already at this path, so a reused name starts from a
                // zero-length file.
                wavFile.setLength(0);
                // Placeholder header; the lengths are filled in when recording ends.
                WavUtils.writeHeader(wavFile, 0);
                dataLength = 0;
            }
            // If this size is an error value or the recorder fails to initialise, the constructor
            // or startRecording throws, and the catch below handles it.
            int bufferSize = AudioRecord.getMinBufferSize(WavUtils.SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, WavUtils.SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (IOException | RuntimeException e) {
            // On a failed fresh start the new file is closed too. On a failed resume the file
            // stays open and state stays PAUSED, so 完成 can still save what was recorded.
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            if (state == STATE_IDLE && wavFile != null) {
                try {
                    wavFile.close();
                } catch (IOException ignored) {
                }
                wavFile = null;
            }
            Toast.makeText(this, "无法录音：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        state = STATE_RECORDING;
        recordButton.setText("暂停");
        finishButton.setEnabled(true);
        // Copied into locals so the thread keeps its own references after stopAudioRecord nulls
        // audioRecord.
        AudioRecord record = audioRecord;
        RandomAccessFile file = wavFile;
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[4096];
            while (state == STATE_RECORDING) {
                // At 88200 bytes per second, one 4096-byte buffer is about 46 ms of audio (4096 /
                // 88200 ≈ 0.046 s).
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    try {
                        file.write(buffer, 0, read);
                        dataLength += read;
                    } catch (IOException e) {
                        // A write failure ends the loop. dataLength then counts only bytes that
                        // were actually written.
                        break;
                    }
                }
            }
        });
        recordThread.start();
        handler.post(tick);
    }

    private void pauseRecording() {
        stopAudioRecord();
        state = STATE_PAUSED;
        recordButton.setText("继续录音");
        showElapsed();
    }

    /**
     * Stops the microphone and waits for the record thread, so no write is still in progress.
     */
    private void stopAudioRecord() {
        // State changes before the join so the loop exits after its current read. The join comes
        // before stop and release, so no read touches a released recorder.
        int previous = state;
        state = STATE_PAUSED;
        // From PAUSED or IDLE the microphone is already released, so there is nothing to stop.
        if (previous == STATE_RECORDING && audioRecord != null) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void finishRecording() {
        stopAudioRecord();
        // After a failed conversion the wav is already written and closed; 完成 then converts it
        // again.
        if (wavFile != null) {
            try {
                // writeHeader seeks to 0 and overwrites the placeholder, with RIFF size =
                // dataLength + 36 and data size = dataLength.
                WavUtils.writeHeader(wavFile, dataLength);
                wavFile.close();
            } catch (IOException e) {
                Toast.makeText(this, "保存录音失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Back to IDLE so the next record click starts a new file. wavPath is kept for the mp3
        // name.
        wavFile = null;
        state = STATE_IDLE;
        finishButton.setEnabled(false);
        // Swaps only the extension, for example …/录音_x.wav becomes …/录音_x.mp3.
        String mp3Path = wavPath.substring(0, wavPath.length() - ".wav".length()) + ".mp3";
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMax(100);
        pd.setCancelable(false);
        pd.setTitle("正在处理录音");
        pd.show();
        // FfmpegManager posts these callbacks to the main looper, so the dialog and activity calls
        // below run on the UI thread.
        FfmpegManager.getInstance().convertToMp3(this, wavPath, mp3Path, new ConvertCompletionListener() {
            @Override
            public void success(String destPath) {
                pd.dismiss();
                Intent intent = new Intent(AudioActivity.this, AudioRecordActivity.class);
                intent.putExtra("audioName", new File(destPath).getName());
                intent.putExtra("audioPath", destPath);
                startActivity(intent);
                finish();
            }

            @Override
            public void progress(int progress, long progressTime) {
                pd.setProgress(progress);
            }

            @Override
            public void error(String msg) {
                pd.dismiss();
                Toast.makeText(AudioActivity.this, "录音处理失败：" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showElapsed() {
        // BYTE_RATE is 88200, so dataLength 441000 gives 5 seconds and "00:05". Integer division
        // drops partial seconds.
        int seconds = (int) (dataLength / WavUtils.BYTE_RATE);
        timeView.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        // Keeps the current second's tick at the centre of the ruler.
        rulerLayoutManager.scrollToPositionWithOffset(seconds + 1, ruler.getWidth() / 2);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick first keeps it from updating views after destroy.
        // stopAudioRecord joins the thread before the file is closed.
        handler.removeCallbacks(tick);
        stopAudioRecord();
        if (wavFile != null) {
            try {
                wavFile.close();
            } catch (IOException ignored) {
            }
        }
        super.onDestroy();
    }
}
