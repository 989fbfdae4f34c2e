/*
 * Loads pages of the user's bill records from the payment API and deletes records through the
 * member API, each reporting through its own MutableLiveData. A call posts a loading state,
 * subscribes to the request, then posts success with the response's "data" object or an error with
 * code and message. Keeping delete results on a separate LiveData means a delete never changes
 * what observers of the bill list receive.
 */
package com.lanlelin.wtch.ui.user.mybill;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.api.PayApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class MyBillRepository extends BaseRepository {
    private final String TAG = "WorkRepository";

    /**
     * Single list LiveData returned by every getAllList call, so an observer added once receives
     * every page.
     */
    private MutableLiveData<Data<JSONObject>> list = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataMsgDelete = new MutableLiveData<>();

    public MyBillRepository() {
    }

    public MutableLiveData<Data<JSONObject>> getList() {
        return list;
    }

    public MutableLiveData<Data<JSONObject>> getAllList(int pageNo, int pageSize) {
        list.setValue(Data.loading());
        RetrofitApi.getApis(PayApi.class).getMyBillList( pageNo, pageSize).compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {

            @Override
            public void onError(ApiException t) {
                LogUtils.eTag(TAG, t.toString());
                // When the request fails, the shared Retrofit manager is reset before the error is
                // published.
                RetrofitManager.INSTANCE.reset();
                list.setValue(Data.error(t.getCode(), t.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject rep) {
                int status = rep.getIntValue("code");
                // Code 0 is success; any other code is logged with the whole response and
                // published as an error with that code and the server's "msg".
                if (status == 0) {
                    list.setValue(Data.success(rep.getJSONObject("data")));
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(rep));
                    String msg = ConvertUtils.toStr(rep.get("msg"));
                    list.setValue(Data.error(status, msg));
                }
            }
        });
        return list;
    }

    public MutableLiveData<Data<JSONObject>> delete(Integer infoId) {
        liveDataMsgDelete.setValue(Data.loading());
        // backlist_delete takes Integer[], so the single id is sent as a one-element array; a null
        // infoId goes in as a null element.
        RetrofitApi.getApis(MemberUserApi.class).backlist_delete(new Integer[]{infoId}).compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {

            @Override
            public void onError(ApiException t) {
                LogUtils.eTag(TAG, t.toString());
                RetrofitManager.INSTANCE.reset();
                liveDataMsgDelete.setValue(Data.error(t.getCode(), t.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject rep) {
                int status = rep.getIntValue("code");
                if (status == 0) {
                    liveDataMsgDelete.setValue(Data.success(rep.getJSONObject("data")));
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(rep));
                    String msg = ConvertUtils.toStr(rep.get("msg"));
                    liveDataMsgDelete.setValue(Data.error(status, msg));
                }
            }
        });
        return liveDataMsgDelete;
    }
}
