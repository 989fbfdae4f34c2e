package com.lanlelin.wtch.module.third;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;

/**
 * 微博登录回调。微博 SDK 不在本工程中，也没有发起微博登录的入口，回调只记录日志
 */
public class WeiboService {

    private static final String TAG = "WeiboService";

    public static void loginBack(int requestCode, int resultCode, Intent data) {
        LogUtils.dTag(TAG, "weibo login result: requestCode=" + requestCode + ", resultCode=" + resultCode);
    }
}
