package com.telnelix.videomergedemo.utils;

/**
 * One item of the video picker list.
 */
public class VideoItem {
    public String path;
    public boolean isSelected;
}
