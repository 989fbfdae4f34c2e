package com.lanlelin.wtch.module.push;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;

/**
 * 推送初始化。本工程只有 Google FCM 通道（GoogleFCMMsgService），其 token 经 ThirdPushTokenMgr 交给 IM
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
