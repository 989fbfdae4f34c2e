package com.lanlelin.wtch.module.push;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * Vendor push token: kept, then reported to the IM offline push.
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";

    /**
     * Certificate id of the push channel registered in the IM console.
     */
    public static final long PUSH_BUSINESS_ID = 0;

    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String thirdPushToken) {
        this.thirdPushToken = thirdPushToken;
    }

    /**
     * Without a token yet nothing is sent; the channel's onNewToken calls this again later.
     */
    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(thirdPushToken)) {
            LogUtils.iTag(TAG, "no push token yet");
            return;
        }
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(PUSH_BUSINESS_ID, thirdPushToken);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.eTag(TAG, "setOfflinePushConfig err = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.iTag(TAG, "setOfflinePushConfig success");
            }
        });
    }
}
