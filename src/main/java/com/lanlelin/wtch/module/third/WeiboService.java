/*
 * Turns the Weibo authorization activity result into event 21. A cancelled result or missing data
 * posts -1, and an invalid token posts -2. A valid token starts a profile request, whose result or
 * ApiException failure is posted in the same shape QQ sign-in uses.
 */
package com.lanlelin.wtch.module.third;

import android.app.Activity;
import android.content.Intent;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.ThirdApi;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.util.Map;

/**
 * Weibo sign-in result. It goes out as event 21 in the shape QQService's login listener uses: the user info with the
 * uid added as openid, or errorCode/errorMsg on failure.
 */
public class WeiboService {

    private static final String TAG = "WeiboService";

    public static void loginBack(int requestCode, int resultCode, Intent data) {
        // requestCode is never read, so every result passed here is treated as the Weibo sign-in
        // answer.
        if (resultCode != Activity.RESULT_OK || data == null) {
            QQService.sendResult(21, -1, MyApplication.getInstance().getString(R.string.cancal_login));
            return;
        }
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(data.getExtras());
        if (!token.isSessionValid()) {
            QQService.sendResult(21, -2, MyApplication.getInstance().getString(R.string.login_fail));
            return;
        }
        // The system property wtch.weiboapi can override the base URL. The token and uid come from
        // the parsed result, and the third argument is passed as null.
        RetrofitApi.getApis(ThirdApi.class, System.getProperty("wtch.weiboapi", "https://api.weibo.com/2/"), null)
                .weiboUserinfo(token.getToken(), token.getUid(), null)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.getMsg());
                        QQService.sendResult(21, e.getCode(), e.getMsg());
                    }

                    @Override
                    public void onSuccess(Map<String, Object> map) {
                        // The Weibo uid is stored under openid, so sign-in listeners read the same
                        // key for QQ and Weibo.
                        map.put("openid", token.getUid());
                        EventBusUtil.sendEvent(new EventCenter<>(21, map));
                    }
                });
    }
}
