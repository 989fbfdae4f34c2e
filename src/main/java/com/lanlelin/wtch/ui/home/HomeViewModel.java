/*
 * Gives the home screen two streams. The first is the repository's home-page LiveData, reused as
 * is so that getLiveDataHome and getFirstHomePage feed the same observers. The second is a locally
 * cached session list: getLocalCache loads all stored sessions, sorts them by end time with the
 * newest first and publishes them. The method returns the LiveData at once and the list arrives
 * later.
 */
package com.lanlelin.wtch.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.room.IMSession;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeViewModel extends BaseViewModel<HomeRepository> {

    private LiveData<Data<JSONObject>> liveDataHome;
    private MutableLiveData<List<IMSession>> liveDataListCache;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        // The base constructor must already have set repository, since the field is read right
        // after super returns.
        liveDataHome = repository.liveDataHome;
        liveDataListCache = new MutableLiveData<>();
    }

    public LiveData<Data<JSONObject>> getLiveDataHome() {
        return liveDataHome;
    }

    public LiveData<Data<JSONObject>> getFirstHomePage() {
        return repository.getFirstHomePage();
    }


    public LiveData<List<IMSession>> getLiveDataListCache() {
        return liveDataListCache;
    }

    public LiveData<List<IMSession>> getLocalCache() {
        AppRepository.getAllSession()
                .subscribe(new BaseObserver<List<IMSession>>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(List<IMSession> result) {
                        // 按结束时间倒序排序
                        Collections.sort(result, new Comparator<IMSession>() {
                            @Override
                            public int compare(IMSession o1, IMSession o2) {
                                // Example: end times 5, 9, 7 come out as 9, 7, 5.
                                return o2.getEndTime() - o1.getEndTime();
                            }
                        });
                        liveDataListCache.setValue(result);
                    }
                });
        return liveDataListCache;
    }
}
