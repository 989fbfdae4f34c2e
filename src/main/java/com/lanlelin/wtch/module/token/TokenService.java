/*
 * Keeps the logged-in user's access token fresh and supplies the token for request headers.
 * startCheckToken starts a check on the Handler that repeats every 10 seconds; when the access
 * token is near expiry but the refresh token is still valid, refreshToken calls the login API. The
 * reply's new tokens and expiry times are written into the shared App.sLastLoginUser and saved
 * through AppRepository. getToken and isLogin read that same shared user.
 */
package com.lanlelin.wtch.module.token;

import android.os.Handler;

import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.LoginApi;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * token检查和更新
 */
public class TokenService {

    private final String TAG = "TokenService";

    public TokenService() {
    }

    /**
     * Built without a Looper argument, so the Handler posts to the Looper of the thread that
     * creates this service.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // Refreshes only when the access token counts as expired and the refresh token can
            // still be used; with no logged-in user both checks fail and nothing is sent.
            if (!checkUserToken() && checkUserRefreshToken()) {
                LogUtils.dTag(TAG, "token过期，重新获取token");
                refreshToken();
            }
            // Reschedules on every run, whatever the check found, so the loop never stops once
            // started.
            mHandler.postDelayed(this, 10000);
        }
    };

    public void startCheckToken() {
        // Posts at once, so the first check runs right away rather than after 10 seconds.
        mHandler.post(mRunnable);
    }


    /**
     * 获取当前请求头应该使用的token。
     * 用户登录了传用户的token否则传游客的token
     */
    public static String getToken() {
        if (checkUserToken()) {
            return App.sLastLoginUser.getToken();
        }
        // Used when no user is logged in or the user's token is within the expiry margin.
        return "YOUR_TOURIST_TOKEN";
    }

    /**
     * 检查用户是否登录状态
     */
    public static boolean isLogin() {
        if (checkUserToken()) {
            return true;
        }
        return false;
    }

    /**
     * 检查用户的token是否有效
     * 如果用户没有登录返回false
     * 如果登录了检查token是否过期
     */
    private static boolean checkUserToken() {
        User user = App.sLastLoginUser;
        //如果没有登录无效
        if (user == null) {
            return false;
        }

        //token过期
        if (user.getTokenExpireTime() - 600 <= DateUtils.currentSeconds()) {
            return false;
        }
        return true;
    }

    /**
     * 检查用户的refreshToken是否有效
     */
    private static boolean checkUserRefreshToken() {
        User user = App.sLastLoginUser;
        //如果没有登录无效
        if (user == null) {
            return false;
        }

        //token过期
        if (user.getRefreshTokenExpireTime() - 7200 <= DateUtils.currentSeconds()) {
            return false;
        }
        return true;
    }

    /**
     * 刷新token
     */
    private void refreshToken() {
        String refreshToken = App.sLastLoginUser.getRefreshToken();

        Map<String, Object> param = new HashMap<>();
        param.put("refreshToken", refreshToken);

        RetrofitApi.getApis(LoginApi.class).refreshToken(param)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                    }

                    @Override
                    public void onSuccess(Map<String, Object> o) {
                        // 解析数据，更新数据库
                        int code = ConvertUtils.toInt(o.get("code"));
                        // A nonzero code leaves the stored tokens unchanged; the next timer run
                        // may try again.
                        if (code != 0) return;

                        Map<String, Object> data = (Map<String, Object>) o.get("data");
                        String token = ConvertUtils.toStr(data.get("token"));
                        int tokenExpireTime = ConvertUtils.toInt(data.get("tokenExpireTime"));
                        String refreshToken = ConvertUtils.toStr(data.get("refreshToken"));
                        int refreshTokenExpireTime = ConvertUtils.toInt(data.get("refreshTokenExpireTime"));

                        // Changes the shared user object in place, so getToken sees the new token
                        // straight away, before the database write.
                        User user = App.sLastLoginUser;
                        user.setToken(token);
                        user.setTokenExpireTime(tokenExpireTime);
                        user.setRefreshToken(refreshToken);
                        user.setRefreshTokenExpireTime(refreshTokenExpireTime);
                        AppRepository.insertUser(user);
                    }
                });
    }
}
