// Stand-in for ijkplayer-java (not served here): IjkMediaPlayer played through android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Delegates every call to a platform MediaPlayer and forwards its callbacks with this player as the
 * source. Options are recorded for the categories ijkplayer knows, but the platform player has no
 * use for them.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer mPlayer = new MediaPlayer();
    private final Map<String, Long> mOptions = new HashMap<>();

    /**
     * Options are only stored in a map and never passed to a decoder as ijkplayer does; the
     * player-category start-on-prepared entry is the only one read back, by the prepared callback.
     */
    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        mPlayer.setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mPlayer.start();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void release() {
        mPlayer.release();
    }

    @Override
    public void seekTo(long msec) {
        mPlayer.seekTo((int) msec);
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public int getAudioSessionId() {
        return mPlayer.getAudioSessionId();
    }

    private OnPreparedListener mPreparedListener;

    /** As ijkplayer does by default (option start-on-prepared 1), playback starts once the source is prepared. */
    public IjkMediaPlayer() {
        mPlayer.setOnPreparedListener(mp -> {
            Long startOnPrepared = mOptions.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
            if (startOnPrepared == null || startOnPrepared != 0) {
                mPlayer.start();
            }
            if (mPreparedListener != null) {
                mPreparedListener.onPrepared(this);
            }
        });
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mPlayer.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mPlayer.setOnBufferingUpdateListener(listener == null ? null
                : (mp, percent) -> listener.onBufferingUpdate(this, percent));
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mPlayer.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        // The platform callback gives no sample aspect ratio, so sarNum and sarDen are always 1
        // here, whereas ijkplayer reports the stream's own values.
        mPlayer.setOnVideoSizeChangedListener(listener == null ? null
                : (mp, width, height) -> listener.onVideoSizeChanged(this, width, height, 1, 1));
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mPlayer.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mPlayer.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }

    @Override
    public void setOnTimedTextListener(OnTimedTextListener listener) {
        mPlayer.setOnTimedTextListener(listener == null ? null
                : (mp, text) -> listener.onTimedText(this, text == null ? null : new IjkTimedText(text.getBounds(), text.getText())));
    }
}
