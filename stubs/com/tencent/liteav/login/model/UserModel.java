// Stand-in for Tencent TRTC demo login module (not served here): the signed-in user.
package com.tencent.liteav.login.model;

public class UserModel {
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
}
