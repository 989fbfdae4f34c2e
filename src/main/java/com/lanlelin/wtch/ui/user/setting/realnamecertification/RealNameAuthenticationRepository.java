/*
 * Sends the real-name submission and the later status update through MemberUserApi using Retrofit
 * and RxJava, and reports each as Data states on LiveData. Each method first posts loading, runs
 * the request on IO with results on the main thread, and returns its LiveData at once, so
 * observers see loading before the outcome. Both LiveData objects are fields, so repeated calls
 * return and refill the same instance. On a network error the Retrofit manager is reset and an
 * error carrying the exception's code and message is posted.
 */
package com.lanlelin.wtch.ui.user.setting.realnamecertification;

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

import java.util.HashMap;
import java.util.Map;

public class RealNameAuthenticationRepository extends BaseRepository {
    private final String TAG = "WorkRepository";

    /**
     * Save results and status results use separate LiveData, so a status update never overwrites a
     * save result.
     */
    private MutableLiveData<Data<JSONObject>> liveDataMsgSave = new MutableLiveData();
    private MutableLiveData<Data<JSONObject>> liveDataMsgStatus = new MutableLiveData();

    public RealNameAuthenticationRepository() {

    }


    public MutableLiveData<Data<JSONObject>> save(Map<String, Object> map) {
        // setValue must run on the main thread, so save has to be called from it.
        liveDataMsgSave.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class)
                .verifyApply(map)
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
                        // Codes 0, 40008 and 40009 all count as success and pass on the reply's
                        // data object; any other code posts an error with that code and the msg
                        // field, so code 7 with msg "x" becomes Data.error(7, "x").
                        if (code == 40009||code==40008 || code == 0) {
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

    /**
     * 更改状态
     * @param bizId
     * @return
     */
    public MutableLiveData<Data<JSONObject>> updateStatus(String bizId) {
        liveDataMsgStatus.setValue(Data.loading());
        // bizId is the only parameter, taken by the activity from the save reply.
        Map<String,Object> params=new HashMap<>();
        params.put("bizId",bizId);
        RetrofitApi.getApis(MemberUserApi.class)
                .updateAuthUserState(params)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataMsgStatus.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        int code = response.getIntValue("code");
                        // Unlike save, only code 0 counts as success here.
                        if (code == 0) {

                            liveDataMsgStatus.setValue(Data.success(response.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            liveDataMsgStatus.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataMsgStatus;
    }
}
