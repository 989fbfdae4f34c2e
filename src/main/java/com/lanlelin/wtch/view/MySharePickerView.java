/*
 * A bottom-sheet share panel for one item described by shareInfo. It offers QQ sharing, the two
 * WxService share targets, a report screen and, except for live items, a favorite star. The
 * constructor inflates and binds the views and registers on EventBus; onCreate then sets up the
 * star and report views from shareInfo. Share results return as a bus event. On success the
 * listener is called and the share is recorded through shareAdd. The dialog is dismissed in every
 * case, which also unregisters it from the bus. Its LifecycleRegistry follows onStart and onStop.
 */
package com.lanlelin.wtch.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.module.third.QQService;
import com.lanlelin.wtch.module.third.WxService;
import com.lanlelin.wtch.ui.user.report.ReportActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySharePickerView extends BottomSheetDialog implements LifecycleOwner {
    private static final String TAG = "MySharePickerView";

    @BindView(R.id.m_share_report)
    LinearLayout mReportView;

    @BindView(R.id.m_share_collection)
    LinearLayout myStarPanelView;

    @BindView(R.id.m_share_collection_img)
    MyStarView myStarView;


    /**
     * Must hold srcType and srcId. onCreate, the report click and saveShareData read them with no
     * null check on shareInfo itself.
     */
    private JSONObject shareInfo;

    private MutableLiveData<Data<JSONObject>> liveData = new MutableLiveData<>();

    private LifecycleRegistry mLifecycleRegistry;

    private OnCallBackListener onCallBackListener;

    private View mContentView;


    public MySharePickerView(@NonNull Activity activity, JSONObject shareInfo, @NonNull OnCallBackListener onCallBackListener) {
        super(activity);
        // The owner activity is kept so that QQService.share receives an Activity rather than the
        // dialog's context.
        this.setOwnerActivity(activity);
        mLifecycleRegistry = new LifecycleRegistry(this);
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        this.onCallBackListener = onCallBackListener;
        this.shareInfo = shareInfo;
        mContentView = LayoutInflater.from(this.getContext()).inflate(R.layout.common_share_picker, null);
        setContentView(mContentView);
        // Comes after setContentView so the three bound views exist before onCreate uses them.
        ButterKnife.bind(this);


        // Paired with the unregister in dismiss. Share results can reach onEventComing only while
        // this dialog is registered.
        EventBusUtil.register(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For srcType "live" the whole favorite panel is hidden. For any other value, including a
        // missing one, the star is given srcId.
        if ("live".equals(this.shareInfo.getString("srcType"))) {
            myStarPanelView.setVisibility(View.GONE);
        } else {
            myStarView.setSrcId(this.shareInfo.getInteger("srcId"));
        }


        mReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // getIntValue yields 0 when srcId is absent, so the report screen then receives 0.
                intent.putExtra("srcId", MySharePickerView.this.shareInfo.getIntValue("srcId"));
                intent.putExtra("srcType", MySharePickerView.this.shareInfo.getString("srcType"));
                intent.setClass(MySharePickerView.this.getContext(), ReportActivity.class);
                // The dialog is not dismissed here and stays open when the report screen opens.
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The height is fixed each time the dialog starts, before the lifecycle moves to STARTED.
        SystemUtils.fixBottomSheetDialogHeight(mContentView);
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onStop() {
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    /**
     * The share calls only start the share. Its result arrives later as event 23 in onEventComing.
     */
    @OnClick({R.id.m_close_btn, R.id.m_share_qq, R.id.m_share_weixin, R.id.m_share_pengyouquan})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_close_btn:
                MySharePickerView.this.dismiss();
                break;
            case R.id.m_share_qq:
                QQService.share(this.getOwnerActivity(), shareInfo);
                break;
            case R.id.m_share_weixin:
                WxService.shareToFriend(MySharePickerView.this.getContext(), shareInfo);
                break;
            case R.id.m_share_pengyouquan:
                WxService.shareToPyq(MySharePickerView.this.getContext(), shareInfo);
                break;
            default:
                break;
        }

    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void dismiss() {
        // Unregistering here covers every close path that goes through dismiss, including the one
        // after a share result.
        EventBusUtil.unregister(this);
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComing(EventCenter eventCenter) {
        int code = eventCenter.getEventCode();
        switch (code) {
            // share result with errorCode and errorMsg
            case 23:
                // errorCode 0 counts as success; any other value only shows errorMsg. Example:
                // {errorCode: 0, errorMsg: "ok"} shows "ok", calls success() and then saves the
                // share.
                Map<String, Object> data = (Map<String, Object>) eventCenter.getData();
                int shareCode = ConvertUtils.toInt(data.get("errorCode"));
                String message = ConvertUtils.toStr(data.get("errorMsg"));
                ToastUtils.showShort(message);
                if (shareCode == 0) {
                    // The constructor declares the listener @NonNull, but this check still skips a
                    // null one.
                    if (null != onCallBackListener) {
                        onCallBackListener.success();
                    }
                    this.saveShareData();
                }

                // Dismissed whether or not sharing succeeded.
                MySharePickerView.this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Sends srcId and srcType as strings to shareAdd. RxUtil.io2Main runs the request off the main
     * thread and delivers the result on it. Only failures are logged: a request error also resets
     * RetrofitManager, and a response whose code is not 0 is logged with its whole body.
     */
    private void saveShareData() {
        String targetTag = MySharePickerView.TAG;
        Map<String, Object> map = new HashMap<>();
        map.put("srcId", this.shareInfo.getString("srcId"));
        map.put("srcType", this.shareInfo.getString("srcType"));
        RetrofitApi.getApis(MisContents.class).shareAdd(map)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException throwable) {
                        LogUtils.eTag(targetTag, throwable.toString());
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        if (data.getIntValue("code") != 0) {
                            LogUtils.eTag(targetTag, ConvertUtils.toStr(data));
                        }
                    }
                });
    }

    /**
     * success takes no arguments. It fires only for errorCode 0, before the share is saved.
     */
    public interface OnCallBackListener {
        void success();
    }
}
