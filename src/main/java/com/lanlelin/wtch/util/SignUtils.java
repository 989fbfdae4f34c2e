package com.lanlelin.wtch.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * The app's signing certificate, in the form the WeChat and QQ consoles ask for.
 */
public class SignUtils {

    /**
     * MD5 of the package's signing certificates as lower-case hex, one per certificate joined by
     * ","; an empty string when the package carries no signature or cannot be read.
     */
    public static String getSignMd5Str(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            StringBuilder sb = new StringBuilder();
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(SystemUtils.encryptionMD5(signature.toByteArray()));
                }
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
