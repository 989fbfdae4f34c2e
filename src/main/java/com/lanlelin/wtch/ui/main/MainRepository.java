/*
 * Sends the IM login request and reports its state through one shared LiveData: loading when the
 * request is sent, then either success with the response's data object or an error with a code and
 * message. imLogin returns that same LiveData, so observers of getLiveDataIM and of the returned
 * value see the same updates.
 */
package com.lanlelin.wtch.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.IMApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.HashMap;
import java.util.Map;

public class MainRepository extends BaseRepository {
    private final String TAG = "MainRepository";

    public MainRepository() {
    }

    /**
     * Created once per repository. If setLiveDataIM swaps it, a MainViewModel that cached the old
     * one stops seeing updates.
     */
    private MutableLiveData<Data<JSONObject>> liveDataIM = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getLiveDataIM() {
        return liveDataIM;
    }

    public void setLiveDataIM(MutableLiveData<Data<JSONObject>> liveDataIM) {
        this.liveDataIM = liveDataIM;
    }

    public LiveData<Data<JSONObject>> imLogin() {
        // The request is sent with an empty parameter map.
        Map<String, Object> param = new HashMap<>();
        // setValue is only allowed on the main thread, so imLogin must be called there; the
        // callbacks below use setValue too.
        liveDataIM.setValue(Data.loading());
        RetrofitApi.getApis(IMApi.class)
                .login(param)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        e.setMsg(e.getMsg());
                        // A failed request resets the Retrofit client before the error is
                        // published.
                        RetrofitManager.INSTANCE.reset();
                        liveDataIM.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        int code = ConvertUtils.toInt(result.get("code"));
                        // Code 0 publishes the data field. Any other code is logged with the whole
                        // response and published with its msg.
                        if (code == 0) {
                            liveDataIM.setValue(Data.success(result.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(result));
                            String msg = ConvertUtils.toStr(result.get("msg"));
                            liveDataIM.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataIM;
    }
}
