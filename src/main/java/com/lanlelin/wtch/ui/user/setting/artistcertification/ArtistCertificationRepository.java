/*
 * Fetches data for the artist certification screen from the server: the category list, the
 * certification conditions and the application submit. Each method first posts a loading value,
 * subscribes to the Retrofit call through RxUtil.io2Main, then posts success or error to its own
 * MutableLiveData field, which it returns. The fields are created once per repository, so repeated
 * calls to a method return the same LiveData and overwrite its value. A response counts as success
 * only when its code is 0; otherwise its code and msg become the error.
 */
package com.lanlelin.wtch.ui.user.setting.artistcertification;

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

public class ArtistCertificationRepository extends BaseRepository {

    private final String TAG = "PrivacySettingsRepository";

    /**
     * One LiveData per kind of request, so results from different requests never land on the same
     * observer.
     */
    private MutableLiveData<Data<JSONObject>> liveDataMsgSave = new MutableLiveData<>();

    private MutableLiveData<Data<JSONObject>> liveDataGetConfig = new MutableLiveData<>();


    private MutableLiveData<Data<JSONObject>> LiveDataCategoryList = new MutableLiveData<>();


    public LiveData<Data<JSONObject>> getCategroyList(int type) {
        // Observers see the loading value at once; setValue is only allowed on the main thread, so
        // callers must invoke this method from it.
        LiveDataCategoryList.setValue(Data.loading());
        RetrofitApi.getApis(CommonApi.class).getCategoryList(type).compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                // Transport errors also call RetrofitManager.INSTANCE.reset() before posting the
                // error with the exception's code and message.
                RetrofitManager.INSTANCE.reset();
                LiveDataCategoryList.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject data) {
                int code = data.getIntValue("code");
                if (code == 0) {
                    // Unlike the other two methods, this posts the whole body, so observers read
                    // the list from its "data" key.
                    LiveDataCategoryList.setValue(Data.success(data));
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                    String msg = ConvertUtils.toStr(data.get("msg"));
                    LiveDataCategoryList.setValue(Data.error(code, msg));
                }
            }
        });
        return LiveDataCategoryList;
    }

    public MutableLiveData<Data<JSONObject>> getConfigValue() {
        liveDataGetConfig.setValue(Data.loading());
        RetrofitApi.getApis(MemberAuthApi.class).getArtistAuthCondition().compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                RetrofitManager.INSTANCE.reset();
                liveDataGetConfig.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject data) {
                int code = data.getIntValue("code");
                if (code == 0) {
                    // Only the "data" object is posted, so observers read keys such as isAuthFlag
                    // and fansNumCondition directly from it.
                    liveDataGetConfig.setValue(Data.success(data.getJSONObject("data")));
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                    String msg = ConvertUtils.toStr(data.get("msg"));
                    liveDataGetConfig.setValue(Data.error(code, msg));
                }
            }
        });
        return liveDataGetConfig;
    }

    public MutableLiveData<Data<JSONObject>> save(JSONObject params) {
        liveDataMsgSave.setValue(Data.loading());
        RetrofitApi.getApis(MemberAuthApi.class).artistAuthApply(params).compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                RetrofitManager.INSTANCE.reset();
                liveDataMsgSave.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject data) {
                int code = data.getIntValue("code");
                if (code == 0) {
                    // Only the "data" object is posted; getJSONObject gives null when the body
                    // lacks that key.
                    liveDataMsgSave.setValue(Data.success(data.getJSONObject("data")));
                } else {
                    // The full body is logged before the nonzero code and its msg are posted as
                    // the error.
                    LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                    String msg = ConvertUtils.toStr(data.get("msg"));
                    liveDataMsgSave.setValue(Data.error(code, msg));
                }
            }
        });
        return liveDataMsgSave;
    }

}
