// Stand-in for Tencent TUIKit (not served here): entry point of the plain IM UI stand-in over the
// in-memory IM stand-in (com.tencent.imsdk).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {

    /** There is no SDK to start; the settings live in the TUIKitConfigs singleton the caller passes. */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
    }

    /**
     * New messages come only from other users, and with no network none arrive in this process, so the
     * listener is never called and is not kept.
     */
    public static void addIMEventListener(IMEventListener listener) {
    }

    public static void removeIMEventListener(IMEventListener listener) {
    }
}
