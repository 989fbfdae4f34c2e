/*
 * Wraps the content and member-user HTTP calls for one audio work in four LiveData channels, one
 * per request kind, each created once and reused by every call of its method. Each request method
 * first posts a loading state and subscribes with background work and main-thread delivery. It
 * then replaces that state with success or error and returns the same LiveData object, so repeated
 * calls push new states to existing observers. A reply counts as success only when its "code"
 * field is 0; otherwise its code and "msg" become the error.
 */
package com.lanlelin.wtch.ui.home.audio;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;

import java.util.HashMap;
import java.util.Map;

public class AudioRepository extends BaseRepository {
    private static final String TAG = "AudioRepository";
    /**
     * Each channel is shared by every call of its method, so two overlapping requests of the same
     * kind write to one stream and whichever reply arrives last sets the final state.
     */
    private MutableLiveData<Data<AudioModel>> liveDataModel = new MutableLiveData<>();
    private MutableLiveData<Data> liveDataAction = new MutableLiveData<>();
    private MutableLiveData<Data> liveDataViewRecord = new MutableLiveData<>();
    private MutableLiveData<Data<JSONArray>> liveDataTypes = new MutableLiveData<>();

    public MutableLiveData<Data<AudioModel>> getLiveDataModel() {
        return liveDataModel;
    }

    public MutableLiveData<Data> getLiveDataAction() {
        return liveDataAction;
    }

    public MutableLiveData<Data> getLiveDataViewRecord() {
        return liveDataViewRecord;
    }

    public MutableLiveData<Data<JSONArray>> getLiveDataTypes() {
        return liveDataTypes;
    }

    /**
     * Posts loading, then on a code-0 reply maps the "data" object onto AudioModel. A transport
     * failure and a non-zero code both end as an error state: the first carries the exception's
     * code and message, the second the reply's own.
     */
    public LiveData<Data<AudioModel>> getMisContentsDetails(int id) {
        liveDataModel.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class).getMisContentsDetails(id)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // The shared Retrofit manager is reset on each transport error, here
                        // before the error state is published.
                        RetrofitManager.INSTANCE.reset();
                        liveDataModel.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        int code = json.getIntValue("code");
                        if (code == 0) {
                            // fastjson fills AudioModel by matching the keys of the "data" object
                            // to its fields.
                            AudioModel audioModel = json.getJSONObject("data").toJavaObject(AudioModel.class);
                            liveDataModel.setValue(Data.success(audioModel));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(json));
                            // ConvertUtils.toStr converts the raw "msg" value, whatever its JSON
                            // type, into the text of the error state.
                            String msg = ConvertUtils.toStr(json.get("msg"));
                            liveDataModel.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataModel;
    }

    /**
     * actionType is not sent to the server; it is only echoed back in the success or error state,
     * so an observer of liveDataAction can tell which action finished, since all action types
     * share this one channel.
     */
    public LiveData<Data> updateMisContents(final int actionType, JSONObject param) {
        liveDataAction.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class).updateMisContents(param)
                .compose(RxUtil.<JSONObject>io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataAction.setValue(Data.error(actionType, e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        int code = json.getIntValue("code");
                        if (code == 0) {
                            // Success carries no payload, only the action type.
                            liveDataAction.setValue(Data.success(actionType, null));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(json));
                            String msg = ConvertUtils.toStr(json.get("msg"));
                            liveDataAction.setValue(Data.error(actionType, code, msg));
                        }
                    }
                });
        return liveDataAction;
    }

    /**
     * Records one viewing span of a work with a fixed srcType of "contents"; for example srcId 12,
     * startTime 100 and endTime 160 send {srcId:12, srcType:"contents", startTime:100,
     * endTime:160}.
     */
    public LiveData<Data> saveViewRecord(int srcId, final int startTime, final int endTime) {
        liveDataViewRecord.setValue(Data.loading());
        Map<String, Object> param = new HashMap<>();
        param.put("srcId", srcId);
        param.put("srcType", "contents");
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        RetrofitApi.getApis(MemberUserApi.class).browseAddOrUpdate(param).
                compose(RxUtil.io2Main()).
                subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        liveDataViewRecord.setValue(Data.error(e.getCode(), e.getMsg()));
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(Map<String, Object> resultMap) {
                        // This reply is read as a plain map, so the code goes through
                        // ConvertUtils.toInt instead of a typed getter; the success state carries
                        // no data.
                        if (ConvertUtils.toInt(resultMap.get("code")) == 0) {
                            ConvertUtils.toInt(resultMap.get("data"));
                            liveDataViewRecord.setValue(Data.success(null));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(resultMap));
                            liveDataViewRecord.setValue(Data.error(ConvertUtils.toInt(resultMap.get("code")),
                                    ConvertUtils.toStr(resultMap.get("msg"))));
                        }
                    }
                });
        return liveDataViewRecord;
    }

    /**
     * Fetches the list of work types, publishes it, and also stores it in the disk cache under
     * "CONTENT_TYPE".
     */
    public MutableLiveData<Data<JSONArray>> getWorkType() {
        liveDataTypes.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class).getWorkTypeList()
                .compose(RxUtil.<JSONObject>io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        liveDataTypes.setValue(Data.<JSONArray>error(e.getCode(), e.getMsg()));
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        if (json.getIntValue("code") == 0) {
                            // The raw "data" text is read first so that a blank value leaves the
                            // list null instead of being parsed.
                            String jsonData = json.getString("data");
                            JSONArray contentTypeList = null;
                            if (StrUtils.isNotBlank(jsonData)) {
                                contentTypeList = json.getJSONArray("data");
                            }
                            // An absent or empty list is cached as the marker string "NONE"; a
                            // non-empty one is cached as its raw JSON text. Either way the entry
                            // expires after 60 * 60 = 3600 seconds.
                            if (contentTypeList == null || contentTypeList.size() == 0) {
                                CacheDiskStaticUtils.put("CONTENT_TYPE", "NONE", 60 * 60);
                            } else {
                                CacheDiskStaticUtils.put("CONTENT_TYPE", jsonData, 60 * 60);
                            }
                            // Success may carry a null list when the server sent no data, so
                            // observers must accept a null payload.
                            liveDataTypes.setValue(Data.success(contentTypeList));
                        } else {
                            // Unlike the other methods, a non-zero code here is published without
                            // being logged.
                            liveDataTypes.setValue(Data.<JSONArray>error(json.getIntValue("code"), json.getString("msg")));
                        }
                    }
                });
        return liveDataTypes;
    }
}
