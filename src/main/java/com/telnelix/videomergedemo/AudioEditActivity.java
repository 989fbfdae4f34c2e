package com.telnelix.videomergedemo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
 * 剪辑录音：打开 data 指向的 wav，选取起止时间后截取并转成 mp3。
 * 结果写入 SharedPreferences "audioEditInfo"（audioName、audioPath、duration 毫秒），调用方在返回时读取；
 * 一打开就先写入未剪辑的录音（wav 旁的 mp3），所以直接返回时结果仍是原录音
 */
public class AudioEditActivity extends AppCompatActivity {

    private String wavPath;
    private int durationMs;
    private SeekBar startBar;
    private SeekBar endBar;
    private TextView rangeView;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        rangeView = new TextView(this);
        rangeView.setTextColor(Color.BLACK);
        rangeView.setPadding(0, padding, 0, padding);
        root.addView(rangeView);

        TextView startLabel = new TextView(this);
        startLabel.setText("开始");
        root.addView(startLabel);
        startBar = new SeekBar(this);
        startBar.setMax(durationMs);
        startBar.setProgress(0);
        root.addView(startBar);

        TextView endLabel = new TextView(this);
        endLabel.setText("结束");
        root.addView(endLabel);
        endBar = new SeekBar(this);
        endBar.setMax(durationMs);
        endBar.setProgress(durationMs);
        root.addView(endBar);

        SeekBar.OnSeekBarChangeListener rangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start never passes the end.
                if (seekBar == startBar && progress > endBar.getProgress()) {
                    startBar.setProgress(endBar.getProgress());
                } else if (seekBar == endBar && progress < startBar.getProgress()) {
                    endBar.setProgress(startBar.getProgress());
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startBar.setOnSeekBarChangeListener(rangeListener);
        endBar.setOnSeekBarChangeListener(rangeListener);

        Button playButton = new Button(this);
        playButton.setText("试听");
        playButton.setOnClickListener(v -> preview());
        root.addView(playButton);

        Button saveButton = new Button(this);
        saveButton.setText("保存");
        saveButton.setOnClickListener(v -> save());
        root.addView(saveButton);

        setContentView(root);
        showRange();
    }

    private void showRange() {
        int start = startBar.getProgress();
        int end = endBar.getProgress();
        rangeView.setText(formatTime(start) + " - " + formatTime(end) + "（共 " + formatTime(end - start) + "）");
    }

    /**
     * Plays the selected range once.
     */
    private void preview() {
        releasePlayer();
        int start = startBar.getProgress();
        int end = endBar.getProgress();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(wavPath);
            mediaPlayer.prepare();
            mediaPlayer.seekTo(start);
            mediaPlayer.start();
            rangeView.postDelayed(this::releasePlayer, end - start);
        } catch (IOException | RuntimeException e) {
            releasePlayer();
            Toast.makeText(this, "无法播放", Toast.LENGTH_SHORT).show();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void save() {
        releasePlayer();
        int start = startBar.getProgress();
        int end = endBar.getProgress();
        if (end <= start) {
            Toast.makeText(this, "请选择要保留的片段", Toast.LENGTH_SHORT).show();
            return;
        }
        String base = wavPath.endsWith(".wav") ? wavPath.substring(0, wavPath.length() - 4) : wavPath;
        String editWavPath = base + "_" + System.currentTimeMillis() + ".wav";
        try {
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
        FfmpegManager.getInstance().covertToMp3(this, editWavPath, mp3PathOf(editWavPath), new ConvertCompletionListener() {
            @Override
            public void success(String destPath) {
                pd.dismiss();
                saveResult(destPath, end - start);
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
        return wav.endsWith(".wav") ? wav.substring(0, wav.length() - 4) + ".mp3" : wav;
    }

    private void saveResult(String audioPath, int duration) {
        SharedPreferences.Editor editor = getSharedPreferences("audioEditInfo", MODE_PRIVATE).edit();
        editor.putString("audioName", new File(audioPath).getName());
        editor.putString("audioPath", audioPath);
        editor.putInt("duration", duration);
        editor.apply();
    }

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
