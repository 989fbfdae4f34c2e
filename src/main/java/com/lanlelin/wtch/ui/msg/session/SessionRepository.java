/*
 * Fetches offline chat data through Retrofit and reports each stage through one shared
 * MutableLiveData. Loading is posted first, then either success with a list of JSON objects or an
 * error with a code and message. RxUtil.io2Main runs the request off the main thread and delivers
 * its result back on it. Every call reuses and returns the same LiveData that getLiveDataList
 * exposes, so observers of either see the results of all calls.
 */
package com.lanlelin.wtch.ui.msg.session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.IMApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class SessionRepository extends BaseRepository {
	private final String TAG = "SessionRepository";
	private MutableLiveData<Data<List<JSONObject>>> liveDataList = new MutableLiveData<>();

	public MutableLiveData<Data<List<JSONObject>>> getLiveDataList() {
		return liveDataList;
	}

	public LiveData<Data<List<JSONObject>>> offlineChat() {
		// setValue is synchronous and must run on the main thread, so observers see loading before
		// the request is sent.
		liveDataList.setValue(Data.loading());
		RetrofitApi.getApis(IMApi.class).offlineChat()
				.compose(RxUtil.io2Main())
				.subscribe(new BaseObserver<JSONObject>() {
					@Override
					public void onError(ApiException e) {
						LogUtils.eTag(TAG, e.toString());
						// Transport-level failures reset the shared RetrofitManager before the
						// error is posted. Server replies with a nonzero code, handled below, do
						// not reset it.
						RetrofitManager.INSTANCE.reset();
						liveDataList.setValue(Data.error(e.getCode(), e.getMsg()));
					}

					@Override
					public void onSuccess(JSONObject object) {
						int code = object.getIntValue("code");
						// Only code 0 counts as success. fastjson's getIntValue returns 0 for a
						// missing key, so a body without "code" is treated as success.
						if (code == 0) {
							JSONArray array = object.getJSONArray("data");
							if (null != array) {
								List<JSONObject> list = array.toJavaList(JSONObject.class);
								liveDataList.setValue(Data.success(list));
							} else {
								// A missing "data" array yields an empty list rather than null, so
								// observers can size the result without a null check.
								liveDataList.setValue(Data.success(new ArrayList<>()));
							}
						} else {
							LogUtils.eTag(TAG, ConvertUtils.toStr(object));
							String msg = ConvertUtils.toStr(object.get("msg"));
							liveDataList.setValue(Data.error(code, msg));
						}
					}
				});
		return liveDataList;
	}
}
