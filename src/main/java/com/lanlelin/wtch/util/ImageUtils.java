package com.lanlelin.wtch.util;

/**
 * URLs of server-side image renditions.
 */
public class ImageUtils {

    /**
     * URL of a JPEG frame taken from the start of the video at url, scaled to width x height px,
     * using the storage's video snapshot parameters (Aliyun OSS "x-oss-process=video/snapshot").
     */
    public static String getVideoThumbUrl(String url, int width, int height) {
        String separator = url.contains("?") ? "&" : "?";
        return url + separator + "x-oss-process=video/snapshot,t_0,f_jpg,w_" + width + ",h_" + height + ",m_fast";
    }
}
