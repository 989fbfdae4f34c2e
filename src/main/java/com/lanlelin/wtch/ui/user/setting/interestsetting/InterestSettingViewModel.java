/*
 * Forwards each call to the repository and returns the repository's LiveData unchanged, so state
 * lives in the repository.
 */
package com.lanlelin.wtch.ui.user.setting.interestsetting;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class InterestSettingViewModel extends BaseViewModel<InterestSettingRepository> {

  /**
   * Field initializers run after the super constructor returns, so repository must already be set
   * there. The result is the same LiveData that getAllList fills, read without starting a request.
   */
  private MutableLiveData<Data<JSONObject>> list = repository.getList();

  public InterestSettingViewModel(Application application) {
    super(application);
  }

  public MutableLiveData<Data<JSONObject>> getList() {
    return list;
  }

  public MutableLiveData<Data<JSONObject>> getAllList() {
    return repository.getAllList();
  }

  public MutableLiveData<Data<JSONObject>> save(JSONObject data) {
    return repository.save(data);
  }


  public MutableLiveData<Data<JSONObject>> getConfigValue(String name) {
    return repository.getConfigValue(name);
  }

}
