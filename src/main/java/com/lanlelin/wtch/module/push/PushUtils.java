package com.lanlelin.wtch.module.push;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;

/**
 * Push setup. This project has only the Google FCM channel (GoogleFCMMsgService), whose token reaches the IM
 * through ThirdPushTokenMgr.
 */
public class PushUtils {

    private static final String TAG = "PushUtils";

    public static void init(Application app) {
        MessageNotification.getInstance().createChannel(app);
        LogUtils.iTag(TAG, "push init");
    }

    /**
     * Called before the IM/TRTC login, so the token that arrived meanwhile reaches the IM.
     */
    public static void prepareThirdPushToken() {
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
