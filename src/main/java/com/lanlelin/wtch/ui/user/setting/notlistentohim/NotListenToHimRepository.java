/*
 * Wraps two network calls, a paged list fetch and a delete by id, and each one feeds its own
 * LiveData field that is reused across calls. Each call first posts a loading value, then
 * subscribes with results delivered on the main thread. A response with code 0 posts success with
 * its "data" object; any other code posts an error with the server code and "msg". An exception
 * posts an error with its own code and message after resetting the Retrofit manager. Callers
 * always get the same LiveData instance, so an observer registered once sees every later request's
 * states.
 */
package com.lanlelin.wtch.ui.user.setting.notlistentohim;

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

public class NotListenToHimRepository extends BaseRepository {

    private final String TAG = "WorkRepository";

    /**
     * Latest state of the list request; the view model also exposes it through getList.
     */
    private MutableLiveData<Data<JSONObject>> list = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataMsgDelete = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getList() {
        return list;
    }

    public MutableLiveData<Data<JSONObject>> getAllList(int pageNo, int pageSize) {
        // MutableLiveData.setValue must run on the main thread, so callers must start requests
        // there. The io2Main transform brings callbacks back to it.
        list.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class).getMyNoLookList(pageNo,pageSize)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // Every exception path resets the shared Retrofit manager before posting
                        // the error.
                        RetrofitManager.INSTANCE.reset();
                        list.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        // getIntValue yields 0 when "code" is missing, so such a response is
                        // treated as success.
                        int code = result.getIntValue("code");
                        if (code == 0) {
                            list.setValue(Data.success(result.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(result));
                            String msg = ConvertUtils.toStr(result.get("msg"));
                            list.setValue(Data.error(code, msg));
                        }
                    }
                });
        return list;
    }

    /**
     * Posts to one shared field whatever the id, so observers of earlier deletes also receive
     * later results.
     */
    public MutableLiveData<Data<JSONObject>> delete(Integer id) {
        liveDataMsgDelete.setValue(Data.loading());
        // The API takes an array of ids; a single id is wrapped in a one-element array.
        RetrofitApi.getApis(MemberUserApi.class).noLookDelete(new Integer[]{id})
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataMsgDelete.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        int code = result.getIntValue("code");
                        if (code == 0) {
                            liveDataMsgDelete.setValue(Data.success(result.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(result));
                            String msg = ConvertUtils.toStr(result.get("msg"));
                            liveDataMsgDelete.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataMsgDelete;
    }
}
