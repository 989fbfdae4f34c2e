/*
 * Provides one shared ijkplayer audio player through instance() and turns its lifecycle into
 * listener callbacks, which the default listener reposts as numbered EventBus events. play()
 * releases any previous player, builds and configures a new one, starts asynchronous preparation
 * and attaches a Visualizer whose waveform and FFT bytes are also posted as events. Once
 * preparation finishes, a 100 ms timer polls position and duration. pause(), start(), stop() and
 * seekTo() act on the current player and on the status field, which the is* checks read. When a
 * track completes or is replaced by another play() call, savePlayTime() reports the position
 * reached to a server, and with loopFlag set, completion replays the same id and URL.
 */
package com.lanlelin.wtch.util;

import android.content.Context;
import android.media.audiofx.Visualizer;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.LogUtil;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

import static tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT;
import static tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_PLAYER;

public class MyPlayerManager {
    private static final String TAG = "MyPlayerManager";
    private Context context;
    //播放对象
    private IjkMediaPlayer mediaPlayer;
    private static MyPlayerManager myPlayerManager;
    /**
     * These are the values held in status. The field starts at 0, which matches none of them, so
     * before the first play() isPlaying(), isPause() and isIdel() all return false and start()
     * does nothing.
     */
    public static int PLAYING = 1;
    public static int PAUSE = 2;
    public static int IDEL = 3;
    //音频ID
    private int audioId;
    //音源url
    private String audioUrl;
    //当前播放位置
    private long currentTime = 0;
    //播放状态响应类
    private OnPlayerListener onPlayerListener;
    //播放状态
    private int status;
    //循环标志
    private boolean loopFlag = true;
    //定时器
    private Timer timer;
    /**
     * The timer and task exist only while progress polling runs. stopTimer() cancels both and
     * nulls them, so each startTimer() builds a fresh pair.
     */
    private TimerTask timerTask;
    //Visualizer
    private Visualizer visualizer;

    /**
     * The first call creates the instance and installs OnPlayerListenerImpl, so player events go
     * out on EventBus unless setOnPlayerListener() replaces it.
     */
    public static MyPlayerManager instance() {
        if (myPlayerManager == null) {
            myPlayerManager = new MyPlayerManager();
            myPlayerManager.setOnPlayerListener(new OnPlayerListenerImpl());
        }
        return myPlayerManager;
    }

    public void init(Context con) {
        this.context = con;
    }

