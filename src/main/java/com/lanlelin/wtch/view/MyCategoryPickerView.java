/*
 * Category picker sheet that fills its list from the work-type list. The list comes from a
 * one-hour disk cache under CONTENT_TYPE or, when the cache is empty, from the server. loadData
 * pushes loading, success or error values into listLiveData, and the observer in init maps each
 * successful {id, name} item to an ItemModel for setData. The stored string "NONE" marks a server
 * result that had no items.
 */
package com.lanlelin.wtch.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.util.StrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类方向选择器
 */
public class MyCategoryPickerView extends MySheetPickerView {
    private static final String TAG = "MyCategoryPickerView";

    private MutableLiveData<Data<JSONArray>> listLiveData = new MutableLiveData<>();

    public MyCategoryPickerView(@NonNull Context context, String title, OnCallBackListener onCallBackListener) {
        super(context,title,onCallBackListener);
        init();
    }

    private void init(){
        loadData();
        // Registered after loadData has already set a value. LiveData hands the latest value to a
        // new observer once the owner is active, so a cached list set synchronously still reaches
        // it.
        listLiveData.observe(this, data -> {
            if(data.showSuccess()){
                List<ItemModel> itemModels = new ArrayList<>();
                // The order of the items follows the server or cache array, and every ItemModel is
                // built with a null third argument.
                for (int i = 0; i < data.data.size(); i++) {
                    JSONObject jsonObject = data.data.getJSONObject(i);
                    int id = jsonObject.getIntValue("id");
                    String name = jsonObject.getString("name");
                    ItemModel itemModel = new ItemModel(id,name,null);
                    itemModels.add(itemModel);
                }
                setData(itemModels,-1);
            }
        });
    }

    private void loadData(){
        // Set first, so observers see loading even when the method returns early below.
        listLiveData.setValue(Data.loading());
        String mWorkType = CacheDiskStaticUtils.getString("CONTENT_TYPE");
        // "NONE" returns with the value still loading, so the picker is never filled until that
        // cache entry expires.
        if ("NONE".equals(mWorkType)){
            return;
        }
        if(StrUtils.isNotBlank(mWorkType)){
            // The cache holds the raw data string from an earlier successful response, so it
            // parses straight back into the array.
            JSONArray jsonArray = JSONArray.parseArray(mWorkType);
            listLiveData.setValue(Data.success(jsonArray));
            return;
        }

        MisContents misContents = RetrofitApi.getApis(MisContents.class);

        misContents.getWorkTypeList()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        listLiveData.setValue(Data.error(e.getCode(), e.getMsg()));
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(JSONObject res) {
                        // Only code 0 counts as success; any other code becomes an error carrying
                        // the server's msg.
                        if (res.getIntValue("code") == 0) {
                            String dataStr = res.getString("data");

                            JSONArray dataJSONArray = null;
                            // The data is read as an array only when its string form is not blank,
                            // so a missing or blank data field leaves it null.
                            if(StrUtils.isNotBlank(dataStr)){
                                dataJSONArray = res.getJSONArray("data");
                            }
                            if(dataJSONArray == null || dataJSONArray.size() == 0){
                                // Stores the marker for 60 * 60 = 3600 seconds, so an empty list
                                // is not fetched again for an hour.
                                CacheDiskStaticUtils.put("CONTENT_TYPE", "NONE",60 * 60);
                            }else {
                                CacheDiskStaticUtils.put("CONTENT_TYPE", dataStr,60 * 60);
                            }
                            // A null array is reported as an empty success, so observers never get
                            // null data.
                            listLiveData.setValue(Data.success(dataJSONArray == null ? new JSONArray() : dataJSONArray));
                        } else {
                            listLiveData.setValue((Data.error(res.getIntValue("code"), res.getString("msg"))));
                        }
                    }
                });
    }
}
