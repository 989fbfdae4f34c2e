/*
 * Turns QQ sign-in and share answers into EventBus events: 21 for sign-in, 23 for share. On
 * sign-in success, the login listener fetches the profile from the QQ graph API on an IO thread
 * and posts it on the main thread. Every cancel or failure goes through sendResult, which
 * AliService and WeiboService also call, so its map shape is shared.
 */
package com.lanlelin.wtch.module.third;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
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
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

/**
 * QQ sign-in result and share. The sign-in result goes out as event 21: the user info with the openid added, or
 * errorCode/errorMsg on failure. The share result goes out as event 23 in the same shape.
 */
public class QQService {

    private static final String TAG = "QQService";

    public static final String APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Receives the QQ sign-in answer: {openid, access_token, ...}; the profile is then fetched and
     * sent on with the openid added.
     */
    public static IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // The answer is parsed from response.toString(). getString gives null for openid or
            // access_token when the answer lacks that key.
            JSONObject json = JSONObject.parseObject(response.toString());
            String openId = json.getString("openid");
            String accessToken = json.getString("access_token");
            // The system property wtch.qqapi can override the base URL; otherwise it falls back to
            // the public QQ graph endpoint.
            RetrofitApi.getApis(ThirdApi.class, System.getProperty("wtch.qqapi", "https://graph.qq.com/"), null)
                    .qqUserinfo(accessToken, APP_ID, openId)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<Map<String, Object>>() {
                        @Override
                        public void onError(ApiException e) {
                            LogUtils.eTag(TAG, e.getMsg());
                            sendResult(21, e.getCode(), e.getMsg());
                        }

                        @Override
                        public void onSuccess(Map<String, Object> map) {
                            // The profile map goes out as the event body unchanged, except for
                            // openid, which is taken from the sign-in answer.
                            map.put("openid", openId);
                            EventBusUtil.sendEvent(new EventCenter<>(21, map));
                        }
                    });
        }

        @Override
        public void onError(UiError error) {
            sendResult(21, -2, error.errorMessage);
        }

        @Override
        public void onCancel() {
            sendResult(21, -1, MyApplication.getInstance().getString(R.string.cancal_login));
        }
    };

    /**
     * Receives the QQ share answer.
     */
    public static IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            sendResult(23, 0, MyApplication.getInstance().getString(R.string.share_success));
        }

        @Override
        public void onError(UiError error) {
            LogUtils.eTag(TAG, error.errorMessage);
            sendResult(23, -2, MyApplication.getInstance().getString(R.string.share_error));
        }

        @Override
        public void onCancel() {
            sendResult(23, -1, MyApplication.getInstance().getString(R.string.share_cancel));
        }
    };

    /**
     * shareInfo keys: title, desc, link, thumb (image URL).
     */
    public static void share(Activity activity, JSONObject shareInfo) {
        Bundle params = new Bundle();
        // The default type shares a link card. Any key missing from shareInfo puts null into the
        // bundle.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareInfo.getString("title"));
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareInfo.getString("desc"));
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareInfo.getString("link"));
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareInfo.getString("thumb"));
        // A new Tencent instance is created for each share, and shareListener receives the outcome
        // and posts event 23.
        Tencent.createInstance(APP_ID, activity).shareToQQ(activity, params, shareListener);
    }

    /**
     * Builds the {errorCode, errorMsg} map. Callers pass 0 for success, -1 for cancel, -2 for
     * failure, or an ApiException code when the profile fetch fails.
     */
    static void sendResult(int eventCode, int errorCode, String errorMsg) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("errorCode", errorCode);
        resultMap.put("errorMsg", errorMsg);
        EventBusUtil.sendEvent(new EventCenter<>(eventCode, resultMap));
    }
}
