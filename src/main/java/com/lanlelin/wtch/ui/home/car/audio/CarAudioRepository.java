/*
 * Fetches a content item's details, submits content updates and records a viewing span, each
 * through a Retrofit API wrapped in RxJava, and publishes the outcome into one of three LiveData
 * fields. Each call first sets its field to a loading Data. The subscriber then replaces it with a
 * success or error Data; a request failure and a non-zero "code" in the body both end as errors. A
 * method returns the same field on every call, and its getter returns it too, so observers see the
 * results of all requests and the last value to arrive wins when calls overlap.
 */
package com.lanlelin.wtch.ui.home.car.audio;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.HashMap;
import java.util.Map;

public class CarAudioRepository extends BaseRepository {
    private static final String TAG = "AudioRepository";

    /**
     * Holds the latest detail state; it is created once with the repository and reused by every
     * getMisContentsDetails call, never replaced.
     */
    private MutableLiveData<Data<CarAudioModel>> liveDataModel = new MutableLiveData<>();
    /**
     * Shared by all updateMisContents calls; its success and error values carry the actionType so
     * one observer can handle every kind of action.
     */
    private MutableLiveData<Data> liveDataAction = new MutableLiveData<>();
    private MutableLiveData<Data> liveDataViewRecord = new MutableLiveData<>();

    public MutableLiveData<Data<CarAudioModel>> getLiveDataModel() {
        return liveDataModel;
    }

    public MutableLiveData<Data> getLiveDataAction() {
        return liveDataAction;
    }

    public MutableLiveData<Data> getLiveDataViewRecord() {
        return liveDataViewRecord;
    }


    /**
     * 请求数据
     * @param id 内容Id
     * @return LiveData<Data<CarAudioModel>>
     */
    public LiveData<Data<CarAudioModel>> getMisContentsDetails(int id) {

        // Set before subscribing, so the returned LiveData already holds a loading value when the
        // caller starts observing it.
        liveDataModel.setValue(Data.loading());

        RetrofitApi.getApis(MisContents.class)
                .getMisContentsDetails(id)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the exception is logged, the RetrofitManager is reset, and
                        // only then is the ApiException's code and message posted.
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataModel.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        // Only code 0 counts as success; any other code logs the whole body and
                        // posts the server's "msg" together with that code.
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            CarAudioModel model = data.toJavaObject(CarAudioModel.class);
                            liveDataModel.setValue(Data.success(model));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                            String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                            liveDataModel.setValue(Data.error(code, msg));
                        }
                    }
                });

        return liveDataModel;

    }


    /**
     * 更新内容
     * @param actionType 操作类型
     * @param params 请求参数
     * @return LiveData<Data>
     */
    public LiveData<Data> updateMisContents(int actionType, JSONObject params) {

        // actionType is not part of the request body; it is only attached to the posted Data so
        // the observer can tell which action a result belongs to.
        liveDataAction.setValue(Data.loading());

        RetrofitApi.getApis(MisContents.class)
                .updateMisContents(params)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataAction.setValue(Data.error(actionType, e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            // Success carries no payload beyond the actionType.
                            liveDataAction.setValue(Data.success(actionType, null));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                            String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                            liveDataAction.setValue(Data.error(actionType, code, msg));
                        }
                    }
                });

        return liveDataAction;

    }

    /**
     * 保存浏览记录
     */
    public LiveData<Data> saveViewRecord(int srcId, int startTime, int endTime){

        liveDataViewRecord.setValue(Data.loading());

        // The body always tags the record with srcType "contents" and sends the three ints
        // unchanged, e.g. srcId 42, startTime 10, endTime 95 gives {srcId:42, srcType:"contents",
        // startTime:10, endTime:95}.
        Map<String, Object> params = new HashMap<>();
        params.put("srcId", srcId);
        params.put("srcType", "contents");
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        RetrofitApi.getApis(MemberUserApi.class)
                .browseAddOrUpdate(params)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Here the error is posted before logging and the RetrofitManager reset,
                        // the reverse of the other two methods.
                        liveDataViewRecord.setValue(Data.error(e.getCode(), e.getMsg()));
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        // This endpoint's response arrives as a plain Map, so the code is
                        // converted with ConvertUtils.toInt instead of being read with
                        // getIntValue.
                        int code = ConvertUtils.toInt(response.get("code"));
                        // A non-zero code posts an error with the server's msg.
                        if (code == 0) {
                            ConvertUtils.toInt(response.get("data"));

                            liveDataViewRecord.setValue(Data.success(null));
                        } else {
                            liveDataViewRecord.setValue(Data.error(code, ConvertUtils.toStr(response.get("msg"))));
                        }
                    }
                });

        return liveDataViewRecord;

    }


}
