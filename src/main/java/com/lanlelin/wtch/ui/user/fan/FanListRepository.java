/*
 * Fetches one page of the user's fans or followed users from the member API and reports the
 * outcome through a single MutableLiveData that lives as long as the repository. Each call first
 * posts a loading state, then subscribes to the request; the callbacks turn the response into a
 * success holding its "data" object or into an error with a code and message. Because setValue is
 * used, these callbacks must run on the main thread.
 */
package com.lanlelin.wtch.ui.user.fan;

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

public class FanListRepository extends BaseRepository {
    private final String TAG = "FanListRepository";

    /**
     * Shared by every getAllList call and exposed through getList, so an observer registered once
     * sees every page request.
     */
    private MutableLiveData<Data<JSONObject>> list = new MutableLiveData<>();

    public FanListRepository() {
    }

    public MutableLiveData<Data<JSONObject>> getList() {
        return list;
    }

    public MutableLiveData<Data<JSONObject>> getAllList(int sourceType,int pageNo, int pageSize) {
        list.setValue(Data.loading());
        // 0 selects the fans endpoint; any other value selects the follow-list endpoint. Both
        // branches handle results the same way.
        if (sourceType == 0){
            RetrofitApi.getApis(MemberUserApi.class).getMyFansList(pageNo, pageSize).compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {

                @Override
                public void onError(ApiException t) {
                    LogUtils.eTag(TAG, t.toString());
                    // When the request fails, the shared Retrofit manager is reset before the
                    // error state is published.
                    RetrofitManager.INSTANCE.reset();
                    list.setValue(Data.error(t.getCode(), t.getMsg()));
                }

                @Override
                public void onSuccess(JSONObject rep) {
                    int status = rep.getIntValue("code");
                    // Code 0 means success; any other code is logged with the full response and
                    // becomes an error carrying that code and the server's "msg" text.
                    if (status == 0) {
                        list.setValue(Data.success(rep.getJSONObject("data")));
                    } else {
                        LogUtils.eTag(TAG, ConvertUtils.toStr(rep));
                        String msg = ConvertUtils.toStr(rep.get("msg"));
                        list.setValue(Data.error(status, msg));
                    }
                }
            });
        }else{
            RetrofitApi.getApis(MemberUserApi.class).getMyFollowList(pageNo, pageSize).compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {

                @Override
                public void onError(ApiException t) {
                    LogUtils.eTag(TAG, t.toString());
                    RetrofitManager.INSTANCE.reset();
                    list.setValue(Data.error(t.getCode(), t.getMsg()));
                }

                @Override
                public void onSuccess(JSONObject rep) {
                    int status = rep.getIntValue("code");
                    if (status == 0) {
                        list.setValue(Data.success(rep.getJSONObject("data")));
                    } else {
                        LogUtils.eTag(TAG, ConvertUtils.toStr(rep));
                        String msg = ConvertUtils.toStr(rep.get("msg"));
                        list.setValue(Data.error(status, msg));
                    }
                }
            });
        }

        return list;
    }

}
