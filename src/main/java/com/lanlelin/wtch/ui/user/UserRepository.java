/*
 * Fetches the current user's profile and a count of works over Retrofit and publishes each outcome
 * as a Data wrapper on a LiveData. Each fetch method first sets a loading value, subscribes to an
 * RxJava Observable composed with RxUtil.io2Main(), and then replaces the loading value with a
 * success or error value from the BaseObserver callbacks. Both methods return the same field on
 * every call, so observers attached earlier also receive later loading and result values. On a
 * transport error each method calls RetrofitManager.INSTANCE.reset() before posting the error.
 */
package com.lanlelin.wtch.ui.user;

import android.text.TextUtils;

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

import java.util.Map;

import io.reactivex.Observable;

public class UserRepository extends BaseRepository {

    /**
     * Shared by getUserDetail and getliveDataUser, so a view model can start observing it before
     * any fetch begins.
     */
    private MutableLiveData<Data<UserModel>> liveDataUser = new MutableLiveData<>();
    /**
     * Written only by getWorkCount; each call reuses this one instance.
     */
    private MutableLiveData<Data<JSONObject>> liveDataWorkCount = new MutableLiveData<>();

    private final String TAG = "UserRepository";

    public MutableLiveData<Data<UserModel>> getliveDataUser() {
        return liveDataUser;
    }

    /**
     * 获取 用户信息
     */
    public LiveData<Data<UserModel>> getUserDetail() {

        // setValue must run on the main thread, so callers have to invoke this method from it.
        liveDataUser.setValue(Data.loading());

        Observable<Map<String, Object>> map = RetrofitApi.getApis(MemberUserApi.class).getUserDetail().compose(RxUtil.io2Main());

        map.subscribe(new BaseObserver<Map<String, Object>>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                // The Retrofit setup is reset on every transport failure before the error state is
                // posted.
                RetrofitManager.INSTANCE.reset();
                liveDataUser.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(Map<String, Object> stringObjectMap) {
                // Only a business code of 0 counts as success; any other value becomes an error
                // carrying the server's msg.
                int code = ConvertUtils.toInt(stringObjectMap.get("code"));

                if (code == 0) {
                    Map mapData = (Map) stringObjectMap.get("data");

                    // When code is 0 the body must contain a data map, and the profile is read
                    // from its user entry.
                    Map _map = (Map) mapData.get("user");
                    UserModel userModel = ConvertUtils.mapToObject(_map, UserModel.class);

                    if (userModel != null) {
                        // Blank introduce and location are replaced with fixed placeholder text,
                        // so these two fields are not blank in the posted model.
                        if (TextUtils.isEmpty(userModel.getIntroduce())) {
                            userModel.setIntroduce("这家伙很懒,什么也没留下");
                        }

                        if (TextUtils.isEmpty(userModel.getLocation())) {
                            userModel.setLocation("湖北·武汉");
                        }

                        // officialCert is consulted only for a nonzero personType: if present it
                        // overwrites personType and the remark, otherwise the remark is cleared.
                        // For example, personType 2 with no officialCert keeps 2 and gets an empty
                        // remark.
                        if (userModel.getPersonType() != 0) {
                            Map _mapOfficialCert = (Map) mapData.get("officialCert");

                            if (_mapOfficialCert != null) {
                                userModel.setPersonType(ConvertUtils.toInt(_mapOfficialCert.get("personType")));
                                userModel.setAthorRemark(ConvertUtils.toStr(_mapOfficialCert.get("remark")));
                            }else{
                                userModel.setAthorRemark("");
                            }
                        }

                        liveDataUser.setValue(Data.success(userModel));
                    } else {
                        // If mapToObject yields null, an error with the server's msg is posted.
                        liveDataUser.setValue(Data.error(code, ConvertUtils.toStr(stringObjectMap.get("msg"))));
                    }
                } else {
                    // The whole response is logged before its msg is posted as the error.
                    LogUtils.eTag(TAG, ConvertUtils.toStr(stringObjectMap));
                    String msg = ConvertUtils.toStr(stringObjectMap.get("msg"));
                    liveDataUser.setValue(Data.error(code, msg));
                }
            }
        });

        // Returns the shared field, which still holds loading here unless the Observable delivered
        // its result synchronously.
        return liveDataUser;
    }

    /**
     * 获取作品数量信息
     */
    public LiveData<Data<JSONObject>> getWorkCount() {

        liveDataWorkCount.setValue(Data.loading());

        Observable<JSONObject> map = RetrofitApi.getApis(MisContents.class).getMisContentsNum().compose(RxUtil.io2Main());

        map.subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                RetrofitManager.INSTANCE.reset();
                liveDataWorkCount.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The code is read the same way as in getUserDetail, and the data object is posted
                // untouched, so callers read the counts from it.
                int code = ConvertUtils.toInt(jsonObject.get("code"));

                if (code == 0) {
                    JSONObject _data = jsonObject.getJSONObject("data");

                    // If the data field is null, an error with the server's msg is posted.
                    if (_data != null) {
                        liveDataWorkCount.setValue(Data.success(_data));
                    } else {
                        liveDataWorkCount.setValue(Data.error(code, ConvertUtils.toStr(jsonObject.get("msg"))));
                    }
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                    String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                    liveDataWorkCount.setValue(Data.error(code, msg));
                }
            }
        });

        return liveDataWorkCount;
    }
}
