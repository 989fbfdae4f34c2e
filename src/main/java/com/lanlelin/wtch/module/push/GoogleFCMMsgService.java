/*
 * Receives Firebase Cloud Messaging token refreshes and hands each new token to ThirdPushTokenMgr,
 * which stores it and then passes it on through setPushTokenToTIM.
 */
package com.lanlelin.wtch.module.push;

import com.blankj.utilcode.util.LogUtils;
import com.google.firebase.messaging.FirebaseMessagingService;

public class GoogleFCMMsgService extends FirebaseMessagingService {

    private final String TAG = GoogleFCMMsgService.class.getSimpleName();


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        LogUtils.i(TAG, "google fcm onNewToken");
        ThirdPushTokenMgr.getInstance().setThirdPushToken(s);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

}
