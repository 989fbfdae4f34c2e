/*
 * Exposes login, bind and verification-code actions to the UI by forwarding them to the repository
 * inherited from BaseViewModel. The LiveData fields are the repository's own objects, fetched once
 * in the constructor, so UI observers attached to them receive the results of every later call.
 */
package com.lanlelin.wtch.ui.login;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.Map;

public class LoginViewModel extends BaseViewModel<LoginRepository> {

    private LiveData<Data<Map<String, Object>>> mLiveDataLogin;
    private LiveData<Data<Integer>> mLiveDataCode;


    public LiveData<Data<Map<String, Object>>> getLiveDataLogin() {
        return mLiveDataLogin;
    }

    public LiveData<Data<Integer>> getmLiveDataCode() {
        return mLiveDataCode;
    }

    public LoginViewModel(Application application) {
        super(application);
        mLiveDataLogin = repository.getLiveDataLogin();
        mLiveDataCode = repository.getLiveDataCode();
    }

    /**
     * loginType picks the path. With 1, account and credential are sent as mobile and code; with
     * 2, as username and password. With 3, account is the openid, credential is parsed to an int
     * type, and cid is dropped. Any other value starts no request and returns the current login
     * LiveData, e.g. login(m, c, id, 5) returns mLiveDataLogin unchanged.
     */
    public LiveData<Data<Map<String, Object>>> login(String account, String credential,String cid, int loginType) {

        if (loginType == 1) { //验证码登录
            return repository.loginByCode(account, credential,cid);
        } else if (loginType == 2) { //密码登录
            return repository.loginByPassword(account, credential,cid);
        } else if (loginType == 3) { //第三方登录
            return repository.loginByThird(account, ConvertUtils.toInt(credential));
        }
        return mLiveDataLogin;
    }

    public LiveData<Data<Map<String, Object>>> bind(int type, String mobile, String code, String openid, String unionid, String nickname, String avatar) {
        return repository.bindThird(type, mobile, code, openid, unionid, nickname, avatar);
    }

    public LiveData<Data<Integer>> getCode(String mobile) {
        return repository.getCode(mobile);
    }

}
