package com.lanlelin.wtch.ui.password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.api.LoginApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.SystemUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the code-request and password-reset network calls and publishes their state through two
 * long-lived MutableLiveData objects. Each call first posts a loading value, then a success or
 * error value, once the response arrives. Both calls return the same LiveData instance every time,
 * so observers registered once see every result. A response counts as success only when its "code"
 * field converts to 0; any other value becomes an error that carries the server's "msg".
 */
public class PasswordRepository extends BaseRepository {
    private final String TAG = "PasswordRepository";
    /**
     * Shared with PasswordViewModel, which hands the same instance to the activity's observer.
     */
    private MutableLiveData<Data<Integer>> liveDataCode = new MutableLiveData<>();
    private MutableLiveData<Data<Boolean>> liveDataPasswrod = new MutableLiveData<>();

    public MutableLiveData<Data<Integer>> getLiveDataCode() {
        return liveDataCode;
    }

    public MutableLiveData<Data<Boolean>> getLiveDataPasswrod() {
        return liveDataPasswrod;
    }

    public LiveData<Data<Boolean>> resetPassword(String mobile, String code, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // The raw password is not sent; only the result of SystemUtils.encryptionMD5 over its
        // bytes, encoded in the platform default charset, is put in the request.
        params.put("password", SystemUtils.encryptionMD5(password.getBytes()));

        // setValue may only be called on the main thread, so resetPassword must be called from it.
        liveDataPasswrod.setValue(Data.<Boolean>loading());
        RetrofitApi
                .getApis(LoginApi.class)
                .resetPassword(params)
                .compose(RxUtil.<Map<String, Object>>io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        e.setMsg(e.getMsg());
                        // On transport or API failure, the shared Retrofit client is reset before
                        // the error is published.
                        RetrofitManager.INSTANCE.reset();

                        liveDataPasswrod.setValue(Data.<Boolean>error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(Map<String, Object> userInfo) {
                        // Example: the response {"code": 3, "msg": "x"} converts to 3, which is
                        // non-zero, so the result is Data.error(3, "x"); a code of 0 gives
                        // Data.success(true).
                        int code = ConvertUtils.toInt(userInfo.get("code"));
                        if (code == 0) {
                            liveDataPasswrod.setValue(Data.success(true));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(userInfo));
                            String msg = ConvertUtils.toStr(userInfo.get("msg"));
                            liveDataPasswrod.setValue(Data.<Boolean>error(code, msg));
                        }
                    }
                });

        return liveDataPasswrod;
    }

    public LiveData<Data<Integer>> getCode(String mobile) {
        // As with resetPassword, loading is published synchronously, which requires the main
        // thread.
        liveDataCode.setValue(Data.<Integer>loading());
        RetrofitApi
                .getApis(CommonApi.class)
                .getCode(1, mobile)
                .compose(RxUtil.<Map<String, Object>>io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        e.setMsg(e.getMsg());
                        RetrofitManager.INSTANCE.reset();

                        liveDataCode.setValue(Data.<Integer>error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(Map<String, Object> userInfo) {
                        final int code = ConvertUtils.toInt(userInfo.get("code"));
                        if (code == 0) {
                            // The success payload is the response code itself, which is always 0
                            // on this branch.
                            liveDataCode.setValue(Data.success(code));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(userInfo));
                            String msg = ConvertUtils.toStr(userInfo.get("msg"));
                            liveDataCode.setValue(Data.<Integer>error(code, msg));
                        }
                    }
                });
        return liveDataCode;
    }
}
