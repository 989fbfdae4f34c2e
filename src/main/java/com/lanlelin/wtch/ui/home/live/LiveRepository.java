/*
 * Fetches live-room data over Retrofit and publishes each result into LiveData that the UI
 * observes. Each request method sets its channel to loading, subscribes with the io2Main
 * transformer, and lets the callbacks replace that value with a success or an error. It returns
 * the same long-lived channel at once, so the caller gets a holder rather than a result. A channel
 * is shared by every call that writes it, so the last response to arrive wins. A response body
 * counts as success when its code reads as 0.
 */
package com.lanlelin.wtch.ui.home.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.LiveApi;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.HashMap;
import java.util.Map;

public class LiveRepository extends BaseRepository {
    private final String TAG = "LiveRepository";
    /**
     * There is one MutableLiveData per request kind, created once. The getters hand out these same
     * instances, so a ViewModel can cache them before any request runs. liveDataList is written by
     * both getLiveRecommendList and getLiveList.
     */
    private MutableLiveData<Data<JSONObject>> liveDataList = new MutableLiveData<>();
    /**
     * Written only by follow. On success it carries success(null).
     */
    private MutableLiveData<Data> liveDataAction = new MutableLiveData<>();
    private MutableLiveData<Data<Boolean>> liveDataFollow = new MutableLiveData<>();
    /**
     * Written only by saveViewRecord. On success it carries success(null).
     */
    private MutableLiveData<Data> liveDataViewRecord = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataInfo = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getLiveDataList() {
        return liveDataList;
    }

    public MutableLiveData<Data> getLiveDataAction() {
        return liveDataAction;
    }

    public MutableLiveData<Data<Boolean>> getLiveDataFollow() {
        return liveDataFollow;
    }

    public MutableLiveData<Data> getLiveDataViewRecord() {
        return liveDataViewRecord;
    }

    public MutableLiveData<Data<JSONObject>> getLiveDataInfo() {
        return liveDataInfo;
    }

    /**
     * pageNum, pageSize and labelId go to the API unchanged. The loading value is set
     * synchronously, and setValue is only legal on the main thread, so this method and the
     * callbacks both depend on running there.
     */
    public LiveData<Data<JSONObject>> getLiveRecommendList(int pageNum, int pageSize, int labelId) {
        liveDataList.setValue(Data.loading());
        RetrofitApi.getApis(LiveApi.class)
                .getLiveRecommendList(pageNum, pageSize, labelId)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException exception) {
                        // A transport or API failure is logged, RetrofitManager.INSTANCE.reset()
                        // is called, and then the exception's code and message are published.
                        // Because setValue dispatches at once, observers react after the reset.
                        LogUtils.eTag(TAG, exception.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataList.setValue(Data.error(exception.getCode(), exception.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject value) {
                        // getIntValue returns 0 when code is absent, so a body without code counts
                        // as success. getJSONObject returns null for a missing data field, which
                        // gives success(null).
                        int code = value.getIntValue("code");
                        if (code == 0) {
                            JSONObject data = value.getJSONObject("data");
                            liveDataList.setValue(Data.success(data));
                        } else {
                            // The whole body is logged first. The published error carries the
                            // server's code and its msg converted to text.
                            LogUtils.eTag(TAG, ConvertUtils.toStr(value));
                            String errorMsg = ConvertUtils.toStr(value.get("msg"));
                            liveDataList.setValue(Data.error(code, errorMsg));
                        }
                    }
                });
        return liveDataList;
    }

