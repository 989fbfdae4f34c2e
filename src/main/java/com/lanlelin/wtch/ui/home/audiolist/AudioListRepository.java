/*
 * Loads pages of audio content and records viewing time, reporting results through two LiveData
 * objects that the view model exposes. getRecommendPageList posts loading and then calls the
 * recommend endpoint or the follow endpoint, chosen by dataType. saveViewRecord sends one viewing
 * interval. Every callback turns a response code of 0 into success and any other code or transport
 * error into an error value. Both methods return the same shared LiveData, so observers must not
 * tie a value to a particular call.
 */
package com.lanlelin.wtch.ui.home.audiolist;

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

public class AudioListRepository extends BaseRepository {
    /**
     * Match the dataType values 0 and 1 the list fragment passes in.
     */
    public final static int DATA_RECOMMEND = 0; //推荐
    public final static int DATA_FOLLOW = 1; // 关注
    private final String TAG = "HomeRecommendRepository";
    /**
     * One instance for every page request, so each call's loading, success and error values land
     * on the same observers in the order they arrive.
     */
    private MutableLiveData<Data<JSONObject>> liveDataPage = new MutableLiveData<>();
    private MutableLiveData<Data> liveDataViewRecord = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getLiveDataPage() {
        return liveDataPage;
    }

    public MutableLiveData<Data> getLiveDataViewRecord() {
        return liveDataViewRecord;
    }

    /**
     * 推荐列表
     */
    public LiveData<Data<JSONObject>> getRecommendPageList(int dataType, int pageNo, int pageSize, String keys, int plate, Integer type, Double longitude, Double latitude) {
        // Any dataType other than the two constants posts only this loading value and sends no
        // request.
        liveDataPage.setValue(Data.loading());
        if (dataType == DATA_RECOMMEND) {
            // The recommend list takes paging, plate, type filter and location; keys is not sent.
            RetrofitApi.getApis(MisContents.class).getRecommendPageList(pageNo, pageSize, plate, type, longitude, latitude)
                    .compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
                @Override
                public void onError(ApiException e) {
                    LogUtils.eTag(TAG, e.toString());
                    // Each transport error also resets the shared RetrofitManager.
                    RetrofitManager.INSTANCE.reset();
                    liveDataPage.setValue(Data.error(e.getCode(), e.getMsg()));
                }

                @Override
                public void onSuccess(JSONObject response) {
                    int code = response.getIntValue("code");
                    if (code == 0) {
                        // Only the "data" object is passed on. If it is missing the value is null,
                        // which the list fragment reads as the end of the list.
                        liveDataPage.setValue(Data.success(response.getJSONObject("data")));
                    } else {
                        LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                        String msg = ConvertUtils.toStr(response.get("msg"));
                        liveDataPage.setValue(Data.error(code, msg));
                    }
                }
            });
        } else if (dataType == DATA_FOLLOW) {
            // The follow list takes only paging and keys; plate, type and location are ignored.
            RetrofitApi.getApis(MisContents.class).getMyFollowContentsPageList(pageNo, pageSize, keys)
                    .compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
                @Override
                public void onError(ApiException e) {
                    LogUtils.eTag(TAG, e.toString());
                    RetrofitManager.INSTANCE.reset();
                    liveDataPage.setValue(Data.error(e.getCode(), e.getMsg()));
                }

                @Override
                public void onSuccess(JSONObject response) {
                    int code = response.getIntValue("code");
                    if (code == 0) {
                        liveDataPage.setValue(Data.success(response.getJSONObject("data")));
                    } else {
                        LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                        String msg = ConvertUtils.toStr(response.get("msg"));
                        liveDataPage.setValue(Data.error(code, msg));
                    }
                }
            });
        }
        return liveDataPage;
    }

    /**
     * 浏览记录
     */
    public LiveData<Data> saveViewRecord(int srcId, int startTime, int endTime) {
        // On code 0 this emits success with null; a non-zero code emits an error with the msg.
        liveDataViewRecord.setValue(Data.loading());
        // Body of the record: content id, fixed source type "contents", and the start and end
        // times in the units DateUtils gives.
        Map<String, Object> map = new HashMap<>();
        map.put("srcId", srcId);
        map.put("srcType", "contents");
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        RetrofitApi.getApis(MemberUserApi.class).browseAddOrUpdate(map)
                .compose(RxUtil.io2Main()).subscribe(new BaseObserver<Map<String, Object>>() {
            @Override
            public void onError(ApiException e) {
                liveDataViewRecord.setValue(Data.error(e.getCode(), e.getMsg()));
                LogUtils.eTag(TAG, e.toString());
                RetrofitManager.INSTANCE.reset();
            }

            @Override
            public void onSuccess(Map<String, Object> response) {
                // The code is read through ConvertUtils because the body is a plain map rather
                // than a JSONObject.
                int code = ConvertUtils.toInt(response.get("code"));
                if (code == 0) {
                    int data = ConvertUtils.toInt(response.get("data"));
                    liveDataViewRecord.setValue(Data.success(null));
                } else {
                    liveDataViewRecord.setValue(Data.error(code, ConvertUtils.toStr(response.get("msg"))));
                }
            }
        });
        return liveDataViewRecord;
    }
}
