/*
 * Fetches the user's certification status over Retrofit and publishes it through one LiveData
 * shared across calls: first a loading value, then success or error.
 */
package com.lanlelin.wtch.ui.user.setting;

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

public class UserSettingRepository extends BaseRepository {

    private final String TAG = "UserSettingRepository";
    /**
     * Every getStatus call returns this same instance, so observers from earlier calls also
     * receive later results.
     */
    private MutableLiveData<Data<JSONObject>> liveDataMsgStatus = new MutableLiveData<>();

    public UserSettingRepository() {
    }

    public MutableLiveData<Data<JSONObject>> getStatus() {

        // setValue must run on the main thread, here and in the callbacks; the callbacks depend on
        // the io2Main composition for that.
        liveDataMsgStatus.setValue(Data.loading());

        RetrofitApi.getApis(MemberUserApi.class)
                .getAuthUserInfo()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // On failure, the Retrofit manager is reset before the error is published.
                        RetrofitManager.INSTANCE.reset();
                        liveDataMsgStatus.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject raw) {

                        // Only 40009, 40008 and 0 count as success and pass the whole response on;
                        // getIntValue reads a missing code as 0. Any other code, such as 500, is
                        // logged and published as an error carrying that code and the response's
                        // msg.
                        int codes = raw.getIntValue("code");
                        if (codes == 40009 || codes == 40008 || codes == 0) {
                            liveDataMsgStatus.setValue(Data.success(raw));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(raw));
                            String msg = ConvertUtils.toStr(raw.get("msg"));
                            liveDataMsgStatus.setValue(Data.error(codes, msg));
                        }
                    }
                });

        return liveDataMsgStatus;
    }


}
