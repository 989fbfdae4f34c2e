/*
 * Exposes the repository's single search-result LiveData to the fragment and forwards page
 * requests to it, so getList and getAllList yield the same stream.
 */
package com.lanlelin.wtch.ui.search.user;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

public class SearchUserViewModel extends BaseViewModel<SearchUserRepository> {

    /**
     * Field initializers run after the superclass constructor, so repository must already be set
     * there when this line runs.
     */
    private LiveData<Data<JSONObject>> list = repository.getList();

    public SearchUserViewModel(Application application) {
        super(application);
    }

    public LiveData<Data<JSONObject>> getList() {
        return list;
    }

    public LiveData<Data<JSONObject>> getAllList(String keys, int pageNo, int pageSize) {
        return repository.getAllList(keys, pageNo, pageSize);
    }
}
