// Stand-in for Tencent IM SDK (not served here): offline push state; there is no push server, so it
// only answers whether someone is signed in to report the state for.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    static final V2TIMOfflinePushManager sInstance = new V2TIMOfflinePushManager();

    private V2TIMOfflinePushManager() {
    }

    public void doForeground(V2TIMCallback callback) {
        answer(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        answer(callback);
    }

    /** There is no push server to hand the token to. */
    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        answer(callback);
    }

    private void answer(V2TIMCallback callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else {
            callback.onSuccess();
        }
    }
}
