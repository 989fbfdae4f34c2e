/*
 * Fetches one page of comment messages from MsgApi.getMyCommentMsg and reports it through a single
 * MutableLiveData. Each getAllList call posts loading and runs the request with IO-to-main
 * threading. It then posts either success with the response's "data" object or error with a code
 * and message. getList and getAllList hand out the same instance, so an observer attached once
 * sees every page request.
 */
package com.lanlelin.wtch.ui.msg.comment;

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

public class CommentMsgListRepository extends BaseRepository {
    private final String TAG = "CommentMsgListRepository";
    private MutableLiveData<Data<JSONObject>> list = new MutableLiveData<>();


    public MutableLiveData<Data<JSONObject>> getList() {
        return list;
    }


    public MutableLiveData<Data<JSONObject>> getAllList(int sourceType,int pageNo,int pageSize) {

        // setValue requires the main thread, so callers must be on it; observers see loading
        // before the result.
        list.setValue(Data.loading());

        RetrofitApi.getApis(MsgApi.class).getMyCommentMsg(pageNo,pageSize)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG,e.toString());
                        RetrofitManager.INSTANCE.reset();
                        list.setValue( Data.error(e.getCode(),e.getMsg()) );
                    }

                    @Override
                    public void onSuccess(final JSONObject object) {
                        int code = object.getIntValue("code");
                        // Code 0 passes "data" on unparsed, and the fragment reads totalCount,
                        // totalPage and list from it. Any other code is logged and becomes
                        // Data.error with the body's "msg", so code 3 gives Data.error(3, msg).
                        if (code == 0) {
                            list.setValue(Data.success(object.getJSONObject("data")));
                        } else {
                            LogUtils.eTag(TAG,ConvertUtils.toStr(object));
                            String msg = ConvertUtils.toStr(object.get("msg"));
                            list.setValue(Data.error(code,msg));
                        }
                    }
                });

        return list;
    }
}
