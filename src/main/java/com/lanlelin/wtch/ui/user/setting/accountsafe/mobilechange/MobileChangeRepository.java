/*
 * Sends the get-code and change-mobile requests and reports each outcome through one long-lived
 * MutableLiveData per request. Each call first posts a loading value. The response, delivered on
 * the main thread, then replaces it with success when the body's "code" is 0, or with an error
 * carrying that code and the body's "msg". A transport or API failure also becomes an error and
 * resets the shared RetrofitManager. The same LiveData object comes back on every call, so
 * observers added on earlier calls also receive later results.
 */
package com.lanlelin.wtch.ui.user.setting.accountsafe.mobilechange;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.HashMap;
import java.util.Map;

public class MobileChangeRepository extends BaseRepository {
    /**
     * Log tag shared by both requests' error logs.
     */
    private final String TAG = "PasswordRepository";
    /**
     * Created once per repository and reused by every getCode call.
     */
    private MutableLiveData<Data<Integer>> liveDataCode = new MutableLiveData<>();
    /**
     * Created once per repository and reused by every changeMobile call.
     */
    private MutableLiveData<Data<Boolean>> LiveDatechangeMobile = new MutableLiveData<>();

    //修改手机号
    public LiveData<Data<Boolean>> changeMobile(String mobile, String code) {

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // setValue must run on the main thread, so changeMobile must be called from it; observers
        // see loading before any result.
        LiveDatechangeMobile.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class).changePhone(params)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        e.setMsg(e.getMsg());
                        // Failures reset the shared Retrofit manager before observers get the
                        // error.
                        RetrofitManager.INSTANCE.reset();
                        LiveDatechangeMobile.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        // The body's "code" decides the outcome: for example, {"code":0} gives
                        // success(true), while {"code":2,"msg":"m"} logs the body and gives
                        // error(2, "m").
                        int code = ConvertUtils.toInt(data.get("code"));
                        if (code == 0) {
                            LiveDatechangeMobile.setValue(Data.success(true));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                            String msg = ConvertUtils.toStr(data.get("msg"));
                            LiveDatechangeMobile.setValue(Data.error(code, msg));
                        }
                    }
                });
        return LiveDatechangeMobile;
    }
    //获取验证码
    public LiveData<Data<Integer>> getCode(String mobile) {

        // Like changeMobile, this must be called on the main thread, and observers see loading
        // first.
        liveDataCode.setValue(Data.loading());
        RetrofitApi.getApis(CommonApi.class).getCode(1, mobile)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        e.setMsg(e.getMsg());
                        RetrofitManager.INSTANCE.reset();
                        liveDataCode.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        int code = ConvertUtils.toInt(data.get("code"));
                        if (code == 0) {
                            // The success value is the response code, which here is always 0.
                            liveDataCode.setValue(Data.success(code));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                            String msg = ConvertUtils.toStr(data.get("msg"));
                            liveDataCode.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataCode;
    }


}
