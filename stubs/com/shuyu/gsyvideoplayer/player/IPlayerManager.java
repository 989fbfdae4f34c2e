// Stand-in for GSYVideoPlayer (not served here): a player kernel; in this stand-in every kernel plays
// through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

import android.media.MediaPlayer;

public interface IPlayerManager {
    MediaPlayer getMediaPlayer();

    void release();
}
