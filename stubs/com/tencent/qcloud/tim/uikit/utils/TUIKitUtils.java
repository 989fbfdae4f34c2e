// Stand-in for Tencent TUIKit (not served here): version comparison.
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitUtils {

    /** Compares dotted versions part by part as numbers: negative, 0 or positive like compareTo. */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
