/*
 * Loads one page of the recommended or followed content list, choosing the endpoint by dataType,
 * and publishes it in a single LiveData that every call reuses and returns. Each call first posts
 * a loading Data. When the body's "code" is 0, its "data" object becomes a success value; any
 * other code, or a request failure, becomes an error carrying a code and message.
 */
package com.lanlelin.wtch.ui.home.car.audiolist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class CarAudioListRepository extends BaseRepository {
    private final String TAG = "HomeRecommendRepository";

    /**
     * The dataType values getRecommendPageList acts on; any other value leaves liveDataPage at
     * loading because no request is made.
     */
    public static final int DATA_FOLLOW = 1;
    public static final int DATA_RECOMMEND = 0;

    /**
     * Created once and never replaced, so observers attached to an earlier return value also
     * receive later pages, and overlapping requests overwrite each other in arrival order.
     */
    private MutableLiveData<Data<JSONObject>> liveDataPage = new MutableLiveData<>();

    /**
     * 请求数据
     * @param keys       关键字
     * @param pageNo    页码
     * @param pageSize  每页数量
     * @param plate     板块Id
     * @return LiveData<Data<JSONObject>>
     */
    public LiveData<Data<JSONObject>> getRecommendPageList(int dataType, int pageNo, int pageSize, String keys, int plate) {
        liveDataPage.setValue(Data.loading());

        // The recommended list sends pageNo, pageSize and plate with fixed zeros for the last
        // three arguments and ignores keys; the followed list sends pageNo, pageSize and keys and
        // ignores plate.
        if (dataType == DATA_RECOMMEND) {
            // 推荐接口
            RetrofitApi.getApis(MisContents.class)
                    .getRecommendPageList(pageNo, pageSize, plate, 0, 0D, 0D)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            LogUtils.eTag(TAG, e.toString());
                            RetrofitManager.INSTANCE.reset();
                            liveDataPage.setValue(Data.error(e.getCode(), e.getMsg()));
                        }

                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            // fastjson's getIntValue returns 0 when "code" is absent, so such a
                            // body takes the success branch.
                            int code = jsonObject.getIntValue("code");
                            if (code == 0) {
                                // The "data" object is passed on whole; the activity reads
                                // totalCount, totalPage and list from it.
                                JSONObject data = jsonObject.getJSONObject("data");
                                liveDataPage.setValue(Data.success(data));
                            } else {
                                LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                                String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                                liveDataPage.setValue(Data.error(code, msg));
                            }
                        }
                    });
        } else if (dataType == DATA_FOLLOW) {
            // 关注接口
            RetrofitApi.getApis(MisContents.class)
                    .getMyFollowContentsPageList(pageNo, pageSize, keys)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            LogUtils.eTag(TAG, e.toString());
                            RetrofitManager.INSTANCE.reset();
                            liveDataPage.setValue(Data.error(e.getCode(), e.getMsg()));
                        }

                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            int code = jsonObject.getIntValue("code");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                liveDataPage.setValue(Data.success(data));
                            } else {
                                LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                                String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                                liveDataPage.setValue(Data.error(code, msg));
                            }
                        }
                    });
        }

        // Returned even when dataType matched neither branch, still holding the loading value.
        return liveDataPage;
    }

}
