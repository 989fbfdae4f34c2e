/*
 * Wraps the share and like content API calls. Each posts {srcId, srcType} and returns LiveData
 * that first holds loading and then one success or error value. The first argument to Data.success
 * and Data.error tags the action, 1 for share and 2 for like, so a shared observer can tell the
 * results apart. Any request error also resets the Retrofit manager before the error is posted.
 */
package com.lanlelin.wtch.ui.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.ContentApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.util.ConvertUtils;

public class CommonRepository {
    private final static String TAG = "CommonRepository";

    /**
     * setValue on MutableLiveData must run on the main thread, so share must be called from it.
     * Loading is set before the request, so an observer that attaches first sees loading.
     */
    public LiveData<Data<JSONObject>> share(int srcId, String srcType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("srcId", srcId);
        jsonObject.put("srcType", srcType);
        final MutableLiveData<Data<JSONObject>> liveDataAction = new MutableLiveData<>();
        liveDataAction.setValue(Data.loading());
        RetrofitApi.getApis(ContentApi.class)
                .share(jsonObject)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // The error carries the ApiException's own code and message.
                        RetrofitManager.INSTANCE.reset();
                        liveDataAction.setValue(Data.error(1, e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // getIntValue gives 0 when "code" is missing, so such a response takes the
                        // success branch with whatever "data" holds, which may be null.
                        int code = response.getIntValue("code");
                        if (code == 0) {
                            JSONObject data = response.getJSONObject("data");
                            liveDataAction.setValue(Data.success(1, data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            // A server-side failure passes the server's code and "msg" to
                            // observers. For example, code 5 with msg "x" becomes error(1, 5,
                            // "x").
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            liveDataAction.setValue(Data.error(1, code, msg));
                        }
                    }
                });
        return liveDataAction;
    }

    /**
     * Same flow as share, but calls the like endpoint and tags every result with 2.
     */
    public LiveData<Data<JSONObject>> like(int srcId, String srcType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("srcId", srcId);
        jsonObject.put("srcType", srcType);
        final MutableLiveData<Data<JSONObject>> liveDataAction = new MutableLiveData<>();
        liveDataAction.setValue(Data.loading());
        RetrofitApi.getApis(ContentApi.class)
                .like(jsonObject)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        // Tag 2 marks this error as coming from like.
                        liveDataAction.setValue(Data.error(2, e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        int code = response.getIntValue("code");
                        if (code == 0) {
                            JSONObject data = response.getJSONObject("data");
                            liveDataAction.setValue(Data.success(2, data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            // The non-zero server code and "msg" go to observers with tag 2.
                            liveDataAction.setValue(Data.error(2, code, msg));
                        }
                    }
                });
        return liveDataAction;
    }
}
