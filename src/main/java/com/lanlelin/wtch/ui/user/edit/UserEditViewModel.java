/*
 * Forwards the screen's requests to UserEditRepository and hands its LiveData back to the activity
 * as read-only LiveData. The only conversion it does is turning an image path into a File before
 * upload.
 */
package com.lanlelin.wtch.ui.user.edit;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.io.File;

public class UserEditViewModel extends BaseViewModel<UserEditRepository> {

    /**
     * Field initializers run after the superclass constructor returns, so repository must already
     * be set by then.
     */
    private LiveData<Data<JSONObject>> liveDataAvatar=repository.getLiveDataAvatar();

    private LiveData<Data<JSONObject>> liveDataUpdate=repository.getLiveDataUpdate();

    public UserEditViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Data<JSONObject>> getLiveDataAvatar() {
        return liveDataAvatar;
    }
    public LiveData<Data<JSONObject>> getLiveDataUpdate() {
        return liveDataUpdate;
    }
    public LiveData<Data<JSONObject>> uploadAvatar(String imagePath){
        // A null path makes the File constructor throw NullPointerException.
        File f=new File(imagePath);
        return repository.uploadAvatar(f);
    }
    public LiveData<Data<JSONObject>> update(String filed,Object val){
        return repository.update(filed,val);
    }
}
