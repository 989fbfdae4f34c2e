/*
 * Exposes two things: the offline-chat LiveData owned by SessionRepository, and its own LiveData
 * of locally stored IMSession rows. getLocalCache subscribes to AppRepository.getAllSession and
 * posts the loaded rows into liveDataListCache. Errors are ignored, so the cache keeps its
 * previous value.
 */
package com.lanlelin.wtch.ui.msg.session;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.room.IMSession;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.util.List;

public class SessionViewModel extends BaseViewModel<SessionRepository> {
	/**
	 * This initializer runs after the superclass constructor returns, so repository must already
	 * be set there. The field holds the same instance that offlineChat later updates and returns.
	 */
	private LiveData<Data<List<JSONObject>>> liveDataList = repository.getLiveDataList();

	private MutableLiveData<List<IMSession>> liveDataListCache = new MutableLiveData<>();

	public SessionViewModel(Application application) {
		super(application);
	}

	public LiveData<Data<List<JSONObject>>> getLiveDataList() {
		return liveDataList;
	}

	public LiveData<List<IMSession>> getLiveDataListCache() {
		return liveDataListCache;
	}

	public LiveData<Data<List<JSONObject>>> offlineChat() {
		return repository.offlineChat();
	}

	public LiveData<List<IMSession>> getLocalCache() {
		AppRepository.getAllSession().subscribe(new BaseObserver<List<IMSession>>() {
			@Override
			public void onSuccess(List<IMSession> imSessions) {
				liveDataListCache.setValue(imSessions);
			}

			@Override
			public void onError(ApiException e) {
			}
		});
		// The same cache LiveData is returned on every call, so repeated loads update one observed
		// instance.
		return liveDataListCache;
	}
}
