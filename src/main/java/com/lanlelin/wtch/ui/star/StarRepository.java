/*
 * Performs the favourites network calls and publishes each outcome through one of three long-lived
 * MutableLiveData fields: list pages, the favourite action and content categories. Each method
 * first sets a loading value, then subscribes to the MisContents API call. A transport error or a
 * body with a nonzero code becomes an error value, and code 0 becomes a success carrying the
 * body's data. Every method returns the same field it writes, so callers can observe either the
 * return value or the matching getter.
 */
package com.lanlelin.wtch.ui.star;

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

import java.util.HashMap;
import java.util.Map;

public class StarRepository extends BaseRepository {
    private static final String TAG = "StarRepository";
    /**
     * Created once per repository and reused for every request, so consecutive page loads
     * overwrite each other's values.
     */
    private MutableLiveData<Data<JSONObject>> liveDataPage = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataAction = new MutableLiveData<>();
    private MutableLiveData<Data<JSONArray>> liveDataCategory = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getLiveDataPage() {
        return liveDataPage;
    }

    public MutableLiveData<Data<JSONObject>> getLiveDataAction() {
        return liveDataAction;
    }

    public MutableLiveData<Data<JSONArray>> getLiveDataCategory() {
        return liveDataCategory;
    }

    //查询我的收藏列表
    public LiveData<Data<JSONObject>> getMyCollectionContents(int pageNo, int pageSize, int workTypeId, String keywords) {
        // Set synchronously on the calling thread before the request starts, so this method must
        // be called on the main thread, as setValue requires.
        liveDataPage.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class)
                .getMyCollectionContents(pageNo, pageSize, workTypeId, keywords)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // Every failed call in this class also resets the Retrofit manager, either
                        // before or after publishing the error.
                        RetrofitManager.INSTANCE.reset();
                        liveDataPage.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // The server wraps its results. For a body such as
                        // {"code":0,"data":{...}}, only the inner data object is published, and
                        // the fragment reads totalCount, totalPage and list from it.
                        int code = data.getIntValue("code");
                        if (code == 0) {
                            liveDataPage.setValue(Data.success(data.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                            // On a nonzero code the raw body is logged, and its msg is converted
                            // to a string for the error value.
                            String msg = ConvertUtils.toStr(data.get("msg"));
                            liveDataPage.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataPage;
    }

    //添加收藏
    public LiveData<Data<JSONObject>> collectionAdd(int srcId, String srcType) {
        liveDataAction.setValue(Data.loading());
        Map<String, Object> params = new HashMap<>();
        params.put("srcId", srcId);
        params.put("srcType", srcType);
        RetrofitApi.getApis(MisContents.class)
                .collectionAdd(params)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        liveDataAction.setValue(Data.error(e.getCode(), e.getMsg()));
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        int code = data.getIntValue("code");
                        if (code == 0) {
                            liveDataAction.setValue(Data.success(data.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(data));
                            String msg = ConvertUtils.toStr(data.get("msg"));
                            liveDataAction.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataAction;
    }

    //加载内容类型
    public MutableLiveData<Data<JSONArray>> getWorkType() {
        liveDataCategory.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class)
                .getWorkTypeList()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        liveDataCategory.setValue(Data.error(e.getCode(), e.getMsg()));
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        if (data.getIntValue("code") == 0) {
                            // The data field is read once as text, to test for blankness and to
                            // cache it, and again as an array for the result.
                            String listStr = data.getString("data");
                            JSONArray listJson = null;
                            if (StrUtils.isNotBlank(listStr)) {
                                listJson = data.getJSONArray("data");
                            }
                            if (listJson == null || listJson.size() == 0) {
                                // Caches under CONTENT_TYPE for 60 * 60 = 3600 seconds. An empty
                                // or missing list is stored as the marker NONE rather than as
                                // text.
                                CacheDiskStaticUtils.put("CONTENT_TYPE", "NONE", 60 * 60);
                            } else {
                                CacheDiskStaticUtils.put("CONTENT_TYPE", listStr, 60 * 60);
                            }
                            // A success may carry a null array when data was blank; StarFragment
                            // checks for null before building the grid.
                            liveDataCategory.setValue(Data.success(listJson));
                        } else {
                            // Unlike the other two methods, a nonzero code here publishes the
                            // error without logging the body.
                            liveDataCategory.setValue(Data.error(data.getIntValue("code"), data.getString("msg")));
                        }
                    }
                });
        return liveDataCategory;
    }
}
