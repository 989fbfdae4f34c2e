/*
 * Fetches one page of the points log through MemberUserApi and reports the request's progress as
 * Data states on a single LiveData. Each call publishes loading at once, then either success with
 * the reply's data object or an error. The same MutableLiveData is returned from every call, so
 * whoever observes the first result also sees all later requests.
 */
package com.lanlelin.wtch.ui.user.wallet.point;

import androidx.lifecycle.LiveData;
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

public class UserPointRepository extends BaseRepository {

    private final String TAG = "UserProfitRepository";
    /**
     * Shared by every call; its latest value comes from whichever request finished last.
     */
    private MutableLiveData<Data<JSONObject>> liveDataPage = new MutableLiveData<>();

    public UserPointRepository() {

    }

    public LiveData<Data<JSONObject>> getAccountDetail(int pageNum, int pageSize) {
        // LiveData.setValue may only run on the main thread, so this method must be called from
        // it, as the fragment's listeners do.
        liveDataPage.setValue(Data.loading());
        RetrofitApi
                .getApis(MemberUserApi.class)
                .getMyPointsLog(pageNum, pageSize)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // After a failure the shared RetrofitManager is reset before the error
                        // state is published.
                        RetrofitManager.INSTANCE.reset();
                        liveDataPage.setValue(Data.error(e.getCode(), e.getMsg()));
                    }
                    @Override
                    public void onSuccess(JSONObject response) {
                        int code = response.getIntValue("code");
                        // A reply whose code is not 0 is published as an error carrying that code
                        // and the reply's msg as text, and the whole reply is logged.
                        if (code == 0) {
                            JSONObject result = response.getJSONObject("data");
                            liveDataPage.setValue(Data.success(result));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            liveDataPage.setValue(Data.error(code, msg));
                        }
                    }
                });

        return liveDataPage;
    }

}
