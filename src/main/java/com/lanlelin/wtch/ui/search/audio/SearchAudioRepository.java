/*
 * Fetches one page of audio search results from the MisContents API. It publishes loading, success
 * or error states on a single MutableLiveData that every call reuses and returns.
 */
package com.lanlelin.wtch.ui.search.audio;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class SearchAudioRepository extends BaseRepository {
    private final String TAG = "SearchAudioRepository";
    private MutableLiveData<Data<JSONObject>> liveDataPage = new MutableLiveData<>();

    public LiveData<Data<JSONObject>> getSearchPageList(int pageNo, int pageSize, String keys) {
        // Loading is set synchronously before the request starts, so an observer sees it ahead of
        // any reply.
        liveDataPage.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class)
                .getSearchPageList(pageNo, pageSize, keys)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // On a request failure, reset is called on the shared RetrofitManager
                        // before the error state is posted with the exception's code and message.
                        RetrofitManager.INSTANCE.reset();
                        liveDataPage.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        int code = result.getIntValue("code");
                        // fastjson's getIntValue gives 0 when "code" is absent, so such a reply
                        // also counts as success. For example, code 5 with msg "x" becomes
                        // Data.error(5, "x").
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
