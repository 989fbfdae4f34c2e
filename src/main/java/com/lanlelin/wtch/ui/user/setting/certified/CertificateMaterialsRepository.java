/*
 * Fetches a config value by key through Retrofit and publishes the outcome through one LiveData
 * that lives as long as the repository. Each call first publishes a loading state, then subscribes
 * with the request moved from an IO thread to the main thread. The callbacks then publish success
 * or error. A reply counts as success only when its "code" is 0; any other code, and any request
 * or API failure, becomes an error.
 */
package com.lanlelin.wtch.ui.user.setting.certified;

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

public class CertificateMaterialsRepository extends BaseRepository {


    private static final String TAG = "CertificateMaterialsRepository";
    /**
     * Shared by every call, so observers of an earlier call also receive the results of later
     * calls.
     */
    private MutableLiveData<Data<JSONObject>> liveDataGetConfig = new MutableLiveData<>();


    public MutableLiveData<Data<JSONObject>> getConfigValue(String key){
        // LiveData.setValue must run on the main thread, so this method has to be called from the
        // UI thread.
        liveDataGetConfig.setValue(Data.loading());
        RetrofitApi.getApis(CommonApi.class).getConfig(key).compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // After any request failure, the Retrofit manager is reset before the
                        // error is published.
                        RetrofitManager.INSTANCE.reset();
                        liveDataGetConfig.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        // fastjson's getIntValue gives 0 when "code" is absent. A reply such as
                        // {"data":"<p>x</p>"} with no code is therefore published as success.
                        int code = json.getIntValue("code");
                        if (code == 0) {
                            liveDataGetConfig.setValue(Data.success(json));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(json));
                            // The server's "msg" is turned into a string and sent with the code.
                            // For example, code 500 with msg "fail" gives Data.error(500, "fail").
                            String msg = ConvertUtils.toStr(json.get("msg"));
                            liveDataGetConfig.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataGetConfig;
    }
}
