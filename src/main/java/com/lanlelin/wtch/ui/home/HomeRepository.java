/*
 * Fetches the first home page from the server and publishes the outcome through one shared
 * LiveData. getFirstHomePage sets a loading state at once, and the Retrofit call's observer then
 * replaces it with success or error. Every call returns the same LiveData instance, which is also
 * exposed directly, so earlier observers see later results.
 */
package com.lanlelin.wtch.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.HomeApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class HomeRepository extends BaseRepository {

    private static final String TAG = "HomeRepository";

    public MutableLiveData<Data<JSONObject>> liveDataHome;

    public HomeRepository() {
        liveDataHome = new MutableLiveData<>();
    }


    public MutableLiveData<Data<JSONObject>> getLiveDataHome() {
        return liveDataHome;
    }


    public LiveData<Data<JSONObject>> getFirstHomePage() {
        liveDataHome.setValue(Data.loading());
        RetrofitApi.getApis(HomeApi.class)
                .getFirstHomePage()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // Any transport or API exception also resets the shared Retrofit manager
                        // before the error is published.
                        RetrofitManager.INSTANCE.reset();
                        liveDataHome.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        // fastjson's getIntValue returns 0 for a missing code, so a reply without
                        // one counts as success. Example: {"code":0,"data":{...}} publishes
                        // success with the inner object, while {"code":3,"msg":"x"} publishes
                        // error(3, "x").
                        int code = result.getIntValue("code");
                        if (code == 0) {
                            JSONObject data = result.getJSONObject("data");
                            liveDataHome.setValue(Data.success(data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(result));
                            String msg = ConvertUtils.toStr(result.get("msg"));
                            liveDataHome.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataHome;
    }


}
