// Stand-in for Tencent TRTC demo login module (not served here): signs the user in to the in-memory IM
// stand-in (there is no demo login server) and keeps the user's profile in memory.
package com.tencent.liteav.login.model;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.debug.GenerateTestUserSig;

public class ProfileManager {
    private static final ProfileManager sInstance = new ProfileManager();

    private final UserModel userModel = new UserModel();

    public static ProfileManager getInstance() {
        return sInstance;
    }

    /** Nothing is kept on the device, so there is nothing to set up. */
    public void initContext(Context context) {
    }

    /** The token is for the demo login server, which is not rebuilt here; the IM sign-in needs only the id. */
    public void login(String userId, String token, final ActionCallback callback) {
        final String userSig = GenerateTestUserSig.genTestUserSig(userId);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                userModel.userId = V2TIMManager.getInstance().getLoginUser();
                userModel.userSig = userSig;
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onFailed(code, desc);
            }
        });
    }

    public void setNicknameAndAvatar(String nickname, String avatar, ActionCallback callback) {
        userModel.userName = nickname;
        userModel.userAvatar = avatar;
        callback.onSuccess();
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }
}
