/*
 * Fetches the current user's authentication data through Retrofit and publishes each outcome on
 * LiveData that lives as long as the repository. Each getter first sets loading, then starts the
 * request and returns the same LiveData at once; the success or error value arrives later.
 * getStatus and getAuthCondition write to separate LiveData fields, so observers of one never see
 * the other's results.
 */
package com.lanlelin.wtch.ui.user.setting.custcertification;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MemberAuthApi;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class CustCertificationRepository extends BaseRepository {
	private final String TAG="CustCertificationRepository";

	private MutableLiveData<Data<JSONObject>> liveDataMsgStatus;
	private MutableLiveData<Data<JSONObject>> liveDataMsgAuthCondition;

	public CustCertificationRepository() {
		liveDataMsgStatus=new MutableLiveData<>();
		liveDataMsgAuthCondition=new MutableLiveData<>();
	}


	public MutableLiveData<Data<JSONObject>> getStatus(){

		// Loading is set before the request starts, so an observer of the returned LiveData sees
		// loading first. setValue requires the main thread, so this method must be called from it.
		liveDataMsgStatus.setValue(Data.loading());

		RetrofitApi.getApis(MemberUserApi.class)
				.getAuthUserInfo()
				.compose(RxUtil.io2Main())
				.subscribe(new BaseObserver<JSONObject>() {
					@Override
					public void onError(ApiException e) {
						LogUtils.eTag(TAG, e.toString());
						RetrofitManager.INSTANCE.reset();
						liveDataMsgStatus.setValue(Data.error(e.getCode(),e.getMsg()));
					}

					@Override
					public void onSuccess(JSONObject json) {

						int code = json.getIntValue("code");
						// Codes 0, 40009 and 40008 all count as success and reach observers as the
						// raw JSON. Any other code becomes an error that carries the response's
						// "msg".
						if (code==40009 || code==40008 || code == 0) {
							liveDataMsgStatus.setValue(Data.success(json));
						} else {
							LogUtils.eTag(TAG, ConvertUtils.toStr(json));
							String msg = ConvertUtils.toStr(json.get("msg"));
							liveDataMsgStatus.setValue(Data.error(code,msg));
						}
					}
				});
		return liveDataMsgStatus;
	}


	public MutableLiveData<Data<JSONObject>> getAuthCondition(){
		liveDataMsgAuthCondition.setValue(Data.loading());

		RetrofitApi.getApis(MemberAuthApi.class)
				.getMemberUserAuthStatus()
				.compose(RxUtil.io2Main())
				.subscribe(new BaseObserver<JSONObject>(){
					@Override
					public void onError(ApiException e) {
						LogUtils.eTag(TAG, e.toString());
						RetrofitManager.INSTANCE.reset();
						liveDataMsgAuthCondition.setValue(Data.error(e.getCode(),e.getMsg()));
					}

					@Override
					public void onSuccess(JSONObject json) {
						int code = json.getIntValue("code");
						// Only code 0 counts as success here. For example, a 40009 response, which
						// getStatus accepts, is published here as an error with its msg.
						if (code==0) {
							liveDataMsgAuthCondition.setValue(Data.success(json));
						}else  {
							LogUtils.eTag(TAG, ConvertUtils.toStr(json));
							String msg = ConvertUtils.toStr(json.get("msg"));
							liveDataMsgAuthCondition.setValue(Data.error(code,msg));
						}
					}
				});

		return  liveDataMsgAuthCondition;
	}

}
