// Stand-in for Tencent TUIKit (not served here): entry point of the plain IM UI stand-in over the
// in-memory IM stand-in (com.tencent.imsdk).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {

    /** There is no SDK to start; the settings live in the TUIKitConfigs singleton the caller passes. */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
    }

    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    static {
        // New messages (from other users) reach the app's listeners as IM events.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                List<IMEventListener> listeners;
                synchronized (sIMEventListeners) {
                    listeners = new ArrayList<>(sIMEventListeners);
                }
                for (IMEventListener listener : listeners) {
                    listener.onNewMessage(msg);
                }
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        synchronized (sIMEventListeners) {
            if (listener != null && !sIMEventListeners.contains(listener)) {
                sIMEventListeners.add(listener);
            }
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        synchronized (sIMEventListeners) {
            sIMEventListeners.remove(listener);
        }
    }
}
