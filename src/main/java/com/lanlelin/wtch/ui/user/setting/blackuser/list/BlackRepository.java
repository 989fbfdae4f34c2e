/*
 * Fetches pages of the member's blacklist and deletes entries over MemberUserApi, reporting each
 * through a LiveData of Data. Each method first sets loading, then lets the network callback set
 * success or error on a LiveData that lives as long as the repository and is returned by every
 * call, so observers also see the results of later calls. A reply succeeds only when its "code" is
 * 0, and its "data" object is then emitted. Other codes give an error with the reply's code and
 * "msg", while transport failures give an error from the ApiException and reset the shared
 * Retrofit manager.
 */
package com.lanlelin.wtch.ui.user.setting.blackuser.list;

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

public class BlackRepository extends BaseRepository {
    private final String TAG = "WorkRepository";


    private MutableLiveData<Data<JSONObject>> list;
    private MutableLiveData<Data<JSONObject>> liveDataMsgDelete;

    public BlackRepository() {
        list = new MutableLiveData<>();
        liveDataMsgDelete = new MutableLiveData<>();
    }

    /**
     * Returns the same LiveData that getAllList fills, for observers that want page results
     * without starting a request.
     */
    public MutableLiveData<Data<JSONObject>> getList() {
        return list;
    }

    public MutableLiveData<Data<JSONObject>> getAllList(int pageNo, int pageSize) {


        list.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class)
                .getMyBlackLis(pageNo, pageSize)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        list.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // A reply without "code" reads as 0 through getIntValue and so counts as
                        // success.
                        int code = response.getIntValue("code");
                        if (code == 0) {
                            // The list screen reads "totalCount", "totalPage" and "list" from this
                            // object.
                            JSONObject value1 = response.getJSONObject("data");
                            list.setValue(Data.success(value1));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            list.setValue(Data.error(code, msg));
                        }
                    }
                });
        return list;
    }

    public MutableLiveData<Data<JSONObject>> delete(Integer id) {

        // The endpoint takes an array of ids, so the single id is wrapped in a one-element array.
        Integer[] ids = {id};
        liveDataMsgDelete.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class)
                .backlist_delete(ids)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataMsgDelete.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {

                        int code = response.getIntValue("code");
                        if (code == 0) {
                            liveDataMsgDelete.setValue(Data.success(response.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            liveDataMsgDelete.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataMsgDelete;
    }
}
