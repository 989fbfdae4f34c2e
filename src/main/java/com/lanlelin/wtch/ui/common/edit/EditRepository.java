/*
 * Sends edits to the current user's profile and to a class to the server, and reports each outcome
 * through one shared MutableLiveData. Each update method first publishes Data.loading(), builds a
 * request map, subscribes with RxUtil.io2Main(), and returns that same LiveData instance. On a
 * transport error it resets RetrofitManager and publishes the exception's code and message. A body
 * whose "code" is 0 counts as success. Successful user updates are also copied into
 * App.sLastLoginUser and saved with AppRepository.insertUser. Because all three methods write to
 * one LiveData, observers can only tell results apart by the "filed", "val" and "id" keys that are
 * added to successful responses.
 */
package com.lanlelin.wtch.ui.common.edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MemberClassApi;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.HashMap;
import java.util.Map;

public class EditRepository extends BaseRepository {
    private static final String TAG = "EditRepository";

    /**
     * Single result stream shared by userUpdate, userUpdateAreas and classUpdate, so a later call
     * overwrites the state left by an earlier one. The callbacks use setValue, which LiveData
     * allows only on the main thread.
     */
    private MutableLiveData<Data<JSONObject>> liveDataUpdate = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getLiveDataUpdate() {
        return liveDataUpdate;
    }

    /**
     * Updates one profile field: filed is the JSON key sent to MemberUserApi.update and val is its
     * value, for example {"nickName": "Tom"}.
     */
    public LiveData<Data<JSONObject>> userUpdate(final String filed, final Object val) {
        liveDataUpdate.setValue(Data.loading());

        Map<String, Object> map = new HashMap<>();
        map.put(filed, val);

        RetrofitApi.getApis(MemberUserApi.class)
                .update(map)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataUpdate.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject object) {
                        // fastjson's getIntValue returns 0 when the key is absent, so a body
                        // without "code" takes the success branch.
                        int code = object.getIntValue("code");
                        if (code == 0) {
                            // Echoes the edited key and value into the response so an observer of
                            // the shared LiveData knows which field changed and to what.
                            object.put("filed", filed);
                            object.put("val", val);

                            // Only these four keys are copied into the cached user. Any other
                            // field is still sent to the server, but the local copy keeps its old
                            // value.
                            if ("headImageUrl".equals(filed)) {
                                App.sLastLoginUser.setHeadImageUrl(ConvertUtils.toStr(val));
                            } else if ("birthDay".equals(filed)) {
                                // birthDay is stored as an int, so val goes through
                                // ConvertUtils.toInt rather than toStr.
                                App.sLastLoginUser.setBirthDay(ConvertUtils.toInt(val));
                            } else if ("introduce".equals(filed)) {
                                App.sLastLoginUser.setIntroduce(ConvertUtils.toStr(val));
                            } else if ("nickName".equals(filed)) {
                                App.sLastLoginUser.setNickName(ConvertUtils.toStr(val));
                            }
                            // The cached user is saved after every successful update, even when
                            // the key did not match any of the branches above.
                            AppRepository.insertUser(App.sLastLoginUser);

                            liveDataUpdate.setValue(Data.success(object));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(object));

                            // The server's message may be any JSON type, so it is turned into a
                            // string before it is published with the non-zero code.
                            Object obj = object.get("msg");
                            String msg = ConvertUtils.toStr(obj);

                            liveDataUpdate.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataUpdate;
    }

    /**
     * Joins the first three entries of areas with a middle dot into one "location" value, for
     * example {"A","B","C"} becomes "A·B·C". The array must hold at least three entries. When
     * areas is null, no request is made and the LiveData stays at the loading state just
     * published.
     */
    public LiveData<Data<JSONObject>> userUpdateAreas(final String[] areas) {
        liveDataUpdate.setValue(Data.loading());

        Map<String, Object> map = new HashMap<>();
        if (areas != null) {
            map.put("location", areas[0] + "·" + areas[1] + "·" + areas[2]);

            RetrofitApi.getApis(MemberUserApi.class)
                    .update(map)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            LogUtils.eTag(TAG, e.toString());
                            RetrofitManager.INSTANCE.reset();
                            liveDataUpdate.setValue(Data.error(e.getCode(), e.getMsg()));
                        }

                        @Override
                        public void onSuccess(JSONObject object) {
                            int code = object.getIntValue("code");
                            if (code == 0) {
                                // Rebuilds the same joined string from areas so the cached user's
                                // location matches what was sent.
                                App.sLastLoginUser.setLocation(areas[0] + "·" + areas[1] + "·" + areas[2]);
                                AppRepository.insertUser(App.sLastLoginUser);

                                liveDataUpdate.setValue(Data.success(object));
                            } else {
                                LogUtils.eTag(TAG, ConvertUtils.toStr(object));

                                Object obj = object.get("msg");
                                String msg = ConvertUtils.toStr(obj);

                                liveDataUpdate.setValue(Data.error(code, msg));
                            }
                        }
                    });
        }
        return liveDataUpdate;
    }

    /**
     * Updates one field of a class: the server receives the class id plus the field name and value
     * under "filedName" and "filedValue". Unlike the user updates, nothing is cached or saved
     * locally.
     */
    public LiveData<Data<JSONObject>> classUpdate(final int classId, final String filed, final Object val) {
        liveDataUpdate.setValue(Data.loading());

        Map<String, Object> map = new HashMap<>();
        map.put("id", classId);
        map.put("filedName", filed);
        map.put("filedValue", val);
        RetrofitApi.getApis(MemberClassApi.class)
                .updateMyClass(map)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataUpdate.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject object) {
                        int code = object.getIntValue("code");
                        if (code == 0) {
                            // Adds the class id as well as the field and value, so observers can
                            // tell which class the result belongs to.
                            object.put("id", classId);
                            object.put("filed", filed);
                            object.put("val", val);

                            liveDataUpdate.setValue(Data.success(object));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(object));

                            Object obj = object.get("msg");
                            String msg = ConvertUtils.toStr(obj);

                            liveDataUpdate.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataUpdate;
    }
}
