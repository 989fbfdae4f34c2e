/*
 * Loads the list behind MemberClassApi.getMyClassList and reports it through a single
 * MutableLiveData of Data states. Each call first posts loading, then runs the request with
 * RxUtil.io2Main so results arrive on the main thread. It finally sets either success with the
 * parsed list or error with a code and message. getMyClassList and getLiveDataClassList return the
 * same object, so observers of either see the states of every later call.
 */
package com.lanlelin.wtch.ui.msg;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MemberClassApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.List;

public class MsgRepository extends BaseRepository {
    private static final String TAG = "FriendRepository";

    /**
     * Shared by all calls on this repository; it is never replaced, only given new values.
     */
    private MutableLiveData<Data<List<JSONObject>>> liveDataClassList = new MutableLiveData<>();


    public MutableLiveData<Data<List<JSONObject>>> getLiveDataClassList() {
        return liveDataClassList;
    }
    public LiveData<Data<List<JSONObject>>> getMyClassList() {
        // LiveData.setValue must run on the main thread, so this method has to be called from it;
        // observers see loading before any result.
        liveDataClassList.setValue(Data.loading());
        RetrofitApi.getApis(MemberClassApi.class).getMyClassList()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG,e.toString());
                // Transport or HTTP failures also reset the shared RetrofitManager before the
                // error state is posted.
                RetrofitManager.INSTANCE.reset();
                liveDataClassList.setValue( Data.error(e.getCode(),e.getMsg()) );
            }

            @Override
            public void onSuccess(JSONObject object) {
                int code = object.getIntValue("code");
                // A body code of 0 means success. Any other code is logged with the whole body and
                // passed on with its "msg" field, so code 5 becomes Data.error(5, msg).
                if (code == 0) {
                    //请求成功
                    JSONArray dataArray = object.getJSONArray("data");
                    // Each element of the "data" array stays a plain JSONObject; nothing is mapped
                    // to a bean.
                    List<JSONObject> dataList = dataArray.toJavaList(JSONObject.class);
                    liveDataClassList.setValue(Data.success(dataList));
                } else {
                    LogUtils.eTag(TAG,ConvertUtils.toStr(object));
                    String msg = ConvertUtils.toStr(object.get("msg"));
                    liveDataClassList.setValue(Data.error(code,msg));
                }
            }
        });
        return liveDataClassList;
    }

}
