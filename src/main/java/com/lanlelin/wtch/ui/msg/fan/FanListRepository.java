/*
 * Fetches one page of the fan or follow list and publishes the outcome through a single
 * MutableLiveData created in the constructor. Each getAllList call sets a loading value at once.
 * The request's callback then replaces it with success carrying the response's "data" object, or
 * with error carrying a code and message. The same LiveData instance is returned every time, so an
 * observer attached once sees all later requests. sourceType 0 selects the fans request, any other
 * value the follow request, and both handle the result the same way.
 */
package com.lanlelin.wtch.ui.msg.fan;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class FanListRepository extends BaseRepository {

    private final String TAG = "FanListRepository";

    private MutableLiveData<Data<JSONObject>> list;

    public FanListRepository() {
        super();
        list = new MutableLiveData<>();
    }

    public MutableLiveData<Data<JSONObject>> getList() {
        return list;
    }

    /**
     * 获取粉丝或关注列表
     *
     * @param sourceType 0 为粉丝列表, 其他为关注列表
     * @param pageNo     当前页
     * @param pageSize   显示条数
     */
    public MutableLiveData<Data<JSONObject>> getAllList(int sourceType, int pageNo, int pageSize) {
        // Set synchronously before the request starts, so an observer sees loading before the
        // result of the same call.
        list.setValue(Data.loading());
        if (sourceType == 0) {
            RetrofitApi.getApis(MemberUserApi.class)
                    .getMyFansList(pageNo, pageSize)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            // Request failure: the exception is logged,
                            // RetrofitManager.INSTANCE.reset() is called, and the exception's code
                            // and message become an error value.
                            LogUtils.eTag(TAG, e.toString());
                            RetrofitManager.INSTANCE.reset();
                            list.setValue(Data.error(e.getCode(), e.getMsg()));
                        }

                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            // A reply can arrive and still carry a nonzero "code". Only 0 counts
                            // as success and passes the "data" object on. Anything else becomes an
                            // error with that code and the "msg" field as text.
                            int code = jsonObject.getIntValue("code");
                            if (code == 0) {
                                list.setValue(Data.success(jsonObject.getJSONObject("data")));
                            } else {
                                LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                                String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                                list.setValue(Data.error(code, msg));
                            }
                        }
                    });
        } else {
            // Same result handling as the fans branch; only the request differs.
            RetrofitApi.getApis(MemberUserApi.class)
                    .getMyFollowList(pageNo, pageSize)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            LogUtils.eTag(TAG, e.toString());
                            RetrofitManager.INSTANCE.reset();
                            list.setValue(Data.error(e.getCode(), e.getMsg()));
                        }

                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            int code = jsonObject.getIntValue("code");
                            if (code == 0) {
                                list.setValue(Data.success(jsonObject.getJSONObject("data")));
                            } else {
                                LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                                String msg = ConvertUtils.toStr(jsonObject.get("msg"));
                                list.setValue(Data.error(code, msg));
                            }
                        }
                    });
        }
        // Returned before the request finishes, so callers must observe it rather than read its
        // current value.
        return list;
    }
}
