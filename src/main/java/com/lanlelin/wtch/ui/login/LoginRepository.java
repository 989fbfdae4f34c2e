/*
 * Sends login, third-party bind and verification-code requests through Retrofit APIs and reports
 * the outcome through two LiveData objects. Each login-style method builds a request map, sets
 * liveDataLogin to loading, subscribes the shared loginObserver and returns that same
 * liveDataLogin. loginObserver turns a successful response into a User, stores it in
 * App.sLastLoginUser, posts a success map and saves the user through AppRepository. getCode
 * follows the same pattern with liveDataCode and its own observer. Because these methods call
 * LiveData.setValue directly, they must be called on the main thread.
 */
package com.lanlelin.wtch.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.api.LoginApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.SystemUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LoginRepository extends BaseRepository {

    private final String TAG = "LoginRepository";

    //获取登录状态
    private MutableLiveData<Data<Map<String, Object>>> liveDataLogin;
    /**
     * Holds the result of the verification-code request; on success it carries the response code,
     * which is 0.
     */
    private MutableLiveData<Data<Integer>> liveDataCode;

    public MutableLiveData<Data<Map<String, Object>>> getLiveDataLogin() {
        return liveDataLogin;
    }

    public MutableLiveData<Data<Integer>> getLiveDataCode() {
        return liveDataCode;
    }

    /**
     * Both LiveData objects are created once here and reused for every request, so a later result
     * overwrites an earlier one.
     */
    public LoginRepository() {
        liveDataLogin = new MutableLiveData<>();
        liveDataCode = new MutableLiveData<>();
    }

    public LiveData<Data<Map<String, Object>>> loginByCode(String mobile, String code,String cid) {
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("mobile", mobile);
        userInfo.put("code", code);
        userInfo.put("cid", cid);

        // App.sCurrentUserName is set before the request is sent; on success loginObserver
        // replaces it with the user's nickname.
        App.sCurrentUserName = mobile;
        // Loading is posted synchronously before subscribing, so an observer sees loading before
        // any success or error.
        liveDataLogin.setValue(Data.loading());
        RetrofitApi.getApis(LoginApi.class)
                .loginByCode(userInfo)
                .compose(RxUtil.io2Main())
                .subscribe(loginObserver);

        return liveDataLogin;
    }

    public LiveData<Data<Map<String, Object>>> loginByPassword(String username, String password,String cid) {
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("username", username);
        // The password goes through SystemUtils.encryptionMD5 as bytes in the platform default
        // charset; a null password throws NullPointerException here, before any request is made.
        userInfo.put("password", SystemUtils.encryptionMD5(password.getBytes()));

        App.sCurrentUserName = username;
        liveDataLogin.setValue(Data.loading());
        RetrofitApi.getApis(LoginApi.class)
                .loginByPassword(userInfo)
                .compose(RxUtil.io2Main())
                .subscribe(loginObserver);

        return liveDataLogin;
    }

    /**
     * The type value is sent as given; unlike the code and password paths, this path does not set
     * App.sCurrentUserName before the request.
     */
    public LiveData<Data<Map<String, Object>>> loginByThird(String openid,int loginType) {
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("openid", openid);
        userInfo.put("type", loginType);

        liveDataLogin.setValue(Data.loading());
        RetrofitApi.getApis(LoginApi.class)
                .thidLogin(userInfo)
                .compose(RxUtil.io2Main())
                .subscribe(loginObserver);

        return liveDataLogin;
    }

    /**
     * All seven values go into one map, and HashMap accepts null values; the response is handled
     * by loginObserver just like a login response.
     */
    public LiveData<Data<Map<String, Object>>> bindThird(int type, String mobile, String code, String openid, String unionid, String nickname, String avatar) {
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("type", type);
        userInfo.put("mobile", mobile);
        userInfo.put("code", code);

        userInfo.put("openid", openid);
        userInfo.put("unionid", unionid);
        userInfo.put("nickname", nickname);
        userInfo.put("avatar", avatar);

        liveDataLogin.setValue(Data.loading());
        RetrofitApi.getApis(LoginApi.class)
                .thidBind(userInfo)
                .compose(RxUtil.io2Main())
                .subscribe(loginObserver);

        return liveDataLogin;
    }

    public LiveData<Data<Integer>> getCode(String mobile) {
        liveDataCode.setValue(Data.loading());
        RetrofitApi.getApis(CommonApi.class)
                .getCode(0, mobile)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        // A response code of 0 means success; any other code is posted as an error
                        // with the server's msg, e.g. {code: 1, msg: "busy"} gives Data.error(1,
                        // "busy").
                        int code = ConvertUtils.toInt(data.get("code"));
                        if (code == 0) {
                            liveDataCode.setValue(Data.success(code));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                            String msg = ConvertUtils.toStr(data.get("msg"));
                            liveDataCode.setValue(Data.error(code, msg));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        e.setMsg(e.getMsg());
                        // RetrofitManager.INSTANCE.reset() runs on every failure, before the error
                        // is posted.
                        RetrofitManager.INSTANCE.reset();
                        liveDataCode.setValue(Data.error(e.getCode(), e.getMsg()));
                    }
                });
        return liveDataCode;
    }


    /**
     * One observer instance is shared by loginByCode, loginByPassword, loginByThird and bindThird,
     * so whichever response arrives writes to liveDataLogin.
     */
    private BaseObserver loginObserver = new BaseObserver<Map<String, Object>>() {
        @Override
        public void onSuccess(Map<String, Object> data) {

            int code = ConvertUtils.toInt(data.get("code"));
            if (code == 0) {
                // Expects the response to hold a data map whenever code is 0.
                Map<String, Object> map = (Map<String, Object>) data.get("data");
                // mapToObject builds the User from the nested user map; a null result is reported
                // as an error with code 0 and the server's msg.
                User user = ConvertUtils.mapToObject((Map<String, Object>) map.get("user"), User.class);
                if (user != null) {
                    String token = ConvertUtils.toStr(map.get("token"));
                    // The token fields are read from the data map beside user, not from the user
                    // map, and are copied onto the User along with the current time in epoch
                    // milliseconds as the login time.
                    int tokenExpireTime = ConvertUtils.toInt(map.get("tokenExpireTime"));
                    String refreshToken = ConvertUtils.toStr(map.get("refreshToken"));
                    int refreshTokenExpireTime = ConvertUtils.toInt(map.get("refreshTokenExpireTime"));
                    user.setToken(token);
                    user.setTokenExpireTime(tokenExpireTime);
                    user.setRefreshToken(refreshToken);
                    user.setRefreshTokenExpireTime(refreshTokenExpireTime);
                    user.setLoginTime(new Date().getTime());

                    App.sLastLoginUser = user;
                    App.sCurrentUserName = user.getNickName();

                    Map<String, Object> mMap = new HashMap<>();
                    mMap.put("user", user);

                    // isFirst defaults to false when the key is missing, so the success map always
                    // holds both keys, e.g. {user: u, isFirst: false}.
                    if (map.containsKey("isFirst")) {
                        boolean isFirst = ConvertUtils.toBoolean(map.get("isFirst"));
                        mMap.put("isFirst", isFirst);
                    } else {
                        mMap.put("isFirst", false);
                    }

                    // Success is posted before AppRepository.insertUser is called, so observers
                    // are notified before the save starts.
                    liveDataLogin.setValue(Data.success(mMap));

                    //保存用户信息到数据库
                    LogUtils.dTag(TAG, "登录成功用户存缓存开始:" + user.getNickName());
                    AppRepository.insertUser(user);
                    LogUtils.dTag(TAG, "用户登录存缓存结束");
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                    liveDataLogin.setValue(Data.error(code, ConvertUtils.toStr(data.get("msg"))));
                }
            } else {
                LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                String msg = ConvertUtils.toStr(data.get("msg"));
                liveDataLogin.setValue(Data.error(code, msg));
            }
        }

        @Override
        public void onError(ApiException e) {
            LogUtils.eTag(TAG, e.toString());
            // A server message saying the request needs user authentication is rewritten to a
            // wrong account-or-password message before it is posted.
            if ("当前请求需要用户验证".equals(e.getMsg())) {
                e.setMsg("帐号或密码错误！");
            }
            RetrofitManager.INSTANCE.reset();
            liveDataLogin.setValue(Data.error(e.getCode(), e.getMsg()));
        }
    };


}
