/*
 * Static helpers that push a value into a view. Image sources go to QuickModule.imageProcessor()
 * with a LoadOption chosen per method. Times and timestamps become text, either through local
 * arithmetic or through DateUtils, before setText. No state is kept between calls.
 */
package com.lanlelin.wtch.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.module.glide.LoadOption;

import java.io.File;

public class DataBindingAdapter {

    /**
     * A source containing "http" is loaded from the network; anything else is treated as a local
     * file path, and a null source leaves the view untouched. Explicit sizes are passed only when
     * both layout dimensions are positive, because MATCH_PARENT and WRAP_CONTENT are negative
     * constants.
     */
    public static void bindImageUrl(ImageView view, String imageUrl) {
        if (imageUrl != null) {
            if (imageUrl.contains("http")) {
                int height = view.getLayoutParams().height;
                int width = view.getLayoutParams().width;
                if (height > 0 && width > 0) {
                    QuickModule.imageProcessor().loadNet(imageUrl, view, width, height);
                } else {
                    QuickModule.imageProcessor().loadNet(imageUrl, view);
                }
            } else {
                LoadOption loadOption = new LoadOption().setIsShowTransition(true);
                QuickModule.imageProcessor().loadFile(new File(imageUrl), view, loadOption);
            }
        }
    }

    /**
     * Same routing as bindImageUrl, but one circle-cropping option is built once and shared by the
     * network and file branches.
     */
    public static void bindCircleImageUrl(ImageView view, String imageUrl) {
        if (imageUrl != null) {
            LoadOption loadOption = new LoadOption().setIsCircle(true);
            if (imageUrl.contains("http")) {
                int height = view.getLayoutParams().height;
                int width = view.getLayoutParams().width;
                if (height > 0 && width > 0) {
                    QuickModule.imageProcessor().loadNet(imageUrl, view, loadOption, width, height);
                } else {
                    QuickModule.imageProcessor().loadNet(imageUrl, view, loadOption);
                }
            } else {
                QuickModule.imageProcessor().loadFile(new File(imageUrl), view, loadOption);
            }
        }
    }

    /**
     * A zero or negative timestamp clears the text instead of formatting a date at or before the
     * epoch.
     */
    public static void bindTimestamp(TextView view, int timestamp) {
        if (timestamp > 0) {
            view.setText(DateUtils.timestamp2string(timestamp, "yyyy-MM-dd"));
        } else {
            view.setText("");
        }
    }

    /**
     * Every source goes through the network loader with a blur radius of 25, whatever its form.
     */
    public static void bindBlurImageUrl(ImageView view, String imageUrl) {
        LoadOption loadOption = new LoadOption().setBlurRadius(25);
        QuickModule.imageProcessor().loadNet(imageUrl, view, loadOption);
    }


    /**
     * cs is taken as milliseconds, and the hour field appears only when it is non-zero. Example:
     * 3725000 gives 3725 s, then 62 min and 5 s, then hour 1 and minute 2, shown as 01:02:05.
     */
    public static void bindTime(TextView view, int cs) {
        StringBuffer timeStr = new StringBuffer();
        int second = cs / 1000;
        int minute = 0;
        int hour = 0;
        minute = second / 60;
        second = second % 60;
        if (minute >= 60) {
            hour = minute / 60;
            minute %= 60;
        }
        if (hour > 0) {
            timeStr.append(hour >= 10 ? hour : "0" + hour);
            timeStr.append(":");
        }
        timeStr.append(minute >= 10 ? minute : "0" + minute);
        timeStr.append(":");
        timeStr.append(second >= 10 ? second : "0" + second);
        view.setText(timeStr.toString());
    }

    public static void timeAgo(TextView view, int timestamp) {
        String resultDate = DateUtils.timeAgo(timestamp);
        view.setText(resultDate);
    }

    public static void selected(View pView, boolean selected) {
        pView.setSelected(selected);
    }
}
