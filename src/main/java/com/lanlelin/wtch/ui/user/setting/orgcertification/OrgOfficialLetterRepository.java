/*
 * Fetches one server configuration entry by code and publishes it through a single LiveData.
 * getConfigValue posts loading, subscribes to the request, and returns at once. A zero "code" in
 * the response publishes the whole response as success; any other code, or a failed call,
 * publishes an error.
 */
package com.lanlelin.wtch.ui.user.setting.orgcertification;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class OrgOfficialLetterRepository extends BaseRepository {
    private final String TAG = "OrgOfficialLetterRepository";
    /**
     * Shared by every call, so observers of earlier calls also receive later results.
     */
    private MutableLiveData<Data<JSONObject>> liveDataGetConfig = new MutableLiveData<>();


    public MutableLiveData<Data<JSONObject>> getConfigValue(String code) {
        // setValue requires the main thread, so callers must be on it.
        liveDataGetConfig.setValue(Data.loading());

        RetrofitApi.getApis(CommonApi.class).getConfig(code)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    /**
                     * 请求成功
                     */
                    @Override
                    public void onSuccess(JSONObject object) {
                        // Shadows the method's code parameter and holds the response status; a
                        // missing key reads as 0, which counts as success.
                        int code = object.getIntValue("code");
                        if (0 == code) {
                            liveDataGetConfig.setValue(Data.success(object));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(object));
                            String msg = ConvertUtils.toStr(object.get("msg"));
                            liveDataGetConfig.setValue(Data.error(code, msg));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // Failures reset the shared RetrofitManager before publishing the
                        // exception's code and message.
                        RetrofitManager.INSTANCE.reset();
                        liveDataGetConfig.setValue(Data.error(e.getCode(), e.getMsg()));
                    }
                });
        return liveDataGetConfig;
    }

}
