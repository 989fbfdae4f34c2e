/*
 * Sends withdrawal requests and record-page requests to DealerApi and publishes each outcome as
 * Data on a LiveData owned by this repository. Each call first sets a loading value, then the
 * subscriber replaces it with success or error. One LiveData is reused for all submissions and
 * another for all page loads, so every request reports to whoever observes those objects, and each
 * method returns that same shared object.
 */
package com.lanlelin.wtch.ui.user.wallet.cash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.DealerApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.Map;

public class UserCashRepository extends BaseRepository {
    private final String TAG = "UserCashRepository";
    /**
     * Holds cashApply results; exposed read-only through getLiveDataAction.
     */
    private MutableLiveData<Data<JSONObject>> liveDataAction = new MutableLiveData<>();
    /**
     * Holds cashList results; exposed as mutable, unlike the action LiveData.
     */
    private MutableLiveData<Data<JSONObject>> liveDataPage = new MutableLiveData<>();

    public LiveData<Data<JSONObject>> getLiveDataAction() {
        return liveDataAction;
    }

    public MutableLiveData<Data<JSONObject>> getLiveDataPage() {
        return liveDataPage;
    }

    public LiveData<Data<JSONObject>> cashApply(Map<String, Object> param) {
        // setValue must run on the main thread, so cashApply has to be called there and the
        // subscriber callbacks must also be delivered there.
        liveDataAction.setValue(Data.loading());

        RetrofitApi.getApis(DealerApi.class).cashApply(param)
                .compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                // On failure the shared Retrofit manager is reset before an error carrying the
                // exception's code and message is published.
                RetrofitManager.INSTANCE.reset();
                liveDataAction.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject res) {
                int code = res.getIntValue("code");
                // A response counts as success only when its code field is 0, and then its data
                // object is published; otherwise the code and msg fields become the error.
                // fastjson's getIntValue reads a missing code as 0.
                if (code == 0) {
                    liveDataAction.setValue(Data.success(res.getJSONObject("data")));
                } else {
                    LogUtils.eTag(TAG,ConvertUtils.toStr(res));
                    String msg = ConvertUtils.toStr(res.get("msg"));
                    liveDataAction.setValue(Data.error(code, msg));
                }
            }
        });

        return liveDataAction;
    }


    /**
     * Same flow as cashApply for one page, publishing to the page LiveData instead.
     */
    public LiveData<Data<JSONObject>> getCashList(int pageNo, int pageSize) {
        liveDataPage.setValue(Data.loading());

        RetrofitApi.getApis(DealerApi.class).cashList(pageNo, pageSize)
                .compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                RetrofitManager.INSTANCE.reset();
                liveDataPage.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject res) {
                int code = res.getIntValue("code");
                if (code == 0) {
                    liveDataPage.setValue(Data.success(res.getJSONObject("data")));
                } else {
                    LogUtils.eTag(TAG,ConvertUtils.toStr(res));
                    String msg = ConvertUtils.toStr(res.get("msg"));
                    liveDataPage.setValue(Data.error(code, msg));
                }
            }
        });

        return liveDataPage;
    }
}
