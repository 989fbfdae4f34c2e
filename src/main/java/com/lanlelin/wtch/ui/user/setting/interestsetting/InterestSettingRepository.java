/*
 * Runs the three network calls of the interest screen, and each call publishes to its own
 * MutableLiveData instance. A call first sets loading synchronously, then subscribes with io2Main
 * so the callbacks run on the main thread, where setValue is allowed. A reply whose "code" is 0
 * becomes success, and any other code becomes an error carrying the reply's "msg". A transport
 * failure is logged, resets RetrofitManager and becomes an error. Each call returns the same
 * instance it fills, so observers added on earlier calls also receive later results.
 */
package com.lanlelin.wtch.ui.user.setting.interestsetting;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.ContentApi;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class InterestSettingRepository extends BaseRepository {

  /**
   * Used only as the log tag.
   */
  private final String TAG = "WorkRepository";
  /**
   * Filled by getAllList; getList hands it out without starting a request.
   */
  private MutableLiveData<Data<JSONObject>> list = new MutableLiveData<>();
  private MutableLiveData<Data<JSONObject>> liveDataMsgSave = new MutableLiveData<>();
  private MutableLiveData<Data<JSONObject>> liveDataGetConfig = new MutableLiveData<>();
  public MutableLiveData<Data<JSONObject>> getList() {
    return list;
  }

  public MutableLiveData<Data<JSONObject>> getConfigValue(String name) {
    // setValue must run on the main thread, so this method has to be called from there.
    liveDataGetConfig.setValue(Data.loading());
    final MemberUserApi retrofitApi = RetrofitApi.getApis(MemberUserApi.class);

    retrofitApi.getConfigValue(name)
        .compose(RxUtil.io2Main())
        .subscribe(new BaseObserver<JSONObject>() {
          @Override
          public void onError(ApiException e) {
            LogUtils.eTag(TAG, e.toString());
            // Each transport failure resets RetrofitManager before the error is published.
            RetrofitManager.INSTANCE.reset();
            liveDataGetConfig.setValue(Data.error(e.getCode(), e.getMsg()));
          }

          @Override
          public void onSuccess(JSONObject response) {
            // getIntValue yields 0 when "code" is absent, so a reply with no code counts as
            // success.
            int code = response.getIntValue("code");
            if (code == 0) {
              // The whole reply is published, so observers unwrap "data" themselves.
              liveDataGetConfig.setValue(Data.success(response));
            } else {
              LogUtils.eTag(TAG, ConvertUtils.toStr(response));
              String msg = ConvertUtils.toStr(response.get("msg"));
              liveDataGetConfig.setValue(Data.error(code, msg));
            }
          }
        });
    return liveDataGetConfig;
  }


  public MutableLiveData<Data<JSONObject>> getAllList() {
    list.setValue(Data.loading());
    final ContentApi retrofitApi = RetrofitApi.getApis(ContentApi.class);

    // This list of work types is what the screen shows as interests.
    retrofitApi.getWorkTypeList()
        .compose(RxUtil.io2Main())
        .subscribe(new BaseObserver<JSONObject>() {
          @Override
          public void onError(ApiException e) {
            LogUtils.eTag(TAG, e.toString());
            RetrofitManager.INSTANCE.reset();
            list.setValue(Data.error(e.getCode(), e.getMsg()));
          }

          @Override
          public void onSuccess(JSONObject response) {
            int code = response.getIntValue("code");
            if (code == 0) {
              list.setValue(Data.success(response));
            } else {
              LogUtils.eTag(TAG, ConvertUtils.toStr(response));
              String msg = ConvertUtils.toStr(response.get("msg"));
              list.setValue(Data.error(code, msg));
            }
          }
        });
    return list;
  }


  public MutableLiveData<Data<JSONObject>> save(JSONObject data) {
    liveDataMsgSave.setValue(Data.loading());
    final MemberUserApi retrofitApi = RetrofitApi.getApis(MemberUserApi.class);

    retrofitApi.saveConfigValue(data)
        .compose(RxUtil.io2Main())
        .subscribe(new BaseObserver<JSONObject>() {
          @Override
          public void onError(ApiException e) {
            LogUtils.eTag(TAG, e.toString());
            RetrofitManager.INSTANCE.reset();
            liveDataMsgSave.setValue(Data.error(e.getCode(), e.getMsg()));
          }

          @Override
          public void onSuccess(JSONObject response) {
            int code = response.getIntValue("code");
            if (code == 0) {
              // Unlike the other two calls, save publishes only the inner "data" object.
              liveDataMsgSave.setValue(Data.success(response.getJSONObject("data")));
            } else {
              LogUtils.eTag(TAG, ConvertUtils.toStr(response));
              String msg = ConvertUtils.toStr(response.get("msg"));
              liveDataMsgSave.setValue(Data.error(code, msg));
            }
          }
        });
    return liveDataMsgSave;
  }



}
