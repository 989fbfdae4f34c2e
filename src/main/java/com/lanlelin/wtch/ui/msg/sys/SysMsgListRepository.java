/*
 * Requests one page of system messages through MsgApi, running the request off the main thread and
 * delivering the result on it. Progress goes to one MutableLiveData, also exposed by getList:
 * first loading, then either success with the response's "data" object or an error with a code and
 * message. Each call reuses and returns that instance.
 */
package com.lanlelin.wtch.ui.msg.sys;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MsgApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class SysMsgListRepository extends BaseRepository {
  private final String TAG = "FanListRepository";
  private MutableLiveData<Data<JSONObject>> list = new MutableLiveData<>();

  public MutableLiveData<Data<JSONObject>> getList() {
    return list;
  }

  public MutableLiveData<Data<JSONObject>> getAllList(int sourceType, int pageNo, int pageSize) {
    // Posting loading synchronously means observers swap to the loading view before the request
    // starts.
    list.setValue(Data.loading());
    RetrofitApi.getApis(MsgApi.class).getSystemMsg(pageNo, pageSize)
      .compose(RxUtil.io2Main())
      .subscribe(new BaseObserver<JSONObject>() {
        @Override public void onError(ApiException e) {
          LogUtils.eTag(TAG, e.toString());
          // Transport errors reset the shared RetrofitManager; replies carrying a nonzero code do
          // not.
          RetrofitManager.INSTANCE.reset();
          list.setValue(Data.error(e.getCode(), e.getMsg()));
        }

        @Override public void onSuccess(JSONObject object) {
          int code = object.getIntValue("code");
          // A reply without "code" reads as 0 through getIntValue and is treated as success.
          if (code == 0) {
            // The whole "data" object is passed on, and the fragment reads totalCount, totalPage
            // and list from it.
            JSONObject data = object.getJSONObject("data");
            list.setValue(Data.success(data));
          } else {
            LogUtils.eTag(TAG, ConvertUtils.toStr(object));
            String msg = ConvertUtils.toStr(object.get("msg"));
            list.setValue(Data.error(code, msg));
          }
        }
      });
    return list;
  }
}
