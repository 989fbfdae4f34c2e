package com.lanlelin.wtch.module.third;

import android.app.Activity;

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
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

/**
 * QQ 登录结果与分享。登录结果以事件 21 发出：成功时为带 openid 的用户信息，失败时为 errorCode/errorMsg；
 * 分享结果为事件 23。本工程没有 QQ 分享 SDK，分享以失败返回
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
            JSONObject json = JSONObject.parseObject(response.toString());
            String openId = json.getString("openid");
            String accessToken = json.getString("access_token");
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

    public static void share(Activity activity, JSONObject shareInfo) {
        LogUtils.dTag(TAG, "qq share: " + shareInfo.getString("link"));
        sendResult(23, -2, MyApplication.getInstance().getString(R.string.share_error));
    }

    private static void sendResult(int eventCode, int errorCode, String errorMsg) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("errorCode", errorCode);
        resultMap.put("errorMsg", errorMsg);
        EventBusUtil.sendEvent(new EventCenter<>(eventCode, resultMap));
    }
}
