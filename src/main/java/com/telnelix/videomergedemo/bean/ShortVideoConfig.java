package com.telnelix.videomergedemo.bean;

/**
 * Holder for encoder settings; every field stays 0 until set.
 */
public class ShortVideoConfig {
    //编码方式
    public int encodeMethod;
    //编码格式
    public int encodeType;
    //分辨率
    public int resolution;
    //视频码率
    public int videoBitrate;
    //音频码率
    public int audioBitrate;
    //帧率
    public int fps;
    //编码 profile
    public int encodeProfile;
}
