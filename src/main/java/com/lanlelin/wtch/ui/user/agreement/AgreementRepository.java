/*
 * Fetches a configuration entry by key through CommonApi and publishes loading, success or error
 * states on one LiveData shared by every call. Success means response code 0 and posts the entire
 * response object, so the caller must pick out its data field. Any other code posts the server's
 * msg as the error, and transport errors also reset RetrofitManager.
 */
package com.lanlelin.wtch.ui.user.agreement;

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

import io.reactivex.Observable;

public class AgreementRepository extends BaseRepository {

    private static final String TAG = "AgreementRepository";

    /**
     * One instance serves all keys, so overlapping requests for different keys deliver both
     * results to every observer.
     */
    private MutableLiveData<Data<JSONObject>> liveDataGetConfig = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getConfigValue(String key) {

        liveDataGetConfig.setValue(Data.loading());

        Observable<JSONObject> map = RetrofitApi.getApis(CommonApi.class).getConfig(key).compose(RxUtil.io2Main());

        map.subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                RetrofitManager.INSTANCE.reset();
                liveDataGetConfig.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject o) {
                // getIntValue yields 0 when code is missing, and this check treats that as
                // success.
                int code = o.getIntValue("code");

                if (code == 0) {
                    liveDataGetConfig.setValue(Data.success(o));
                }else{
                    LogUtils.eTag(TAG, ConvertUtils.toStr(o));
                    String msg = ConvertUtils.toStr(o.get("msg"));
                    liveDataGetConfig.setValue(Data.error(code, msg));
                }
            }
        });

        return liveDataGetConfig;
    }
}
