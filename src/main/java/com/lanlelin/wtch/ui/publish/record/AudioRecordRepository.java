/*
 * Runs the network calls behind the record and publish screens and reports each one through its
 * own MutableLiveData: publishing or updating content, loading the work-type list, loading one
 * item's details, and downloading a voice file. Each public method first sets a loading Data on
 * its LiveData, then subscribes to an Rx call, and on completion sets a success or error Data.
 * Each method returns that same LiveData, so observing the getter and observing the returned value
 * are the same thing. A server reply is a JSON object whose "code" 0 means success; any other code
 * becomes an error carrying "msg". Transport errors in the three API calls also reset the shared
 * RetrofitManager.
 */
package com.lanlelin.wtch.ui.publish.record;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.FileUtil;
import com.androidwind.androidquick.util.RxUtil;
import com.androidwind.androidquick.util.StringUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.ui.home.audio.AudioModel;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class AudioRecordRepository extends BaseRepository {
    public static final String TAG = "LivePublishRepository";

    /**
     * Each LiveData is created once and reused by every call of its method, so a second call
     * overwrites the first call's value, and a late reply from an earlier call still lands here.
     */
    private MutableLiveData<Data<JSONObject>> actionLiveData = new MutableLiveData<>();
    private MutableLiveData<Data<JSONArray>> listLiveData = new MutableLiveData<>();
    private MutableLiveData<Data<AudioModel>> liveDataModel = new MutableLiveData<>();
    private MutableLiveData<Data<String>> liveDataDownload = new MutableLiveData<>();


    public MutableLiveData<Data<JSONObject>> getActionLiveData() {
        return actionLiveData;
    }

    public MutableLiveData<Data<JSONArray>> getListLiveData() {
        return listLiveData;
    }

    public MutableLiveData<Data<AudioModel>> getLiveDataModel() {
        return liveDataModel;
    }

    public MutableLiveData<Data<String>> getLiveDataDownload() {
        return liveDataDownload;
    }

    /**
     * 创作录制后的发布/修改
     */
    public MutableLiveData<Data<JSONObject>> misContentsRelease(JSONObject params) {
        // params must contain "editFlag": fastjson's getBoolean returns a Boolean, and unboxing a
        // missing value into this primitive throws a NullPointerException before loading is set.
        boolean editFlag = params.getBoolean("editFlag");
        /**
         * loading
         */
        actionLiveData.setValue(Data.loading());
        // A single observer serves both branches below, so an update and a new release report
        // their results in exactly the same way.
        BaseObserver<JSONObject> baseObserver = new BaseObserver<JSONObject>() {

            @Override
            public void onError(ApiException e) {
                LogUtils.eTag(TAG, e.toString());
                // The shared Retrofit setup is reset after every transport failure, before the
                // error reaches observers.
                RetrofitManager.INSTANCE.reset();
                actionLiveData.setValue(Data.error(e.getCode(), e.getMsg()));
            }

            @Override
            public void onSuccess(@NonNull JSONObject jsonObject) {
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    // On success the observers receive the request params, not the response body,
                    // so they can see what was sent, including editFlag.
                    actionLiveData.setValue(Data.success(params));
                } else {
                    LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                    String errorMsg = ConvertUtils.toStr(jsonObject.get("msg"));
                    actionLiveData.setValue(Data.error(code, errorMsg));
                }
            }
        };

        // editFlag true routes to updateMisContents and false to misContentsRelease; both receive
        // the same params object, with editFlag still inside it.
        if (editFlag) {
            RetrofitApi.getApis(MisContents.class)
                    .updateMisContents(params)
                    .compose(RxUtil.io2Main())
                    .subscribe(baseObserver);
        } else {
            RetrofitApi.getApis(MisContents.class)
                    .misContentsRelease(params)
                    .compose(RxUtil.io2Main())
                    .subscribe(baseObserver);
        }


        // This is returned at once while it still holds loading; the result arrives later on the
        // main thread through io2Main.
        return actionLiveData;
    }


    /**
     * 获取作品类型
     */
    public MutableLiveData<Data<JSONArray>> getWorkType() {
        /**
         * loading
         */
        listLiveData.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class)
                .getWorkTypeList()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        listLiveData.setValue(Data.error(e.getCode(), e.getMsg()));
                        /**
                         * RetrofitManager 失败处理
                         */
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(@NonNull JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            // "data" is first read as a string so that a missing or blank value
                            // skips getJSONArray, which leaves jsonArray null.
                            String json = jsonObject.getString("data");
                            JSONArray jsonArray = null;
                            if (StrUtils.isNotBlank(json))
                                jsonArray = jsonObject.getJSONArray("data");

                            // The result is cached under CONTENT_TYPE for 60 * 60 = 3600 seconds:
                            // an empty or missing list is stored as "NONE", and otherwise the raw
                            // JSON text is stored.
                            if (jsonArray == null || jsonArray.size() == 0) {
                                CacheDiskStaticUtils.put("CONTENT_TYPE", "NONE", 60 * 60);
                            } else {
                                CacheDiskStaticUtils.put("CONTENT_TYPE", json, 60 * 60);
                            }
                            // Success is posted even when jsonArray is null, so observers must
                            // check it before they iterate.
                            listLiveData.setValue(Data.success(jsonArray));
                        } else {
                            listLiveData.setValue(Data.error(jsonObject.getIntValue("code"),
                                    jsonObject.getString("msg")));
                        }
                    }
                });
        return listLiveData;
    }

    /**
     * 获取作品详情
     */
    public LiveData<Data<AudioModel>> getMisContentsDetails(int id) {
        /**
         * loading
         */
        liveDataModel.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class)
                .getMisContentsDetails(id)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataModel.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(@NonNull JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 0) {
                            // A code-0 reply must contain a "data" object. fastjson maps its
                            // fields onto AudioModel by name.
                            AudioModel covidTest = jsonObject.getJSONObject("data")
                                    .toJavaObject(AudioModel.class);
                            liveDataModel.setValue(Data.success(covidTest));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                            String errorMsg = ConvertUtils.toStr(jsonObject.get("msg"));
                            liveDataModel.setValue(Data.error(code, errorMsg));
                        }
                    }
                });
        return liveDataModel;
    }


    /**
     * 下载文件
     *
     * @param url
     * @param filePath
     * @return
     */
    public LiveData<Data<String>> downloadVoice(String url, String filePath) {
        // The host taken from url is used only as the base URL of the one-off Retrofit below, and
        // the full url is passed to downloadFile.
        String host = StringUtil.getHostName(url);

        /**
         * loading
         */
        liveDataDownload.setValue(Data.loading());

        // Each download builds its own client, with retry on connection failure and a 15 second
        // connect timeout, separate from RetrofitManager; that is why failures here do not reset
        // it.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        // The request and body run on io, the file write runs on computation, and the observer
        // runs on the main thread, so setValue is legal there. The raw Observable type is why the
        // BaseObserver below is untyped.
        Observable observable = commonApi.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) {
                        // An IOException from the write is printed and then ends the stream with
                        // an error, so success reports filePath only when the file was written.
                        try {
                            FileUtil.writeFile(inputStream, new File(filePath));
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());


        observable.subscribe(new BaseObserver() {

            @Override
            public void onSuccess(@androidx.annotation.NonNull Object o) {
                // The emitted stream is ignored; observers get the destination path, which the
                // earlier doOnNext has already written.
                liveDataDownload.setValue(Data.success(filePath));
            }


            @Override
            public void onError(ApiException e) {
                liveDataDownload.setValue(Data.error(e.getCode(), e.getMsg()));
            }
        });
        return liveDataDownload;
    }


}
