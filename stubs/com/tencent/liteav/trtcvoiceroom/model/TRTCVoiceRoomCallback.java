// Stand-in for Tencent TRTC voice room (not served here): voice-room callbacks.
package com.tencent.liteav.trtcvoiceroom.model;

public interface TRTCVoiceRoomCallback {

    /** code 0 is success. */
    interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
