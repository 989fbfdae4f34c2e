/*
 * Passes paging requests through to SysMsgListRepository. getList returns the repository LiveData
 * captured when the field is initialized, and getAllList returns that same instance after starting
 * a request, so one observer sees every page.
 */
package com.lanlelin.wtch.ui.msg.sys;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class SysMsgListViewModel extends BaseViewModel<SysMsgListRepository> {
  private LiveData<Data<JSONObject>> list = repository.getList();

  public SysMsgListViewModel(Application application) {
    super(application);
  }

  public LiveData<Data<JSONObject>> getList() {
    return list;
  }

  public LiveData<Data<JSONObject>> getAllList(int sourceType, int pageNo, int pageSize) {
    return repository.getAllList(sourceType, pageNo, pageSize);
  }
}
