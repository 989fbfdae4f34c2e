// Stand-in for GSYVideoPlayer's Exo2 kernel (not served here): ExoPlayer is not available, so this kernel
// plays through android.media.MediaPlayer.
package tv.danmaku.ijk.media.exo2;

import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }
}
