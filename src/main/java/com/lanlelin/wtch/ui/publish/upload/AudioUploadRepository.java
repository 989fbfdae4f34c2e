/*
 * Sends the audio upload screen's MisContents requests and posts each result into one of two
 * LiveData objects that the view model shares. Each request first posts a loading state. The call
 * then runs on an IO thread and delivers its result on the main thread. A reply code of 0 becomes
 * a success, while any other code or a transport failure becomes an error with a code and a
 * message. The same LiveData instance is reused and returned, so observers always see the latest
 * request's outcome.
 */
package com.lanlelin.wtch.ui.publish.upload;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;

public class AudioUploadRepository extends BaseRepository {

    public static final String TAG = "LivePublishRepository";

    /**
     * Carries the outcome of publishing. On success it holds the request parameters, not the
     * server reply.
     */
    private MutableLiveData<Data<JSONObject>> actionLiveData = new MutableLiveData<>();

    /**
     * Carries the work type list. It can be null or empty even in the success state.
     */
    private MutableLiveData<Data<JSONArray>> listLiveData = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getActionLiveData() {
        return actionLiveData;
    }

    public MutableLiveData<Data<JSONArray>> getListLiveData() {
        return listLiveData;
    }

    public MutableLiveData<Data<JSONObject>> misContentsRelease(JSONObject params) {
        // LiveData.setValue is only allowed on the main thread, so callers must invoke these
        // methods from it.
        actionLiveData.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class).misContentsRelease(params)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // Every transport failure also resets the shared RetrofitManager before
                        // observers hear of it.
                        RetrofitManager.INSTANCE.reset();
                        actionLiveData.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject resp) {
                        int code = resp.getIntValue("code");
                        if (code == 0) {
                            // Echoes params back, so the observer knows what was published without
                            // parsing the reply.
                            actionLiveData.setValue(Data.success(params));
                        } else {
                            // Logs the whole reply so that a rejected publish can be diagnosed.
                            // Only its msg field is passed on.
                            LogUtils.eTag(TAG, ConvertUtils.toStr(resp));
                            String msg = ConvertUtils.toStr(resp.get("msg"));
                            actionLiveData.setValue(Data.error(code, msg));
                        }
                    }
                });
        return actionLiveData;
    }

    public MutableLiveData<Data<JSONArray>> getWorkType() {
        listLiveData.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class).getWorkTypeList()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        listLiveData.setValue(Data.error(e.getCode(), e.getMsg()));
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            String str = jsonObject.getString("data");
                            // A blank data string gives a null array without parsing, so success
                            // may carry null.
                            JSONArray array = StrUtils.isNotBlank(str) ? jsonObject.getJSONArray("data") : null;
                            if (array == null || array.size() == 0) {
                                // Writes the marker NONE under CONTENT_TYPE for 3600 seconds when
                                // no types came back. Otherwise the raw JSON string is cached for
                                // the same time, so the key is set after every successful reply.
                                CacheDiskStaticUtils.put("CONTENT_TYPE", "NONE", 3600);
                            } else {
                                CacheDiskStaticUtils.put("CONTENT_TYPE", str, 3600);
                            }
                            // Success is posted for empty and null arrays too, so the observer has
                            // to handle both.
                            listLiveData.setValue(Data.success(array));
                        } else {
                            listLiveData.setValue(Data.error(jsonObject.getIntValue("code"), jsonObject.getString("msg")));
                        }
                    }
                });
        return listLiveData;
    }

}
