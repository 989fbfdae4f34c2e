/*
 * Reads the wav's format and data length through WavUtils to get the duration, which is shown and
 * used to cap both inputs. On save it validates the typed range and writes a trimmed copy under a
 * timestamped name. It then converts that copy via FfmpegManager, and only a successful conversion
 * overwrites the stored result and returns RESULT_OK. A failed trim or conversion leaves the
 * earlier result in place.
 */
package com.telnelix.videomergedemo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telnelix.videomergedemo.inter.ConvertCompletionListener;
import com.telnelix.videomergedemo.manager.FfmpegManager;
import com.telnelix.videomergedemo.utils.OtherUtils;
import com.telnelix.videomergedemo.utils.WavUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Cuts a recording: opens the wav that data points to; once the start and end seconds to keep are filled in, it
 * cuts and converts to mp3. The result is written to SharedPreferences "audioEditInfo" (audioName, audioPath,
 * duration in ms), which the caller reads on return; the uncut recording (the mp3 beside the wav) is written
 * first on opening, so going straight back leaves the original recording as the result.
 */
public class AudioEditActivity extends AppCompatActivity {

    private String wavPath;
    /**
     * Computed from the wav's data length. It caps both inputs and is the default end value.
     */
    private int durationMs;
    private EditText startInput;
    private EditText endInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path of the intent's data Uri is used directly as a file path.
        wavPath = getIntent().getData().getPath();
        try {
            durationMs = WavUtils.durationMs(wavPath);
        } catch (IOException e) {
            Toast.makeText(this, "无法打开录音", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        saveResult(mp3PathOf(wavPath), durationMs);

        int padding = OtherUtils.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText("剪辑：" + new File(wavPath).getName());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.BLACK);
        root.addView(title);

        TextView durationView = new TextView(this);
        durationView.setTextColor(Color.BLACK);
        durationView.setPadding(0, padding, 0, padding);
        durationView.setText("时长 " + formatSeconds(durationMs) + " 秒");
        root.addView(durationView);

        startInput = secondsInput("开始（秒）", 0);
        root.addView(startInput);
        // The end field defaults to the full length, so saving with untouched fields keeps the
        // whole recording.
        endInput = secondsInput("结束（秒）", durationMs);
        root.addView(endInput);

        Button saveButton = new Button(this);
        saveButton.setText("保存");
        saveButton.setOnClickListener(v -> save());
        root.addView(saveButton);

        setContentView(root);
    }

    private EditText secondsInput(String hint, int ms) {
        EditText input = new EditText(this);
        input.setHint(hint);
        // The decimal flag allows fractional seconds such as 2.5. The signed flag is not set.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(formatSeconds(ms));
        return input;
    }

    /**
     * The typed seconds in ms, at most the recording's length; -1 when not a number.
     */
    private int inputMs(EditText input) {
        try {
            // For example, "2.5" becomes 2500. "999" on a 60000 ms recording is capped to 60000.
            return (int) Math.min(Math.round(Double.parseDouble(input.getText().toString().trim()) * 1000), durationMs);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void save() {
        int start = inputMs(startInput);
        int end = inputMs(endInput);
        // Rejects non-numbers, negative starts and empty or reversed ranges. A start past the end
        // is capped equal to end and rejected too: 70 and 80 on a 60 s recording both become
        // 60000.
        if (start < 0 || end <= start) {
            Toast.makeText(this, "请选择要保留的片段", Toast.LENGTH_SHORT).show();
            return;
        }
        String base = wavPath.endsWith(".wav") ? wavPath.substring(0, wavPath.length() - 4) : wavPath;
        // The millisecond suffix makes each save a new file beside the source, for example a.wav
        // becomes a_<millis>.wav, so the source is never overwritten.
        String editWavPath = base + "_" + System.currentTimeMillis() + ".wav";
        try {
            // The trim runs synchronously on the UI thread. Only the mp3 conversion is queued in
            // the background.
            WavUtils.trim(wavPath, editWavPath, start, end);
        } catch (IOException e) {
            Toast.makeText(this, "剪辑失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMax(100);
        pd.setCancelable(false);
        pd.setTitle("正在保存");
        pd.show();
        FfmpegManager.getInstance().convertToMp3(this, editWavPath, mp3PathOf(editWavPath), new ConvertCompletionListener() {
            @Override
            public void success(String destPath) {
                pd.dismiss();
                // The stored duration is the requested span end − start in ms, not a
                // re-measurement of the output file.
                saveResult(destPath, end - start);
                // RESULT_OK is only set here. Leaving any other way keeps the default result,
                // while the preferences still hold the last saved recording.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void progress(int progress, long progressTime) {
                pd.setProgress(progress);
            }

            @Override
            public void error(String msg) {
                pd.dismiss();
                Toast.makeText(AudioEditActivity.this, "保存失败：" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The mp3 that sits next to a wav (see AudioActivity).
     */
    private static String mp3PathOf(String wav) {
        // A path without a .wav ending is returned unchanged.
        return wav.endsWith(".wav") ? wav.substring(0, wav.length() - 4) + ".mp3" : wav;
    }

    private void saveResult(String audioPath, int duration) {
        SharedPreferences.Editor editor = getSharedPreferences("audioEditInfo", MODE_PRIVATE).edit();
        editor.putString("audioName", new File(audioPath).getName());
        editor.putString("audioPath", audioPath);
        editor.putInt("duration", duration);
        editor.apply();
    }

    private static String formatSeconds(int ms) {
        // Locale.US keeps a dot as the decimal separator, so parseDouble reads the text back. For
        // example, 2500 becomes "2.5".
        return String.format(Locale.US, "%.1f", ms / 1000.0);
    }
}
