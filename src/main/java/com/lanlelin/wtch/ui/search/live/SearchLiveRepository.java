/*
 * Fetches one page of live rooms matching a keyword from LiveApi. It publishes loading, success or
 * error states on one MutableLiveData that every call reuses and returns.
 */
package com.lanlelin.wtch.ui.search.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.LiveApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class SearchLiveRepository extends BaseRepository {
    private final String TAG = "SearchAudioRepository";
    private MutableLiveData<Data<JSONObject>> liveDataPage = new MutableLiveData<>();

    public LiveData<Data<JSONObject>> getLiveList(int pageNo, int pageSize, String keys) {
        // Loading is posted synchronously before the request, so observers see it before the
        // reply.
        liveDataPage.setValue(Data.loading());
        RetrofitApi.getApis(LiveApi.class)
                .getLiveList(pageNo, pageSize, keys)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // A failed request resets the shared RetrofitManager, then posts an error
                        // carrying the exception's code and message.
                        RetrofitManager.INSTANCE.reset();
                        liveDataPage.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        int code = result.getIntValue("code");
                        // A missing "code" reads as 0 through getIntValue and is treated as
                        // success. For example, code 3 with msg "y" posts Data.error(3, "y").
                        if (code == 0) {
                            liveDataPage.setValue(Data.success(result.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(result));
                            String msg = ConvertUtils.toStr(result.get("msg"));
                            liveDataPage.setValue(Data.error(code, msg));
                        }
                    }

                });
        return liveDataPage;
    }

}
