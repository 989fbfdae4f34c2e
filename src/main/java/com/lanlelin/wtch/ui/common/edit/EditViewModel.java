/*
 * Exposes EditRepository to the UI with no logic of its own. The constructor keeps the
 * repository's single update LiveData, so one observer on getLiveDataUpdate sees the results of
 * userUpdate, userUpdateAreas and classUpdate alike. Each update method also returns that same
 * instance.
 */
package com.lanlelin.wtch.ui.common.edit;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class EditViewModel extends BaseViewModel<EditRepository> {
    private LiveData<Data<JSONObject>> liveDataUpdate;

    public EditViewModel(Application application) {
        super(application);
        // The repository field comes from BaseViewModel and must already be set here, because its
        // LiveData is read in the constructor.
        liveDataUpdate = repository.getLiveDataUpdate();
    }

    public LiveData<Data<JSONObject>> getLiveDataUpdate() {
        return liveDataUpdate;
    }

    public LiveData<Data<JSONObject>> userUpdate(String filed, Object val) {
        return repository.userUpdate(filed, val);
    }

    public LiveData<Data<JSONObject>> userUpdateAreas(String[] areas) {
        return repository.userUpdateAreas(areas);
    }

    public LiveData<Data<JSONObject>> classUpdate(int classId, String filed, Object val) {
        return repository.classUpdate(classId, filed, val);
    }
}
