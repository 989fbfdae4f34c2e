/*
 * Fetches one page of users matching a keyword from the member-user API and publishes loading,
 * success or error states through a single LiveData it keeps for its lifetime. getAllList posts
 * loading with setValue before starting the request, so it must be called on the main thread. It
 * returns that same list object every time, which lets an observer attached once receive every
 * later page.
 */
package com.lanlelin.wtch.ui.search.user;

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

public class SearchUserRepository extends BaseRepository {
    private final String TAG = "SearchUserRepository";
    private MutableLiveData<Data<JSONObject>> list = new MutableLiveData<>();

    public SearchUserRepository() {
    }

    public MutableLiveData<Data<JSONObject>> getList() {
        return list;
    }

    public MutableLiveData<Data<JSONObject>> getAllList(String keys, int pageNo, int pageSize) {
        list.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class).getUserListByKey(keys,pageNo,pageSize)
                .compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                // Any request failure resets the Retrofit manager before the error state is
                // published.
                RetrofitManager.INSTANCE.reset();
                list.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject res) {
                // A response that arrives still carries its own code, and only code 0 counts as
                // success. Because getIntValue reads a missing code as 0, a response without one
                // is also treated as success, and just its "data" object is passed on.
                int code = res.getIntValue("code");
                if (code == 0) {
                    list.setValue(Data.success(res.getJSONObject("data")));
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(res));
                    // Any other code becomes an error state carrying that code and the server's
                    // msg, converted to a string.
                    String msg = ConvertUtils.toStr(res.get("msg"));
                    list.setValue(Data.error(code, msg));
                }
            }
        });
        return list;
    }

}
