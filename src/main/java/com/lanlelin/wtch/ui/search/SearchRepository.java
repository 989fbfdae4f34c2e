/*
 * Supplies SearchActivity's two keyword lists as LiveData. Search history is read synchronously
 * from the disk cache entry search_history_list, which SearchActivity writes. Recommended keywords
 * come from the MisContents getkeys request and are delivered on the main thread. Both methods
 * post a loading state first and return the same shared instance every time, so a caller sees each
 * later update.
 */
package com.lanlelin.wtch.ui.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchRepository extends BaseRepository {

    private static final String TAG = "SearchRepository";

    private MutableLiveData<Data<List<KeywordModel>>> liveDataHistory = new MutableLiveData<>();
    private MutableLiveData<Data<List<KeywordModel>>> liveDataRecommend = new MutableLiveData<>();

    public MutableLiveData<Data<List<KeywordModel>>> getLiveDataRecommend() {
        return liveDataRecommend;
    }

    public MutableLiveData<Data<List<KeywordModel>>> getLiveDataHistory() {
        return liveDataHistory;
    }

    /**
     * 获取搜索记录
     */
    public LiveData<Data<List<KeywordModel>>> getHistory() {
        // Loading and success are both set within this call, so an observer attached afterwards
        // sees only the success value.
        liveDataHistory.setValue(Data.loading());
        String history = CacheDiskStaticUtils.getString("search_history_list");
        if (StrUtils.isNotBlank(history)) {
            // Parses the JSON array that SearchActivity.historySearch saved back into KeywordModel
            // objects, in the same order.
            List<KeywordModel> list = JSONArray.parseArray(history, KeywordModel.class);
            liveDataHistory.setValue(Data.success(list));
        } else {
            // A missing or blank entry gives an empty list rather than an error, which makes
            // SearchActivity hide the history panel.
            liveDataHistory.setValue(Data.success(new ArrayList<>()));
        }

        return liveDataHistory;
    }

    /**
     * 获取推荐关键字
     */
    public LiveData<Data<List<KeywordModel>>> getRecommend() {
        liveDataRecommend.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class).getkeys()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // Every transport failure resets the shared RetrofitManager before the
                        // error is posted.
                        RetrofitManager.INSTANCE.reset();
                        liveDataRecommend.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject resp) {
                        int code = resp.getIntValue("code");
                        if (code == 0) {
                            // Converts each element of data into a KeywordModel by matching JSON
                            // keys to property names.
                            List<KeywordModel> list = resp.getJSONArray("data").toJavaList(KeywordModel.class);
                            liveDataRecommend.setValue(Data.success(list));
                        } else {
                            // For a nonzero code, logs the full reply and reports its msg field
                            // under the same code.
                            LogUtils.eTag(TAG, ConvertUtils.toStr(resp));
                            String msg = ConvertUtils.toStr(resp.get("msg"));
                            liveDataRecommend.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataRecommend;
    }
}