    private void startTimer() {
        // Cancelling any earlier timer first keeps a single polling task, even when onPrepared and
        // start() both start one.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public synchronized void run() {
                // Read once: the main thread may release and null the field meanwhile.
                IjkMediaPlayer player = mediaPlayer;
                if (player != null) {
                    long position = player.getCurrentPosition();
                    long duration = player.getDuration();
                    // Written on the Timer's background thread, and later reported by
                    // savePlayTime() as the listening duration.
                    currentTime = position;
                    if (onPlayerListener != null) {
                        onPlayerListener.onPlaying(duration, position);
                    }
                }
            }
        };
        // There is no initial delay and the period is 100 ms, giving about ten onPlaying() calls
        // per second while playing and none while paused, because pause() stops the timer.
        timer.schedule(timerTask, 0, 100);
    }

    /**
     * This can be called any number of times; with nothing scheduled it only nulls the fields.
     * purge() drops the cancelled task from the timer's queue.
     */
    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timerTask = null;
        timer = null;
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // play() creates a new native player for each track after releasing the old one, and calls
        // this before setDataSource(), so the options below are in place before the stream is
        // opened.
        mediaPlayer = new IjkMediaPlayer();

        //设置播放器参数
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        mediaPlayer.setOption(OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
        mediaPlayer.setOption(OPT_CATEGORY_FORMAT, "flush_packets", 1L);
        mediaPlayer.setOption(OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
        mediaPlayer.setOption(OPT_CATEGORY_PLAYER, "framedrop", 1L);
        mediaPlayer.setOption(OPT_CATEGORY_PLAYER, "render-wait-start", 1L);
        mediaPlayer.setOption(OPT_CATEGORY_PLAYER, "fast", 1L);
        mediaPlayer.setOption(OPT_CATEGORY_FORMAT, "analyzeduration", 1L);
        mediaPlayer.setOption(OPT_CATEGORY_PLAYER, "mediacodec-hevc", 1L);
        mediaPlayer.setOption(OPT_CATEGORY_PLAYER, "mediacodec", 1L);
        mediaPlayer.setOption(OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1L);
        mediaPlayer.setOption(OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1L);
        mediaPlayer.setOption(OPT_CATEGORY_PLAYER, "opensles", 0L);

        //播放完成监听器
        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Marking IDEL first means the loop restart through play() sees an idle player and
                // does not call savePlayTime() a second time for the same track.
                status = IDEL;
                if (onPlayerListener != null) {
                    onPlayerListener.onComplete();
                    //播放时长统计
                    savePlayTime();
                    stopTimer();
                }
                // With loopFlag set, the track restarts through play(), which builds a new player
                // from the stored id and URL. Otherwise audioUrl is kept, so a later start() can
                // replay it from position 0.
                if (loopFlag) {
                    play(audioId, audioUrl);
                }
            }
        });
        //准备完毕监听器
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                if (onPlayerListener != null) {
                    // status is already PLAYING from play(); progress polling begins only here,
                    // after asynchronous preparation has finished.
                    onPlayerListener.onPrepared();
                    startTimer();
                }
            }
        });

        //缓冲区监听器
        mediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
                if (onPlayerListener != null) {
                    onPlayerListener.onBufferingUpdate(percent);
                }
            }
        });
        //播放错误监听器
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                if (onPlayerListener != null) {
                    onPlayerListener.onError(what, extra);
                }
                // Returning true marks the error as handled, so the player does not report
                // completion and the loop restart is not triggered. The URL is forgotten, so the
                // next play loads it again instead of starting the failed player.
                status = IDEL;
                stopTimer();
                audioUrl = "";
                return true;
            }
        });
        //播放信息显示监听器
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                if (onPlayerListener != null) {
                    onPlayerListener.onInfo(what, extra);
                }
                return false;
            }
        });

        mediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                if (onPlayerListener != null) {
                    onPlayerListener.onSeekComplete();
                }
            }
        });
        //字幕text监听器
        mediaPlayer.setOnTimedTextListener(new IMediaPlayer.OnTimedTextListener() {
            @Override
            public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {
                if (onPlayerListener != null) {
                    onPlayerListener.onTimedText();
                }
            }
        });


        //视频尺寸监听器
        mediaPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den) {
                if (onPlayerListener != null) {
                    onPlayerListener.onVideoSizeChanged(width, height, sar_num, sar_den);
                }
            }
        });

    }

    //初始化 播放
    public void play(int id, String url) {
        // For a blank URL a toast is shown and nothing else changes: the current track, player and
        // status stay as they were.
        if (StrUtils.isBlank(url)) {
            ToastUtils.showShort("音频源格式错误");
            return;
        }
        // The outgoing track is reported before the fields below are overwritten, since
        // savePlayTime() reads audioId and currentTime. This is skipped for id 0 and when idle,
        // for example after completion, which has already reported.
        if (id != 0 && !isIdel()) {
            savePlayTime();
        }
        try {

            audioId = id;
            currentTime = 0;
            audioUrl = url;
            // Polling stops here and restarts only from onPrepared of the new player.
            stopTimer();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            initPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            // Status becomes PLAYING as soon as preparation is requested, before onPrepared fires.
            // The Visualizer is attached after prepareAsync() so it uses the new player's audio
            // session.
            status = PLAYING;
            if (onPlayerListener != null) {
                onPlayerListener.onPlay();
            }
            // 初始化Visualizer
            initVisualizer();
        } catch (IOException e) {
            e.printStackTrace();
            // When setDataSource() fails, state is reset as in the error listener, the half-built
            // player is released, and the listener gets an IO error, so subscribers see the same
            // path as a playback error.
            status = IDEL;
            audioUrl = "";
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (onPlayerListener != null) {
                onPlayerListener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    //暂停播放
    public void pause() {
        // This sets PAUSE whatever the previous status was, so a later start() takes the resume
        // branch.
        status = PAUSE;
        stopTimer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (onPlayerListener != null) {
            onPlayerListener.onPause();
        }
    }

    //开始播放
    public void start() {
        // When paused, playback resumes from the current position. When idle with a remembered URL
        // (completion with loopFlag off), the same player rewinds to 0 and plays again. After
        // stop() or an error audioUrl is empty, so only play() can start again. When already
        // playing, nothing happens.
        if (isPause()) {
            //继续播放
            startTimer();
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            status = PLAYING;
            if (onPlayerListener != null) {
                onPlayerListener.onStart();
            }
        } else if (isIdel()) {
            // 重新再播
            if (StrUtils.isNotBlank(audioUrl)) {
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                }
                status = PLAYING;
                startTimer();
                if (onPlayerListener != null) {
                    onPlayerListener.onStart();
                }
            }

        }


    }

    //播放停止
    public void stop() {
        // The player is stopped but not released. Clearing audioUrl keeps start() from replaying
        // it, and the next play() releases it. currentTime keeps its last polled value.
        stopTimer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        status = IDEL;
        audioUrl = "";
        if (onPlayerListener != null) {
            onPlayerListener.onStop();
        }
    }

    //进度条操作
    public void seekTo(long progress) {
        // The position is in milliseconds, the same unit getCurrentPosition() reports in the timer
        // task.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress);
        }
    }

    //获取音频id
    public int getAudioId() {
        return audioId;
    }

    //获取音源地址
    public String getAudioUrl() {
        return audioUrl;
    }

    //获取播放状态
    public int getStatus() {
        return status;
    }

    //是否正在播放
    public boolean isPlaying() {
        return status == PLAYING;
    }

    //是否正在暂停
    public boolean isPause() {
        return status == PAUSE;
    }

    //是否正在停止
    public boolean isIdel() {
        return status == IDEL;
    }

    //获取当前播放位置
    public long getCurrentTime() {
        // This is the last position written by the timer task. play() resets it to 0, and it stays
        // frozen while paused or stopped.
        return currentTime;
    }

    //播放器状态通知监听器
    public static class OnPlayerListenerImpl implements OnPlayerListener {

        /**
         * Each callback is reposted as an EventCenter event with a fixed numeric code, so
         * subscribers must match on these codes.
         */
        public void onPlay() {
            EventBusUtil.sendEvent(new EventCenter(41, null));
        }

        @Override
        public void onPlaying(long duration, long position) {
            // The payload is a long array holding duration then position, both in milliseconds.
            long[] args = {duration, position};
            EventBusUtil.sendEvent(new EventCenter(53, args));
        }


        public void onPrepared() {
            EventBusUtil.sendEvent(new EventCenter(42, null));
        }

        @Override
        public void onPause() {
            EventBusUtil.sendEvent(new EventCenter(43, null));
        }


        public void onStart() {
            EventBusUtil.sendEvent(new EventCenter(44, null));
        }

        @Override
        public void onStop() {
            EventBusUtil.sendEvent(new EventCenter(45, null));
        }

        @Override
        public void onComplete() {
            EventBusUtil.sendEvent(new EventCenter(46, null));
        }


        public void onBufferingUpdate(int percent) {
            // The percent is boxed as the payload. Apart from onPlaying, the other events here
            // carry null.
            EventBusUtil.sendEvent(new EventCenter(47, percent));
        }

        public void onError(int what, int extra) {
            EventBusUtil.sendEvent(new EventCenter(48, null));
        }

        public void onInfo(int what, int extra) {
            EventBusUtil.sendEvent(new EventCenter(49, null));

        }

        public void onSeekComplete() {
            EventBusUtil.sendEvent(new EventCenter(50, null));
        }

        public void onTimedText() {
            EventBusUtil.sendEvent(new EventCenter(51, null));
        }


        public void onVideoSizeChanged(int width, int height, int sar_num, int sar_den) {
            EventBusUtil.sendEvent(new EventCenter(51, null));
        }


    }

    /**
     * play(), pause(), start() and stop() call these on the caller's thread, onPlaying comes from
     * the timer thread, and the rest come from the player's own listeners.
     */
    public interface OnPlayerListener {
        void onPlay();

        void onPlaying(long duration, long position);

        void onPrepared();

        void onPause();

        void onStart();

        void onStop();

        void onComplete();

        void onBufferingUpdate(int percent);

        void onError(int what, int extra);

        void onInfo(int what, int extra);

        void onSeekComplete();

        void onTimedText();

        void onVideoSizeChanged(int width, int height, int sar_num, int sar_den);
    }

    /**
     * The listener also decides whether completion saves play time and stops the timer, and
     * whether onPrepared starts it, because those steps run only when a listener is set.
     */
    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        this.onPlayerListener = onPlayerListener;
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * This is read on each completion, so changing it affects the track that is playing now.
     */
    public void setLoopFlag(boolean loopFlag) {
        this.loopFlag = loopFlag;
    }

    public boolean getLoopFlag() {
        return loopFlag;
    }

    //播放时长统计
    private void savePlayTime() {
        // Nothing is sent when no position has been polled yet or when play() has reset it to 0.
        if (currentTime <= 0) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("id", audioId);
        // duration is the last polled position in milliseconds, not the track length.
        json.put("duration", currentTime);
        RetrofitApi.getApis(MisContents.class)
                .updatePlayNum(json)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(Map<String, Object> map) {
                        ConvertUtils.toInt(map.get("code"));
                    }
                });
    }

    private void initVisualizer() {
        try {

            // play() creates the player before calling this, so mediaPlayer is set. Any previous
            // Visualizer is released first, because a new one is created for every track.
            int audioSessionId = mediaPlayer.getAudioSessionId();
            if (visualizer != null) visualizer.release();
            visualizer = new Visualizer(audioSessionId);
            // getCaptureSizeRange() returns the minimum and maximum sizes, so index 1 picks the
            // largest size the device allows.
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);

            // Capture runs at half the maximum rate, with both waveform and FFT capture on.
            visualizer.setDataCaptureListener(dataCaptureListener,
                    Visualizer.getMaxCaptureRate() / 2, true, true);
            visualizer.setEnabled(true);
        } catch (Exception e) {
            // Any failure, such as the record-audio permission that Visualizer needs being absent,
            // is only logged, and playback goes on without visualization data.
            LogUtil.e(TAG, "请检查录音权限");
        }
    }

    /**
     * This is initialized with the object, so it exists before initVisualizer() first uses it.
     * Waveform bytes and FFT bytes are posted as separate events.
     */
    private Visualizer.OnDataCaptureListener dataCaptureListener =
            new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                    EventBusUtil.sendEvent(new EventCenter(54, bytes));
                }

                @Override
                public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                    EventBusUtil.sendEvent(new EventCenter(55, bytes));
                }
            };
}
