// Stand-in for Tencent TUIKit (not served here): player of voice messages. The plain chat stand-in has
// no voice messages, so nothing is ever playing and stopping has nothing to do.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer sInstance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void stopPlay() {
    }
}
