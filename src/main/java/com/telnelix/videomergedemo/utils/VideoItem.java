package com.telnelix.videomergedemo.utils;

/**
 * 视频选择列表的一项
 */
public class VideoItem {
    public String path;
    public boolean isSelected;
}
