/*
 * Forwards the activity's calls straight to the repository. Each call starts a new request and
 * returns the repository's long-lived LiveData for that kind of request.
 */
package com.lanlelin.wtch.ui.user.setting.custcertification;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class CustCertificationViewModel extends BaseViewModel<CustCertificationRepository> {
	public CustCertificationViewModel(Application application) {
		super(application);
	}

	public MutableLiveData<Data<JSONObject>> getStatus(){
		return repository.getStatus();
	}

	public MutableLiveData<Data<JSONObject>> getAuthCondition(){

		return repository.getAuthCondition();
	}
}
