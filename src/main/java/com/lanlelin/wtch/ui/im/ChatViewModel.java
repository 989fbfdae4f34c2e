/*
 * Exposes the chat repository's three LiveData streams and passes each request to the repository
 * unchanged. The constructor caches the repository's LiveData objects, and each request returns
 * one of those same objects. Observing a getter or a returned value therefore gives the same
 * updates.
 */
package com.lanlelin.wtch.ui.im;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.io.File;

public class ChatViewModel extends BaseViewModel<ChatRepository> {

    private LiveData<Data<JSONObject>> liveDataHistory;
    private LiveData<Data<JSONObject>> liveDataSendAction;
    private LiveData<Data<JSONObject>> liveDataUpload;

    public LiveData<Data<JSONObject>> getLiveDataHistory() {
        return liveDataHistory;
    }

    public LiveData<Data<JSONObject>> getLiveDataSendAction() {
        return liveDataSendAction;
    }

    public LiveData<Data<JSONObject>> getLiveDataUpload() {
        return liveDataUpload;
    }

    public ChatViewModel(Application application) {
        super(application);
        // repository comes from the BaseViewModel superclass and is read right after super
        // returns.
        liveDataHistory = repository.getLiveDataHistory();
        liveDataSendAction = repository.getLiveDataSendAction();
        liveDataUpload = repository.getLiveDataUpload();
    }

    public LiveData<Data<JSONObject>> getHistoryMsg(Integer chatType, Integer msgSeq,
                                                    Integer pageNum, Integer pageSize,
                                                    Integer startTime, Integer endTime) {
        return repository.getHistoryMsg(chatType, msgSeq, pageNum, pageSize, startTime, endTime);
    }

    public LiveData<Data<JSONObject>> sendMsg(int msgType, String msg, int chatType, String toId) {
        return repository.sendMsg(msgType, msg, chatType, toId);
    }

    /**
     * Turns the path into a File and reuses the disk upload, while the byte-array overload skips
     * the file system.
     */
    public LiveData<Data<JSONObject>> upload(String src) {
        File file = new File(src);
        return repository.uploadFile(file);
    }

    public LiveData<Data<JSONObject>> upload(String fileName, byte[] fileContext) {
        return repository.uploadFile(fileName, fileContext);
    }

}
