// Stand-in for GSYVideoPlayer (not served here): holds the player kernel that is playing now (one at a time).
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class GSYVideoManager {
    private static final GSYVideoManager sInstance = new GSYVideoManager();

    private IPlayerManager player;

    public static GSYVideoManager instance() {
        return sInstance;
    }

    /** Null when nothing is playing. */
    public IPlayerManager getPlayer() {
        return player;
    }

    /** Releases the kernel playing before, if any, and keeps the new one (null to keep none). */
    public void setPlayer(IPlayerManager newPlayer) {
        if (player != null && player != newPlayer) {
            player.release();
        }
        player = newPlayer;
    }
}
