/*
 * Loads and saves member config through MemberUserApi, reporting each call through a
 * MutableLiveData field that is reused for every call of that kind. Each call sets loading, runs
 * the request with io2Main, and maps the outcome: code 0 gives success with the data object,
 * another code gives an error with that code and msg, and a transport failure gives an error from
 * the ApiException after resetting RetrofitManager. Overlapping calls of one kind write into the
 * same stream, so the last result wins.
 */
package com.lanlelin.wtch.ui.user.setting.privacy;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class PrivacySettingsRepository extends BaseRepository {

    private final String TAG = "PrivacySettingsRepository";

    public MutableLiveData<Data<JSONObject>> getConfigValue(String memberConfigEnum) {
        // setValue needs the main thread, so callers must call from there; observers get loading
        // before the method returns.
        liveDataGetConfig.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class).getConfigValue(memberConfigEnum)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // Every failure resets the shared RetrofitManager before reporting.
                        RetrofitManager.INSTANCE.reset();
                        liveDataGetConfig.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject o) {
                        // getIntValue gives 0 when code is absent, so such a response counts as
                        // success.
                        int code = o.getIntValue("code");
                        if (code == 0) {
                            // data may be null when the field is missing; the activity checks for
                            // that.
                            liveDataGetConfig.setValue(Data.success(o.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(o));
                            String msg = ConvertUtils.toStr(o.get("msg"));
                            liveDataGetConfig.setValue(Data.error(code, msg));
                        }
                    }
                });
        // Returned right away; the result arrives later on the main thread.
        return liveDataGetConfig;
    }

    private MutableLiveData<Data<JSONObject>> liveDataMsgSave = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataGetConfig = new MutableLiveData<>();

    /**
     * name is the whole request body, sent unchanged.
     */
    public MutableLiveData<Data<JSONObject>> save(JSONObject name) {
        liveDataMsgSave.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class).saveConfigValue(name)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataMsgSave.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject o) {
                        int code = o.getIntValue("code");
                        if (code == 0) {
                            liveDataMsgSave.setValue(Data.success(o.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(o));
                            String msg = ConvertUtils.toStr(o.get("msg"));
                            liveDataMsgSave.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataMsgSave;
    }

}
