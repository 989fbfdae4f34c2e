/*
 * Runs the author-page network calls and publishes each result into a LiveData of Data states.
 * Each method sets loading synchronously, subscribes to a Retrofit call through RxUtil.io2Main,
 * and later sets success or error on the MutableLiveData field it returns. Because that field is
 * created once, repeated calls hand back one instance and earlier observers also see new results.
 * A server code of 0 means success; any other code, or a transport failure, becomes an error that
 * carries a code and a message.
 */
package com.lanlelin.wtch.ui.author;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.AuthorApi;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.ui.user.UserModel;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.Map;

public class AuthorDetailsRepository extends BaseRepository {
    private final String TAG = "UserRepository";

    /**
     * The same instance is returned by getliveDataUser and by every getUserDetail call, so
     * observers of either see each detail result.
     */
    private MutableLiveData<Data<UserModel>> liveDataUser = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataWorkCount = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataWorkSave = new MutableLiveData<>();

    public MutableLiveData<Data<UserModel>> getliveDataUser() {
        return liveDataUser;
    }

    public LiveData<Data<UserModel>> getUserDetail(int userIds) {
        // setValue is called here and in the callbacks, so both the caller and the delivered
        // callbacks must run on the main thread.
        liveDataUser.setValue(Data.loading());
        RetrofitApi.getApis(AuthorApi.class).getUserDetail(userIds).compose(RxUtil.io2Main()).subscribe(new BaseObserver<Map<String, Object>>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                // Every error path logs, calls RetrofitManager.INSTANCE.reset(), and then posts
                // the exception's code and message.
                RetrofitManager.INSTANCE.reset();
                liveDataUser.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(Map<String, Object> dataMap) {
                int code = ConvertUtils.toInt(dataMap.get("code"));
                if (code == 0) {
                    Map<String, Object> data = (Map<String, Object>) dataMap.get("data");
                    // Expects the user fields under data.user in the body; that map is what gets
                    // converted to a UserModel.
                    Map<String, Object> userMap = (Map<String, Object>) data.get("user");
                    UserModel userModel = ConvertUtils.mapToObject(userMap, UserModel.class);
                    // If the user map cannot become a UserModel, an error with the server's msg
                    // is posted.
                    if (userModel != null) {
                        // An empty or null introduce or location is replaced with fixed
                        // placeholder text before publishing, so the header never binds an empty
                        // value for either.
                        if (TextUtils.isEmpty(userModel.getIntroduce())) {
                            userModel.setIntroduce("这家伙很懒,什么也没留下");
                        }
                        if (TextUtils.isEmpty(userModel.getLocation())) {
                            userModel.setLocation("湖北·武汉");
                        }
                        liveDataUser.setValue(Data.success(userModel));
                    } else {
                        liveDataUser.setValue(Data.error(code, ConvertUtils.toStr(dataMap.get("msg"))));
                    }
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(dataMap));
                    String msg = ConvertUtils.toStr(dataMap.get("msg"));
                    liveDataUser.setValue(Data.error(code, msg));
                }
            }
        });
        return liveDataUser;
    }

    /**
     * Publishes the raw data object; the activity reads worksNum and likeNum from it.
     */
    public LiveData<Data<JSONObject>> getWorkCount(int users) {
        liveDataWorkCount.setValue(Data.loading());
        RetrofitApi.getApis(AuthorApi.class).getMisContentsNum(users).compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                RetrofitManager.INSTANCE.reset();
                liveDataWorkCount.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject dataMap) {
                int code = ConvertUtils.toInt(dataMap.get("code"));
                if (code == 0) {
                    JSONObject data = dataMap.getJSONObject("data");
                    // A missing data object is reported as an error with the server's msg.
                    if (data != null) {
                        liveDataWorkCount.setValue(Data.success(data));
                    } else {
                        liveDataWorkCount.setValue(Data.error(code, ConvertUtils.toStr(dataMap.get("msg"))));
                    }
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(dataMap));
                    String msg = ConvertUtils.toStr(dataMap.get("msg"));
                    liveDataWorkCount.setValue(Data.error(code, msg));
                }
            }
        });
        return liveDataWorkCount;
    }

    //拉黑
    public MutableLiveData<Data<JSONObject>> blackAdd(int id) {
        liveDataWorkSave.setValue(Data.loading());
        RetrofitApi.getApis(MemberUserApi.class).blacklistAdd(id).compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                RetrofitManager.INSTANCE.reset();
                liveDataWorkSave.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject dataMap) {
                // getIntValue yields 0 for a missing code, so a response with no code counts as
                // success here.
                int code = dataMap.getIntValue("code");
                if (code == 0) {
                    JSONObject data = dataMap.getJSONObject("data");
                    // A missing data object is still reported as success here, with null as its
                    // payload.
                    liveDataWorkSave.setValue(Data.success(data));
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(dataMap));
                    String msg = ConvertUtils.toStr(dataMap.get("msg"));
                    liveDataWorkSave.setValue(Data.error(code, msg));
                }
            }
        });
        return liveDataWorkSave;
    }
}
