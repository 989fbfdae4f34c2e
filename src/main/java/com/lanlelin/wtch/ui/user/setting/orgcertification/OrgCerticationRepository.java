/*
 * Runs the three network calls behind the organisation certification screen and reports each
 * through its own LiveData: the category list for a parent id, the company authentication
 * conditions, and the submission of an application. Each method first posts a loading state,
 * subscribes to the Retrofit call, and returns its LiveData at once. The result arrives later as
 * success or error on the same object. Because each method reuses one field, repeated calls share
 * a LiveData and the latest response overwrites earlier ones.
 */
package com.lanlelin.wtch.ui.user.setting.orgcertification;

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

public class OrgCerticationRepository extends BaseRepository {
    private final String TAG = "PrivacySettingsRepository";
    /**
     * One holder per request type, created once and returned on every call, so observers of an
     * earlier call also see later results.
     */
    private MutableLiveData<Data<JSONObject>> liveDataMsgSave = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataGetConfig = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> LiveDataCategoryList = new MutableLiveData<>();

    public LiveData<Data<JSONObject>> getCategroyList(int parentId) {

        // setValue must run on the main thread, so this method must be called from it.
        LiveDataCategoryList.setValue(Data.loading());
        RetrofitApi.getApis(CommonApi.class).getCategoryList(parentId)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    /**
                     * 请求成功
                     */
                    @Override
                    public void onSuccess(JSONObject object) {
                        // fastjson's getIntValue yields 0 when "code" is absent, so a response
                        // without it counts as success.
                        int code = object.getIntValue("code");
                        if (0 == code) {
                            // Publishes the whole response, unlike the other two methods, which
                            // unwrap "data", so callers read fields from the top-level object.
                            LiveDataCategoryList.setValue(Data.success(object));
                        } else {
                            // A non-zero code is logged with the full response and turned into an
                            // error carrying the server's code and its "msg" text.
                            LogUtils.eTag(TAG, ConvertUtils.toStr(object));
                            String msg = ConvertUtils.toStr(object.get("msg"));
                            LiveDataCategoryList.setValue(Data.error(code, msg));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // Transport or parsing failures reset the shared RetrofitManager before
                        // the error is published with the exception's code and message.
                        RetrofitManager.INSTANCE.reset();
                        LiveDataCategoryList.setValue(Data.error(e.getCode(), e.getMsg()));
                    }
                });
        return LiveDataCategoryList;
    }

    public MutableLiveData<Data<JSONObject>> getConfigValue() {
        liveDataGetConfig.setValue(Data.loading());

        RetrofitApi.getApis(MemberAuthApi.class).getCompanyAuthCondition()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    /**
                     * 请求成功
                     */
                    @Override
                    public void onSuccess(JSONObject object) {
                        int code = object.getIntValue("code");
                        if (0 == code) {
                            // Only the "data" sub-object is published, and it is null if the
                            // response lacks that key.
                            liveDataGetConfig.setValue(Data.success(object.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(object));
                            String msg = ConvertUtils.toStr(object.get("msg"));
                            liveDataGetConfig.setValue(Data.error(code, msg));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataGetConfig.setValue(Data.error(e.getCode(), e.getMsg()));
                    }
                });
        return liveDataGetConfig;
    }

    /**
     * Sends the given JSON body as a company authentication application; the observer sees
     * loading, then either the response's "data" object or an error.
     */
    public MutableLiveData<Data<JSONObject>> save(JSONObject parmaMap) {
        liveDataMsgSave.setValue(Data.loading());

        RetrofitApi.getApis(MemberAuthApi.class).companyAuthApply(parmaMap)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    /**
                     * 请求成功
                     */
                    @Override
                    public void onSuccess(JSONObject object) {
                        int code = object.getIntValue("code");
                        if (0 == code) {
                            liveDataMsgSave.setValue(Data.success(object.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(object));
                            String msg = ConvertUtils.toStr(object.get("msg"));
                            liveDataMsgSave.setValue(Data.error(code, msg));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataMsgSave.setValue(Data.error(e.getCode(), e.getMsg()));
                    }
                });
        return liveDataMsgSave;
    }

}