    /**
     * Same flow as getLiveRecommendList, but the listing is filtered by keyWord. Both methods
     * write liveDataList, so overlapping calls overwrite each other's loading state and results.
     */
    public LiveData<Data<JSONObject>> getLiveList(int pageNum, int pageSize, String keyWord) {
        liveDataList.setValue(Data.loading());
        RetrofitApi.getApis(LiveApi.class)
                .getLiveList(pageNum, pageSize, keyWord)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException exception) {
                        LogUtils.eTag(TAG, exception.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataList.setValue(Data.error(exception.getCode(), exception.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject value) {
                        int code = value.getIntValue("code");
                        if (code == 0) {
                            JSONObject data = value.getJSONObject("data");
                            liveDataList.setValue(Data.success(data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(value));
                            String errorMsg = ConvertUtils.toStr(value.get("msg"));
                            liveDataList.setValue(Data.error(code, errorMsg));
                        }
                    }
                });
        return liveDataList;
    }

    /**
     * userId is sent as srcUserId, and srcId is the live room. A response that reaches onSuccess
     * publishes success(null) when the body's code is 0, and an error otherwise.
     */
    public LiveData<Data> follow(int userId, int srcId) {
        JSONObject param = new JSONObject();
        param.put("srcId", srcId);
        param.put("srcType", "live");
        param.put("srcUserId", userId);
        liveDataAction.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class)
                .memberFollow(param)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException exception) {
                        // In this method the error is published before reset() is called, so
                        // observers react before the reset.
                        liveDataAction.setValue(Data.error(exception.getCode(), exception.getMsg()));
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(JSONObject value) {
                        int code = value.getIntValue("code");
                        if (code == 0) {
                            // The UI needs no payload from this response. success(null) only marks
                            // that the follow request completed.
                            liveDataAction.setValue(Data.success(null));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(value));
                            String errorMsg = ConvertUtils.toStr(value.get("msg"));
                            liveDataAction.setValue(Data.error(code, errorMsg));
                        }
                    }
                });
        return liveDataAction;
    }

    /**
     * userId is the only input sent to isFollow. The answer is the boolean in the body's data
     * field.
     */
    public LiveData<Data<Boolean>> getFollow(int userId) {
        liveDataFollow.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class)
                .isFollow(userId)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException exception) {
                        liveDataFollow.setValue(Data.error(exception.getCode(), exception.getMsg()));
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(JSONObject value) {
                        int code = value.getIntValue("code");
                        // A non-zero code publishes an error carrying the body's code and msg.
                        if (code == 0) {
                            // getBooleanValue reads an absent or null data field as false, so a
                            // code-0 body without data reports false.
                            boolean data = value.getBooleanValue("data");
                            liveDataFollow.setValue(Data.success(data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(value));
                            String errorMsg = ConvertUtils.toStr(value.get("msg"));
                            liveDataFollow.setValue(Data.error(code, errorMsg));
                        }
                    }
                });
        return liveDataFollow;
    }

    /**
     * startSeconds and endSeconds are sent as startTime and endTime, srcType is fixed to live, and
     * srcId names the room. The response arrives as a plain Map, so its fields are read through
     * ConvertUtils rather than JSONObject getters.
     */
    public LiveData<Data> saveViewRecord(int srcId, int startSeconds, int endSeconds) {
        liveDataViewRecord.setValue(Data.loading());
        Map<String, Object> param = new HashMap<>();
        param.put("srcId", srcId);
        param.put("srcType", "live");
        param.put("startTime", startSeconds);
        param.put("endTime", endSeconds);
        RetrofitApi.getApis(MemberUserApi.class)
                .browseAddOrUpdate(param)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException exception) {
                        // The error is published before logging and reset(), the same order follow
                        // and getFollow use.
                        liveDataViewRecord.setValue(Data.error(exception.getCode(), exception.getMsg()));
                        LogUtils.eTag(TAG, exception.toString());
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(Map<String, Object> value) {
                        int code = ConvertUtils.toInt(value.get("code"));
                        // As with getFollow, a non-zero code publishes an error.
                        if (code == 0) {
                            int data = ConvertUtils.toInt(value.get("data"));
                            // Only completion is published. Observers receive success(null)
                            // whatever the body's data holds.
                            liveDataViewRecord.setValue(Data.success(null));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(value));
                            String errorMsg = ConvertUtils.toStr(value.get("msg"));
                            liveDataViewRecord.setValue(Data.error(code, errorMsg));
                        }
                    }
                });
        return liveDataViewRecord;
    }

    /**
     * Loads one room by id into liveDataInfo. With code 0, the data object becomes the success
     * value, and it is null when the body lacks data.
     */
    public LiveData<Data<JSONObject>> getLiveRoomInfo(int id) {
        liveDataInfo.setValue(Data.loading());
        RetrofitApi.getApis(LiveApi.class)
                .getLiveRoomInfo(id)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException exception) {
                        LogUtils.eTag(TAG, exception.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataInfo.setValue(Data.error(exception.getCode(), exception.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject value) {
                        int code = value.getIntValue("code");
                        if (code == 0) {
                            JSONObject data = value.getJSONObject("data");
                            liveDataInfo.setValue(Data.success(data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(value));
                            String errorMsg = ConvertUtils.toStr(value.get("msg"));
                            liveDataInfo.setValue(Data.error(code, errorMsg));
                        }
                    }
                });
        return liveDataInfo;
    }
}
