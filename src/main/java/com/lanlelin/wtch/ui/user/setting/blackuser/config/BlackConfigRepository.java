/*
 * Reads and saves a member configuration value over the MemberUserApi service and reports each
 * request through a LiveData of Data. Each method sets loading at once, then the network callbacks
 * set success or error on the same LiveData, which the method returns. The repository keeps one
 * LiveData per method for its whole life, so repeated calls emit on the same object. A reply
 * counts as success only when its "code" is 0; other codes become an error with that code and the
 * reply's "msg", and transport failures become an error built from the ApiException.
 */
package com.lanlelin.wtch.ui.user.setting.blackuser.config;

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

public class BlackConfigRepository extends BaseRepository {
    private final String TAG = "WorkRepository";


    private MutableLiveData<Data<JSONObject>> liveDataMsgSave;
    private MutableLiveData<Data<JSONObject>> liveDataGetConfig;

    public BlackConfigRepository() {
        liveDataMsgSave = new MutableLiveData<>();
        liveDataGetConfig = new MutableLiveData<>();

    }

    /**
     * Emits the whole reply on success, so callers read the value from its "data" key.
     */
    public MutableLiveData<Data<JSONObject>> getConfigValue(String memberConfigEnum) {
        liveDataGetConfig.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class)
                .getConfigValue(memberConfigEnum)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataGetConfig.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {

                        // fastjson's getIntValue gives 0 when "code" is absent, so a reply without
                        // it is treated as success.
                        int code = response.getIntValue("code");
                        if (code == 0) {
                            liveDataGetConfig.setValue(Data.success(response));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            liveDataGetConfig.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataGetConfig;
    }

    public MutableLiveData<Data<JSONObject>> save(JSONObject params) {
        // Set before the request starts, so an observer attached right after this call first sees
        // loading rather than the previous save's result.
        liveDataMsgSave.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class)
                .saveConfigValue(params)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataMsgSave.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {

                        int code = response.getIntValue("code");
                        if (code == 0) {
                            // Unlike getConfigValue, only the "data" object is emitted, and it is
                            // null when the reply has none.
                            liveDataMsgSave.setValue(Data.success(response.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            liveDataMsgSave.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataMsgSave;
    }
}
