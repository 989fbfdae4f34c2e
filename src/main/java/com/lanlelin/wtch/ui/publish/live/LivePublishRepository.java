/*
 * Wraps three live-room requests (create a room, fetch the current living room, destroy a room)
 * and one config fetch. Each of the three room calls first posts a loading state to its own
 * MutableLiveData and sends the request through LiveApi. A response with code 0 posts success
 * carrying the "data" object. Any other code posts an error with the server's code and msg, and a
 * transport failure resets RetrofitManager and posts an error from the exception. Each LiveData
 * field is created once and reused, so repeated calls keep feeding the same observers.
 * getAudioEffectTips feeds no LiveData and only writes the disk cache.
 */
package com.lanlelin.wtch.ui.publish.live;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.api.LiveApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.HashMap;
import java.util.Map;

public class LivePublishRepository extends BaseRepository {
    public static final String TAG = "LivePublishRepository";
    /**
     * Shared by every createLive call and handed to the ViewModel as the same instance, so
     * observing this field or the returned value is equivalent.
     */
    private MutableLiveData<Data<JSONObject>> actionLiveData = new MutableLiveData<>();
public MutableLiveData<Data<JSONObject>> getActionLiveData(){
        return actionLiveData;
}

    private MutableLiveData<Data<JSONObject>> liveingLiveData = new MutableLiveData<>();
public MutableLiveData<Data<JSONObject>> getLiveingLiveData(){
        return liveingLiveData;
}

    private MutableLiveData<Data<JSONObject>> destoryLiveData = new MutableLiveData<>();
public MutableLiveData<Data<JSONObject>> getDestoryLiveData(){
        return destoryLiveData;
}
    /**
     * Each argument becomes one body entry under its own name, for example {title, introduce,
     * coverImg, config}; a null argument is stored as a null value rather than skipped.
     */
    public  MutableLiveData<Data<JSONObject>> createLive(String title , String introduce , String coverImg , String config ){
        Map<String,Object> map = new HashMap<>();
        map.put("title",title);
        map.put("introduce",introduce);
        map.put("coverImg",coverImg);
        map.put("config",config);
        // Posted before the request so observers can show progress; setValue is synchronous and
        // must run on the main thread, so callers must invoke this from it.
        actionLiveData.setValue(Data.loading());
        RetrofitApi.getApis(LiveApi.class)
                .createLive(map)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject o) {
                        // fastjson's getIntValue returns 0 when "code" is absent, so a body
                        // without a code takes the success branch.
                        int code = o.getIntValue("code");
                        if(code==0){
                            // Only the nested "data" object is passed on; if the body has none,
                            // success carries null.
                            actionLiveData.setValue(Data.success(o.getJSONObject("data")));
                        }else {
                            // The whole body is logged before it is reduced to the server's code
                            // and msg.
                            LogUtils.eTag(TAG,ConvertUtils.toStr(o));
                            String msg = ConvertUtils.toStr(o.get("msg"));
                            actionLiveData.setValue(Data.error(code,msg));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG,e.toString());
                        // On a request failure the shared Retrofit setup is reset before
                        // reporting, and the code and msg come from the ApiException rather than a
                        // response body.
                        RetrofitManager.INSTANCE.reset();
                        actionLiveData.setValue(Data.error(e.getCode(),e.getMsg()));
                    }
                });

        // Returned while the request is still in flight, so at this moment it holds the loading
        // state.
        return actionLiveData;
    }

    /**
     * Same flow as createLive but with no request body, reporting through liveingLiveData.
     */
    public  MutableLiveData<Data<JSONObject>> getLiveing(){

        liveingLiveData.setValue(Data.loading());
        RetrofitApi.getApis(LiveApi.class)
                .getLivingRoom()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject o) {
                        int code = o.getIntValue("code");
                        if(code==0){
                            liveingLiveData.setValue(Data.success(o.getJSONObject("data")));
                        }else {
                            LogUtils.eTag(TAG,ConvertUtils.toStr(o));
                            String msg = ConvertUtils.toStr(o.get("msg"));
                            liveingLiveData.setValue(Data.error(code,msg));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG,e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveingLiveData.setValue(Data.error(e.getCode(),e.getMsg()));
                    }
                });

        return liveingLiveData;
    }

    /**
     * roomId is boxed into the map as an Integer; the responses go through the same code, data and
     * msg handling as createLive.
     */
    public  MutableLiveData<Data<JSONObject>> destroyGroup(int roomId){
        Map<String,Object> map = new HashMap<>();
        map.put("roomId",roomId);
        destoryLiveData.setValue(Data.loading());
        RetrofitApi.getApis(LiveApi.class)
                .destroyGroup(map)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject o) {
                        int code = o.getIntValue("code");
                        if(code==0){
                            destoryLiveData.setValue(Data.success(o.getJSONObject("data")));
                        }else {
                            LogUtils.eTag(TAG,ConvertUtils.toStr(o));
                            String msg = ConvertUtils.toStr(o.get("msg"));
                            destoryLiveData.setValue(Data.error(code,msg));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG,e.toString());
                        RetrofitManager.INSTANCE.reset();
                        destoryLiveData.setValue(Data.error(e.getCode(),e.getMsg()));
                    }
                });
        return destoryLiveData;
    }


    /**
     * No LiveData is involved; on code 0 the "data" field is stored as a string in the disk cache
     * under "audio_effect_tips", replacing any earlier value. A nonzero code or a failure leaves
     * the cache untouched, and unlike the other calls no reset happens here.
     */
    public void getAudioEffectTips(){
        RetrofitApi.getApis(CommonApi.class)
                .getConfig("audio_effect_tips")
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject o) {
                        int code = o.getIntValue("code");
                        if(code==0){
                            CacheDiskStaticUtils.put("audio_effect_tips" ,o.getString("data"));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });

    }
}
