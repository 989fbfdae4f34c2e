/*
 * Loads a page of comments, and posts comments or likes, through the MisContents API, publishing
 * each request's progress as Data values on one of two LiveData holders. A call first sets
 * loading. The Rx callback then replaces it with success holding the response's "data" object when
 * "code" is 0, or with error holding the code and "msg" otherwise. Comment and like share
 * liveDataAction and differ only by the tag 1 or 2 passed to Data, while paging uses its own
 * liveDataList.
 */
package com.lanlelin.wtch.ui.common.comment;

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

public class CommentRepository extends BaseRepository {

    private static final String TAG = "CommentRepository";

    /**
     * Shared by comment and like, so an observer must read the tag in each Data to know which
     * request finished. A loading value carries no tag.
     */
    private MutableLiveData<Data<JSONObject>> liveDataAction = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getLiveDataAction() {
        return liveDataAction;
    }

    private MutableLiveData<Data<JSONObject>> liveDataList = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getLiveDataList() {
        return liveDataList;
    }

    /**
     * Returns liveDataList itself rather than a new holder, so observing the result and observing
     * getLiveDataList give the same stream. A second page request overwrites the first's loading
     * state, and results land in the order the responses arrive.
     */
    public LiveData<Data<JSONObject>> getCommentListPage(int toUid, String sort, int offset, int limit, int ltId) {
        liveDataList.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class)
                .getCommentListPage(toUid, sort, offset, limit, ltId)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // Transport or parsing failures reset RetrofitManager before the error is
                        // published. A non-zero code in onSuccess does not reset it.
                        RetrofitManager.INSTANCE.reset();
                        liveDataList.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // Fastjson's getIntValue yields 0 when "code" is missing, so a response
                        // without that key is treated as success.
                        int code = response.getIntValue("code");
                        if (code == 0) {
                            JSONObject data = response.getJSONObject("data");
                            liveDataList.setValue(Data.success(data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            liveDataList.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataList;
    }

    /**
     * Marks results with tag 1 so observers of liveDataAction can tell them from like results,
     * which use tag 2. The request body goes to commentAdd unchanged.
     */
    public LiveData<Data<JSONObject>> comment(JSONObject requestParams) {
        liveDataAction.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class)
                .commentAdd(requestParams)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataAction.setValue(Data.error(1, e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        int code = response.getIntValue("code");
                        if (code == 0) {
                            JSONObject data = response.getJSONObject("data");
                            liveDataAction.setValue(Data.success(1, data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            liveDataAction.setValue(Data.error(1, code, msg));
                        }
                    }
                });
        return liveDataAction;
    }

    /**
     * Same flow as comment, but against giveUpAdd with tag 2. Starting a like while a comment is
     * pending overwrites the loading state, and whichever response arrives last is the value left
     * on liveDataAction.
     */
    public LiveData<Data<JSONObject>> like(JSONObject requestParams) {
        liveDataAction.setValue(Data.loading());
        RetrofitApi.getApis(MisContents.class)
                .giveUpAdd(requestParams)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        liveDataAction.setValue(Data.error(2, e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        int code = response.getIntValue("code");
                        if (code == 0) {
                            JSONObject data = response.getJSONObject("data");
                            liveDataAction.setValue(Data.success(2, data));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            liveDataAction.setValue(Data.error(2, code, msg));
                        }
                    }
                });
        return liveDataAction;
    }

}
