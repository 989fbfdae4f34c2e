/*
 * Runs the chat server calls: message history, sending to a single user, group or class, and file
 * upload. Each kind of call publishes its outcome through its own MutableLiveData. Every call
 * first sets a loading value, then subscribes through io2Main. Code 0 becomes a success, any other
 * code becomes an error with the server's msg, and a transport failure resets the Retrofit manager
 * before posting an error. Each kind reuses one LiveData, so a newer request's values replace an
 * older one's.
 */
package com.lanlelin.wtch.ui.im;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.api.IMApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ChatRepository extends BaseRepository {

    private static final String TAG = "ChatRepository";

    /**
     * Each of these is created once per repository and returned by every call of its kind, so
     * observers attached through the getters see all later requests.
     */
    private MutableLiveData<Data<JSONObject>> liveDataHistory = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataSendAction = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataUpload = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getLiveDataHistory() {
        return liveDataHistory;
    }

    public MutableLiveData<Data<JSONObject>> getLiveDataSendAction() {
        return liveDataSendAction;
    }

    public MutableLiveData<Data<JSONObject>> getLiveDataUpload() {
        return liveDataUpload;
    }

    public LiveData<Data<JSONObject>> getHistoryMsg(Integer chatType, Integer msgSeq,
                                                    Integer pageNum, Integer pageSize,
                                                    Integer startTime, Integer endTime) {
        // The loading value is set synchronously with setValue before the request starts, so this
        // must be called on the main thread.
        liveDataHistory.setValue(Data.<JSONObject>loading());
        // The API takes startTime and endTime before pageNum and pageSize, so the arguments are
        // reordered relative to this method's own parameters.
        RetrofitApi.getApis(IMApi.class)
                .getHistoryMsg(chatType, msgSeq, startTime, endTime, pageNum, pageSize)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // A failed request resets the shared Retrofit manager before the error is
                        // published.
                        RetrofitManager.INSTANCE.reset();
                        liveDataHistory.setValue(Data.<JSONObject>error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            //数据
                            JSONObject data = jsonObject.getJSONObject("data");
                            // On success only the response's "data" object is published, whereas
                            // the upload calls pass the whole response.
                            liveDataHistory.setValue(Data.success(data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                            // ConvertUtils turns the server's "msg" into a string, and the error
                            // keeps the server's non-zero code.
                            String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                            liveDataHistory.setValue(Data.<JSONObject>error(code, msg));
                        }
                    }
                });
        return liveDataHistory;
    }


    public LiveData<Data<JSONObject>> sendMsg(int msgType, String msg, int chatType, String toId) {
        // These three fields go to every endpoint. Group and class sends also copy toId into
        // groupId or classId.
        Map<String, Object> map = new HashMap<>();
        map.put("msgType", msgType);
        map.put("msg", msg);
        map.put("toId", toId);

        // The three send paths share one observer, so they all publish to liveDataSendAction in
        // the same way.
        BaseObserver<JSONObject> observer = new BaseObserver<JSONObject>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                RetrofitManager.INSTANCE.reset();
                liveDataSendAction.setValue(Data.<JSONObject>error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    //数据
                    JSONObject data = jsonObject.getJSONObject("data");
                    liveDataSendAction.setValue(Data.success(data));
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                    String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                    liveDataSendAction.setValue(Data.<JSONObject>error(code, msg));
                }
            }
        };
        liveDataSendAction.setValue(Data.<JSONObject>loading());
        // chatType 1, 2 and 3 pick the single, group and class endpoints. Any other value starts
        // no request and leaves the loading value in place.
        if (chatType == 1) {
            RetrofitApi.getApis(IMApi.class)
                    .sendSingleMsg(map)
                    .compose(RxUtil.io2Main())
                    .subscribe(observer);
        } else if (chatType == 2) {
            map.put("groupId", toId);
            RetrofitApi.getApis(IMApi.class)
                    .sendGroupMsg(map)
                    .compose(RxUtil.io2Main())
                    .subscribe(observer);
        } else if (chatType == 3) {
            map.put("classId", toId);
            RetrofitApi.getApis(IMApi.class)
                    .sendClassMsg(map)
                    .compose(RxUtil.io2Main())
                    .subscribe(observer);
        }
        return liveDataSendAction;
    }


    /**
     * Uploads a file from disk as a multipart part, alongside a form body built from an empty map.
     * Success publishes the whole response, not just its data field.
     */
    public LiveData<Data<JSONObject>> uploadFile(File file) {
        liveDataUpload.setValue(Data.<JSONObject>loading());
        RetrofitApi.getApis(CommonApi.class)
                .upload(RetrofitApi.getRequestBody(new HashMap<>()), RetrofitApi.getMultipartBody(file))
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataUpload.setValue(Data.<JSONObject>error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            liveDataUpload.setValue(Data.success(jsonObject));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                            String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                            liveDataUpload.setValue(Data.<JSONObject>error(code, msg));
                        }
                    }
                });
        return liveDataUpload;
    }

    /**
     * Works like the file overload, but builds the multipart part from bytes in memory under the
     * given file name. Both overloads write to liveDataUpload.
     */
    public LiveData<Data<JSONObject>> uploadFile(String fileName, byte[] fileContext) {
        liveDataUpload.setValue(Data.<JSONObject>loading());
        RetrofitApi.getApis(CommonApi.class)
                .upload(RetrofitApi.getRequestBody(new HashMap<>()), RetrofitApi.getMultipartBody(fileContext, fileName))
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataUpload.setValue(Data.<JSONObject>error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            liveDataUpload.setValue(Data.success(jsonObject));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                            String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                            liveDataUpload.setValue(Data.<JSONObject>error(code, msg));
                        }
                    }
                });
        return liveDataUpload;
    }
}
