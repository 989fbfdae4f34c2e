// Stand-in for Alibaba real-person verification (not served here): there is no verification service or
// face-capture UI here, so no verification is carried out and every start is reported as not verified
// (AUDIT_NOT); it never reports that the user passed.
package com.alibaba.security.realidentity;

import android.content.Context;

public class RPVerify {
    public static final String CODE_NOT_VERIFIED = "-1";

    /** There is no SDK to set up. */
    public static void init(Context context) {
    }

    public static void start(Context context, String verifyToken, RPEventListener listener) {
        listener.onFinish(RPResult.AUDIT_NOT, CODE_NOT_VERIFIED, "real-person verification is not available");
    }
}
