// Stand-in for GSYVideoPlayer (not served here): a plain player view (an empty FrameLayout) that plays
// the URL through android.media.MediaPlayer, reports prepared / complete / error to the callback and,
// while playing, the progress once a second.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.Map;

/**
 * startPlayLogic first releases this view's earlier kernel, then creates one from PlayerFactory
 * and registers it with GSYVideoManager, which releases whatever another view was playing.
 * Playback and the once-a-second progress report start only when prepareAsync reports prepared;
 * completion, error and release stop the reports. release lets the manager drop and release the
 * kernel while it is still the current one, and otherwise releases it directly.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private String url;
    private Map<String, String> headers;
    private GSYSampleCallBack callBack = new GSYSampleCallBack();
    private GSYVideoProgressListener progressListener;
    private IPlayerManager player;
    private int bufferedPercent;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            MediaPlayer mp = player.getMediaPlayer();
            if (mp.isPlaying() && progressListener != null) {
                int position = mp.getCurrentPosition();
                int duration = mp.getDuration();
                int percent = duration > 0 ? (int) (position * 100L / duration) : 0;
                progressListener.onProgress(percent, bufferedPercent, position, duration);
            }
            postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack != null ? callBack : new GSYSampleCallBack();
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Starts playing the URL given to setUp, stopping whatever the manager was playing before. */
    public void startPlayLogic() {
        release();
        player = PlayerFactory.getPlayManager();
        GSYVideoManager.instance().setPlayer(player);
        bufferedPercent = 0;
        MediaPlayer mp = player.getMediaPlayer();
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                callBack.onPrepared(url);
                post(progressTask);
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferedPercent = percent;
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                removeCallbacks(progressTask);
                callBack.onAutoComplete(url);
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                removeCallbacks(progressTask);
                callBack.onPlayError(url, what, extra);
                return true;
            }
        });
        try {
            mp.setDataSource(getContext(), Uri.parse(url), headers);
            mp.prepareAsync();
        } catch (Exception e) {
            callBack.onPlayError(url, e);
        }
    }

    /** Stops and releases this view's playback. */
    public void release() {
        removeCallbacks(progressTask);
        if (player != null) {
            if (GSYVideoManager.instance().getPlayer() == player) {
                GSYVideoManager.instance().setPlayer(null);
            } else {
                player.release();
            }
            player = null;
        }
    }
}
