/*
 * Handles the report screen's server calls: one loads the reason dictionary, the other posts a
 * report. Each call first sets its LiveData to loading and runs the Retrofit request composed with
 * RxUtil.io2Main. It then sets success or error on that same LiveData, which the view model and
 * activity observe. A response counts as success only when its "code" field is 0; otherwise its
 * "msg" becomes the error message.
 */
package com.lanlelin.wtch.ui.user.report;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.api.LiveApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.mvvm.BaseRepository;
import com.lanlelin.wtch.util.ConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportRepository extends BaseRepository {

    private final String TAG = "ReportRepository";
    /**
     * Every call reuses these two LiveData instances, so observers stay attached across repeated
     * loads and submits.
     */
    public final MutableLiveData<Data<List<ReportResonModel>>> reasonList = new MutableLiveData<>();
    public final MutableLiveData<Data> reportLiveData = new MutableLiveData<>();

    public MutableLiveData<Data<List<ReportResonModel>>> getReasonList() {
        return reasonList;
    }

    public MutableLiveData<Data> getReportLiveData() {
        return reportLiveData;
    }

    public MutableLiveData<Data<List<ReportResonModel>>> getReasonListApi() {
        reasonList.setValue(Data.loading());
        RetrofitApi.getApis(CommonApi.class)
                .getDicts("reportType")
                .compose(RxUtil.<JSONObject>io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // On a request error, the Retrofit manager is reset before the error code
                        // and message are published.
                        RetrofitManager.INSTANCE.reset();
                        reasonList.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject obj) {
                        // fastjson's getIntValue yields 0 when "code" is missing, so such a
                        // response takes the success branch.
                        Integer code = obj.getIntValue("code");
                        if (code == 0) {
                            // An absent or empty "data" array yields an empty list rather than
                            // null, so the adapter always receives a list.
                            List<ReportResonModel> list = new ArrayList<>();
                            JSONArray array = obj.getJSONArray("data");
                            if (array != null && array.size() > 0) {
                                list = array.toJavaList(ReportResonModel.class);
                            }
                            reasonList.setValue(Data.success(list));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(obj));
                            // The whole response is logged, and only its "msg" field is shown to
                            // the user.
                            String msg = ConvertUtils.toStr(obj.get("msg"));
                            reasonList.setValue(Data.error(code, msg));
                        }
                    }
                });
        return reasonList;
    }


    /**
     * Builds the request body from srcId, srcType, reportType, reason and images. The images value
     * is the single string the activity got from its upload container.
     */
    public MutableLiveData<Data> saveReportApi(int srcId, String srcType, String reportType, String reaooson, String image) {
        Map<String, Object> req = new HashMap<>();
        req.put("srcId", srcId);
        req.put("srcType", srcType);
        req.put("reportType", reportType);
        req.put("reason", reaooson);
        req.put("images", image);
        reportLiveData.setValue(Data.loading());
        RetrofitApi.getApis(LiveApi.class)
                .liveReport(req)
                .compose(RxUtil.<JSONObject>io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        reportLiveData.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(JSONObject obj) {
                        Integer code = obj.getIntValue("code");
                        if (code == 0) {
                            // Success carries no payload; observers only react to the state.
                            reportLiveData.setValue(Data.success(null));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(obj));
                            String msg = ConvertUtils.toStr(obj.get("msg"));
                            reportLiveData.setValue(Data.error(code, msg));
                        }
                    }
                });
        return reportLiveData;
    }
}
