/*
 * Runs the network calls for the profile screen and publishes their states on two LiveData objects
 * that the view model exposes. Each call first sets a loading state synchronously. It then sends a
 * Retrofit request through RxJava with results delivered on the main thread, and finally sets a
 * success or error state. A server reply counts as success only when its "code" is 0. setValue
 * requires the main thread, so both methods must be called from it.
 */
package com.lanlelin.wtch.ui.user.edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserEditRepository extends BaseRepository {
    private static final String TAG="UserEditRepository";
    /**
     * There is one LiveData per operation. Overlapping calls of the same kind overwrite each
     * other's state, and observers see only the latest.
     */
    private MutableLiveData<Data<JSONObject>> liveDataAvatar=new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataUpdate=new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getLiveDataAvatar() {
        return liveDataAvatar;
    }

    public MutableLiveData<Data<JSONObject>> getLiveDataUpdate() {
        return liveDataUpdate;
    }

    public LiveData<Data<JSONObject>> uploadAvatar(File file){
        liveDataAvatar.setValue(Data.loading());
        // The upload sends an empty form-field map plus the image as a multipart file.
        RetrofitApi.getApis(CommonApi.class).upload(RetrofitApi.getRequestBody(new HashMap<>()),RetrofitApi.getMultipartBody(file))
                .compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG,e.toString());
                // Every transport or API error resets the shared RetrofitManager before the error
                // is published.
                RetrofitManager.INSTANCE.reset();
                liveDataAvatar.setValue(Data.error(e.getCode(),e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject obj) {
                // fastjson's getIntValue yields 0 when "code" is absent, so a reply without a code
                // is treated as success.
                int code=obj.getIntValue("code");
                if(code==0){
                    liveDataAvatar.setValue(Data.success(obj));
                }else {
                    LogUtils.eTag(TAG,ConvertUtils.toStr(obj));
                    String msg=ConvertUtils.toStr(obj.get("msg"));
                    liveDataAvatar.setValue(Data.error(code,msg));
                }
            }
        });
        return liveDataAvatar;
    }

    public LiveData<Data<JSONObject>> update(String filed,Object val){
        liveDataUpdate.setValue(Data.loading());
        Map<String,Object> map=new HashMap<>();
        // The map holds a single entry, for example {"headImageUrl": url}, so one call changes one
        // field.
        map.put(filed,val);
        RetrofitApi.getApis(MemberUserApi.class).update(map)
                .compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG,e.toString());
                RetrofitManager.INSTANCE.reset();
                liveDataUpdate.setValue(Data.error(e.getCode(),e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject obj) {
                int code=obj.getIntValue("code");
                if(code==0){
                    // Echoes the request into the reply under "filed" and "val" so observers can
                    // tell what changed.
                    obj.put("filed",filed);
                    obj.put("val",val);
                    //更新本地数据
                    if("headImageUrl".equals(filed)){
                        // Only headImageUrl is copied into the cached user. insertUser then stores
                        // that user after any successful field save.
                        App.sLastLoginUser.setHeadImageUrl(ConvertUtils.toStr(val));
                    }
                    AppRepository.insertUser(App.sLastLoginUser);
                    liveDataUpdate.setValue(Data.success(obj));
                }else {
                    LogUtils.eTag(TAG,ConvertUtils.toStr(obj));
                    String msg=ConvertUtils.toStr(obj.get("msg"));
                    liveDataUpdate.setValue(Data.error(code,msg));
                }
            }
        });
        return liveDataUpdate;
    }
}
