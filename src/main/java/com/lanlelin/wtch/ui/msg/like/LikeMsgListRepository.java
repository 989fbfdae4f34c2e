/*
 * Fetches one page of like messages and publishes the outcome through one MutableLiveData that
 * every call reuses and returns. Each getAllList call sets loading at once. The request's callback
 * then replaces it with success holding the response's "data" object, or error with a code and
 * message.
 */
package com.lanlelin.wtch.ui.msg.like;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.MsgApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class LikeMsgListRepository extends BaseRepository {

    private final String TAG = "LikeMsgListRepository";

    private MutableLiveData<Data<JSONObject>> list;

    public LikeMsgListRepository() {
        super();
        list = new MutableLiveData<>();
    }

    public MutableLiveData<Data<JSONObject>> getList() {
        return list;
    }

    /**
     * 获取点赞消息列表
     *
     * @param pageNo   当前页
     * @param pageSize 显示条数
     */
    public MutableLiveData<Data<JSONObject>> getAllList(int sourceType, int pageNo, int pageSize) {
        // Set before the request starts, so an observer sees loading before this call's result.
        list.setValue(Data.loading());

        RetrofitApi.getApis(MsgApi.class)
                .getMyGiveUpMsg(pageNo, pageSize)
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
                        // Only a "code" of 0 is success. A nonzero code becomes an error with the
                        // "msg" field as text, after the whole reply is logged.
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

        // Returned before the request finishes; callers observe it for the result.
        return list;
    }
}
