/*
 * Exposes the repository's three LiveData objects and forwards each action to the repository
 * unchanged. The fields are taken once in the constructor and are the repository's own instances,
 * so a view observing a getter also receives the results of every later createLive, getLiveing or
 * destroyGroup call. Each action method returns that same object.
 */
package com.lanlelin.wtch.ui.publish.live;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class LivePublishViewModel extends BaseViewModel<LivePublishRepository> {
    private MutableLiveData<Data<JSONObject>> actionLiveData ;
public MutableLiveData<Data<JSONObject>> getActionLiveData(){
        return actionLiveData;
}

    private MutableLiveData<Data<JSONObject>> liveingLiveData ;
public MutableLiveData<Data<JSONObject>> getLiveingLiveData(){
        return liveingLiveData;
}

    private MutableLiveData<Data<JSONObject>> destoryLiveData ;
public MutableLiveData<Data<JSONObject>> getDestoryLiveData(){
        return destoryLiveData;
}
    public LivePublishViewModel(@NonNull Application application) {
        super(application);
        // Relies on the repository already existing when the super constructor returns; these
        // fields alias the repository's LiveData and are not copies.
        actionLiveData = repository.getActionLiveData();
        liveingLiveData = repository.getLiveingLiveData();
        destoryLiveData = repository.getDestoryLiveData();
    }
    public  MutableLiveData<Data<JSONObject>> createLive(String title , String introduce , String coverImg , String config ){
        return repository.createLive(title ,introduce , coverImg ,config);
    }
    public   MutableLiveData<Data<JSONObject>> getLiveing(){
        return repository.getLiveing();
    }
    public  MutableLiveData<Data<JSONObject>> destroyGroup(int roomId){
        return repository.destroyGroup(roomId);
    }

    /**
     * The result only reaches the disk cache, so there is nothing here to observe.
     */
    public void getAudioEffectTips(){
        repository.getAudioEffectTips();
    }

}
