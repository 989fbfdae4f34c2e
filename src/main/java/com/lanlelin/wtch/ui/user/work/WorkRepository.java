/*
 * Fetches a page of works and performs state changes and deletes, publishing each outcome wrapped
 * in Data on one of two long-lived LiveData streams. getAllList picks one of four endpoints from
 * its type argument and marks the list stream loading. It later sets success with the response's
 * nested data object, or error with a code and message. updateStatus sends the item id, plus a
 * status for state changes, and publishes to the action stream tagged with the action type. Both
 * methods return the same stream objects on every call, so callers can observe each stream once
 * and keep reading later results.
 */
package com.lanlelin.wtch.ui.user.work;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.AuthorApi;
import com.lanlelin.wtch.api.ContentApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

public class WorkRepository extends BaseRepository {
    private final String TAG = "WorkRepository";
    /**
     * One stream shared by every list request, whatever the type.
     */
    private MutableLiveData<Data<JSONObject>> list = new MutableLiveData<>();
    /**
     * One stream for state-change and delete results.
     */
    private MutableLiveData<Data<JSONObject>> action = new MutableLiveData<>();

    public MutableLiveData<Data<JSONObject>> getList() {
        return list;
    }

    public MutableLiveData<Data<JSONObject>> getAction() {
        return action;
    }

    /**
     * type picks the endpoint: 4 calls getMyPrivateContents, 5 calls getMyContents for userId, 6
     * calls getMyCollectionContents for userId, and any other value is sent to
     * ContentApi.getMyContents as a parameter. userId is sent only for 5 and 6.
     */
    public MutableLiveData<Data<JSONObject>> getAllList(int type, int userId, int pageNumber, int pageSize) {
        // Loading is set before the request starts, so an observer sees loading before the result.
        list.setValue(Data.loading());
        if (type == 4) {
            RetrofitApi.getApis(ContentApi.class).getMyPrivateContents("", pageNumber, pageSize)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            LogUtils.eTag(TAG, e.toString());
                            // Every list failure logs the exception and calls RetrofitManager's
                            // reset before publishing the error code and message.
                            RetrofitManager.INSTANCE.reset();
                            list.setValue(Data.error(e.getCode(), e.getMsg()));
                        }

                        @Override
                        public void onSuccess(JSONObject data) {
                            // A delivered response can still be an error: only code 0 counts as
                            // success, and then only the nested data object is published. A
                            // missing code reads as 0.
                            int code = data.getIntValue("code");
                            if (code == 0) {
                                // setValue may only be called on the main thread, and the chain
                                // relies on the io2Main transform to deliver these callbacks
                                // there.
                                list.setValue(Data.success(data.getJSONObject("data")));
                            } else {
                                // On a non-zero code the whole response is logged, and then only
                                // its msg field is kept for the error.
                                String msg = ConvertUtils.toStr(data);
                                LogUtils.eTag(TAG, msg);
                                msg = ConvertUtils.toStr(data.get("msg"));
                                list.setValue(Data.error(code, msg));
                            }
                        }
                    });
        } else if (type == 5) {
            RetrofitApi.getApis(AuthorApi.class).getMyContents(userId, "", pageNumber, pageSize)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            LogUtils.eTag(TAG, e.toString());
                            RetrofitManager.INSTANCE.reset();
                            list.setValue(Data.error(e.getCode(), e.getMsg()));
                        }

                        @Override
                        public void onSuccess(JSONObject data) {
                            int code = data.getIntValue("code");
                            if (code == 0) {
                                list.setValue(Data.success(data.getJSONObject("data")));
                            } else {
                                String msg = ConvertUtils.toStr(data);
                                LogUtils.eTag(TAG, msg);
                                msg = ConvertUtils.toStr(data.get("msg"));
                                list.setValue(Data.error(code, msg));
                            }
                        }
                    });
        } else if (type == 6) {
            RetrofitApi.getApis(AuthorApi.class).getMyCollectionContents(userId, 0, "", pageNumber, pageSize)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            LogUtils.eTag(TAG, e.toString());
                            RetrofitManager.INSTANCE.reset();
                            list.setValue(Data.error(e.getCode(), e.getMsg()));
                        }

                        @Override
                        public void onSuccess(JSONObject data) {
                            int code = data.getIntValue("code");
                            if (code == 0) {
                                list.setValue(Data.success(data.getJSONObject("data")));
                            } else {
                                String msg = ConvertUtils.toStr(data);
                                LogUtils.eTag(TAG, msg);
                                msg = ConvertUtils.toStr(data.get("msg"));
                                list.setValue(Data.error(code, msg));
                            }
                        }
                    });
        } else {
            // Every type other than 4, 5 and 6 reaches this call and is passed through unchanged.
            RetrofitApi.getApis(ContentApi.class).getMyContents("", type, pageNumber, pageSize)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            LogUtils.eTag(TAG, e.toString());
                            RetrofitManager.INSTANCE.reset();
                            list.setValue(Data.error(e.getCode(), e.getMsg()));
                        }

                        @Override
                        public void onSuccess(JSONObject data) {
                            int code = data.getIntValue("code");
                            if (code == 0) {
                                list.setValue(Data.success(data.getJSONObject("data")));
                            } else {
                                String msg = ConvertUtils.toStr(data);
                                LogUtils.eTag(TAG, msg);
                                msg = ConvertUtils.toStr(data.get("msg"));
                                list.setValue(Data.error(code, msg));
                            }
                        }
                    });
        }

        // Returned while the request is still pending; the callbacks fill it later.
        return list;
    }

    /**
     * actionType 1 changes item id to status, and actionType 2 deletes it without sending status.
     * Any other actionType sends nothing and publishes nothing.
     */
    public MutableLiveData<Data<JSONObject>> updateStatus(int actionType, int id, int status) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        // One observer serves both requests and tags each result with actionType, so observers can
        // tell which action finished.
        BaseObserver<JSONObject> baseObserver = new BaseObserver<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Only code 0 is success; otherwise the server's code and msg are passed on.
                int code = result.getIntValue("code");
                String msg = result.getString("msg");
                if (code == 0) {
                    action.setValue(Data.success(actionType, null));
                } else {
                    action.setValue(Data.error(actionType, code, msg));
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed request carries the exception's code and message, tagged the same way
                // as server-side errors.
                action.setValue(Data.error(actionType, e.getCode(), e.getMsg()));
            }
        };
        // Example: updateStatus(1, 7, 2) sends id 7 with status 2 to misContentsChangeState, and
        // updateStatus(2, 7, 0) sends only id 7 to misContentsDelete.
        if (actionType == 1) {
            json.put("status", status);
            RetrofitApi.getApis(ContentApi.class).misContentsChangeState(json)
                    .compose(RxUtil.io2Main())
                    .subscribe(baseObserver);
        } else if (actionType == 2) {
            RetrofitApi.getApis(ContentApi.class).misContentsDelete(json)
                    .compose(RxUtil.io2Main())
                    .subscribe(baseObserver);
        }

        return action;
    }
}
