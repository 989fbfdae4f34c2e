// Stand-in for Tencent TRTC demo debug module (not served here): the client-side test UserSig. No SDK
// secret key is held here and the IM stand-in checks no signatures, so the "signature" is the user id
// marked as unsigned.
package com.tencent.liteav.debug;

public class GenerateTestUserSig {

    public static String genTestUserSig(String userId) {
        return "unsigned:" + userId;
    }
}
