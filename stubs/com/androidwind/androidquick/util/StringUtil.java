// Stand-in for AndroidQuick's StringUtil (not served here): the few string helpers the app calls.
package com.androidwind.androidquick.util;

import java.text.DecimalFormat;

public class StringUtil {

    /**
     * True for null and for text that is empty or only blanks.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * A byte count as text: B below 1 KB, else KB, MB or GB with two decimals.
     */
    public static String getDataSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024L * 1024) {
            return format.format(size / 1024f) + "KB";
        }
        if (size < 1024L * 1024 * 1024) {
            return format.format(size / 1024f / 1024f) + "MB";
        }
        return format.format(size / 1024f / 1024f / 1024f) + "GB";
    }

    /**
     * The scheme and authority of a URL followed by "/", e.g. "http://host:8080/" for
     * "http://host:8080/a/b.mp3", ready to serve as a Retrofit base URL.
     */
    public static String getHostName(String url) {
        int start = url.indexOf("://");
        int from = start < 0 ? 0 : start + 3;
        int end = url.indexOf('/', from);
        return end < 0 ? url + "/" : url.substring(0, end + 1);
    }
}
