/*
 * Runs the three network calls behind the personal-certification screen: category list,
 * certification conditions and application submit. Each call builds its endpoint through
 * RetrofitApi, moves the work off the main thread and back, and reports into its own long-lived
 * LiveData. A loading value is posted first, then success or error. A body whose "code" is 0
 * counts as success; any other code becomes an error carrying the body's "msg". Transport failures
 * also reset the Retrofit manager.
 */
package com.lanlelin.wtch.ui.user.setting.personalauthentication;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.api.MemberAuthApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class PersonalAuthenticationRepository extends BaseRepository {
    private final String TAG = "PrivacySettingsRepository";
    /**
     * One LiveData per request type lives as long as the repository, so repeated calls post into
     * the same object and every earlier observer sees each new result.
     */
    private MutableLiveData<Data<JSONObject>> liveDataMsgSave = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataGetConfig = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> LiveDataCategoryList = new MutableLiveData<>();
    public LiveData<Data<JSONObject>> getCategroyList(int dataType) {
        // setValue runs on the caller's thread, so this method must be called from the main
        // thread.
        LiveDataCategoryList.setValue(Data.loading());
        // io2Main runs the request on a background scheduler and delivers the callbacks on the
        // main thread, which the later setValue calls need.
        RetrofitApi.getApis(CommonApi.class).getCategoryList(dataType).compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // After a failed request the shared Retrofit manager is reset before the
                        // error is posted.
                        RetrofitManager.INSTANCE.reset();
                        LiveDataCategoryList.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        // Unlike the other two calls, success here passes the whole body on, and
                        // the screen reads the "data" array from it itself.
                        if (code == 0) {
                            LiveDataCategoryList.setValue(Data.success(jsonObject));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                            // A body with a non-zero code and no "msg" still becomes an error; the
                            // text is whatever ConvertUtils.toStr gives for the missing value.
                            String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                            LiveDataCategoryList.setValue(Data.error(code, msg));
                        }
                    }
                });
        return LiveDataCategoryList;
    }
    /**
     * 查询个人认证条件
     */
    public MutableLiveData<Data<JSONObject>> getConfigValue(){
        liveDataGetConfig.setValue(Data.loading());
        RetrofitApi.getApis(MemberAuthApi.class). getPersonAuthCondition().compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataGetConfig.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            // Only the "data" object is passed on, so the screen reads the flags
                            // and thresholds straight from it.
                            liveDataGetConfig.setValue(Data.success(jsonObject.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                            String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                            liveDataGetConfig.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataGetConfig;
    }
    /**
     * 提交个人认证申请
     */
    public MutableLiveData<Data<JSONObject>> save(JSONObject object){
        liveDataMsgSave.setValue(Data.loading());
        RetrofitApi.getApis(MemberAuthApi.class).personAuthApply(object).compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataMsgSave.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            // The submit result likewise unwraps "data", though the screen only
                            // uses the success or error state.
                            liveDataMsgSave.setValue(Data.success(jsonObject.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                            String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                            liveDataMsgSave.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataMsgSave;
    }
}
