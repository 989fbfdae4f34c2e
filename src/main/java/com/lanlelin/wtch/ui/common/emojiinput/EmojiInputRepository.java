/*
 * Loads pages of comments and sends like actions to ContentApi, publishing each on its own
 * LiveData. liveDataList carries list loads and liveDataAction carries likes, so a like in
 * progress does not replace the list state. Each call first publishes Data.loading(), and a
 * transport error resets RetrofitManager before the error is published. A response "code" of 0
 * counts as success, and otherwise the server's "msg" is published with that code. Like results
 * are built with an extra leading argument of 2 in Data.success and Data.error.
 */
package com.lanlelin.wtch.ui.common.emojiinput;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.ContentApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class EmojiInputRepository extends BaseRepository {
    private static final String TAG = "CommentRepository";

    private MutableLiveData<Data<JSONObject>> liveDataAction = new MutableLiveData<>();
    private MutableLiveData<Data<JSONObject>> liveDataList = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getLiveDataAction() {
        return liveDataAction;
    }

    public MutableLiveData<Data<JSONObject>> getLiveDataList() {
        return liveDataList;
    }

    /**
     * Passes every argument unchanged to ContentApi.getCommentListPage.
     */
    public LiveData<Data<JSONObject>> getCommentListPage(int type, String targetId, int page, int pageSize, int order) {
        liveDataList.setValue(Data.loading());

        RetrofitApi.getApis(ContentApi.class)
                .getCommentListPage(type, targetId, page, pageSize, order)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataList.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject object) {
                        int code = object.getIntValue("code");
                        if (code == 0) {
                            // Only the "data" object of the body is published. fastjson returns
                            // null when that key is missing.
                            liveDataList.setValue(Data.success(object.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(object));

                            Object obj = object.get("msg");
                            String msg = ConvertUtils.toStr(obj);

                            liveDataList.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataList;
    }

    /**
     * param is sent as it is, and its shape is whatever ContentApi.like expects.
     */
    public LiveData<Data<JSONObject>> like(JSONObject param) {
        liveDataAction.setValue(Data.loading());

        RetrofitApi.getApis(ContentApi.class)
                .like(param)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataAction.setValue(Data.error(2, e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject object) {
                        int code = object.getIntValue("code");
                        if (code == 0) {
                            JSONObject data = object.getJSONObject("data");
                            // The like result carries only the body's "data" object, tagged with 2
                            // like the error results.
                            liveDataAction.setValue(Data.success(2, data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(object));

                            Object obj = object.get("msg");
                            String msg = ConvertUtils.toStr(obj);

                            liveDataAction.setValue(Data.error(2, code, msg));
                        }
                    }
                });
        return liveDataAction;
    }
}
