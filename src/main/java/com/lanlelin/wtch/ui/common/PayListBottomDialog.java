/*
 * A bottom sheet that lets the user pick WeChat or Alipay, requests a VIP order for the given
 * money and passes the returned payment data to the matching payment wrapper. It is its own
 * LifecycleOwner so liveDataPay can drive a loading dialog and error toasts. The registry goes to
 * CREATED at construction and to STARTED in onStart, and nothing here lowers it. The real payment
 * outcome arrives later as an EventBus event with code 22, which calls OnCallBackListener and
 * unregisters the sheet.
 */
package com.lanlelin.wtch.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.ui.dialog.ViewHolder;
import com.androidwind.androidquick.ui.dialog.dialogactivity.ADialog;
import com.androidwind.androidquick.ui.dialog.dialogactivity.BaseDialog;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MemberOrderApi;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.module.third.AliService;
import com.lanlelin.wtch.module.third.WxService;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayListBottomDialog extends BottomSheetDialog implements LifecycleOwner {
    private static final String TAG = "PayListBottomDialog";
    /**
     * Observers of liveDataPay are active only from STARTED, so values set before the sheet is
     * first shown reach the observer when onStart runs.
     */
    private LifecycleRegistry mLifecycleRegistry;
    private View mContentView;
    @BindView(R.id.m_money_text)
    TextView mMoneyText;
    @BindView(R.id.m_wx_pay_icon)
    IconTextView mWxPayIcon;
    @BindView(R.id.m_ali_pay_icon)
    IconTextView mAliPayIcon;
    private ADialog aDialog;
    /**
     * Defaults to WeChat. The click handler switches it between "WeChat" and "Alipay", the exact
     * strings sent as payTypeEnumType.
     */
    private String payType = "WeChat";
    private String money;
    /**
     * One LiveData is reused across pay calls; each call starts it again at loading.
     */
    private MutableLiveData<Data<Map<String, Object>>> liveDataPay = new MutableLiveData<>();
    private OnCallBackListener onCallBackListener;
    private int type;

    public PayListBottomDialog(Context context, int type, String money,OnCallBackListener onCallBackListener) {
        super(context);
        // Registered at construction so event code 22 reaches onEventBus even while the sheet is
        // hidden after pay(). A closed sheet, and one whose result came, is unregistered until it
        // is shown again.
        EventBusUtil.register(this);
        mLifecycleRegistry = new LifecycleRegistry(this);
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        aDialog = new ADialog(getContext())
                .setDialogLayout(R.layout.dialog_loading)
                .setConvertListener(new BaseDialog.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        holder.setText(R.id.tip, "正在努力加载...");
                    }
                });
        this.type = type;
        this.money = money;
        this.onCallBackListener = onCallBackListener;
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.common_pay_list_bottom_dialog, null);
        setContentView(mContentView);
        // ButterKnife binds a Dialog through its window's views, so this must follow
        // setContentView, or mMoneyText would still be null on the next line.
        ButterKnife.bind(this);
        mMoneyText.setText(money);
        // Loading shows the spinner. Success and error both close it, and an error also toasts its
        // message.
        liveDataPay.observe(this, (data) -> {
            if (data.showLoading()) {
                aDialog.show();
            }
            if (data.showSuccess()) {
                aDialog.dismiss();
            }
            if (data.showError()) {
                aDialog.dismiss();
                ToastUtils.showShort(data.msg);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        // Guarded because EventBus rejects registering the same subscriber twice, and the
        // constructor or pay may already have registered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.register(this);
        }
        SystemUtils.fixBottomSheetDialogHeight(mContentView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter<Map<String, Object>> event) {
        // 22: payment result event
        if (event != null && event.getEventCode() == 22) {
            // errorCode 0 counts as paid: toast, store App.sLastLoginUser, then success(0, msg).
            // Any other code, for example -2, goes to fail(-2, msg).
            int code = ConvertUtils.toInt(event.getData().get("errorCode"));
            String msg = ConvertUtils.toStr(event.getData().get("errorMsg"));
            if (code == 0) {
                ToastUtils.showShort("支付成功");
                AppRepository.insertUser(App.sLastLoginUser);
                onCallBackListener.success(code,msg);
            } else {
                onCallBackListener.fail(code,msg);
            }
            // Unregistering stops a later code-22 event from firing the callbacks a second time.
            EventBusUtil.unregister(this);
        }
    }


    @OnClick({R.id.m_pay_btn, R.id.m_wx_pay_item, R.id.m_close_btn, R.id.m_ali_pay_item})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_pay_btn:
                pay();
                break;
            case R.id.m_wx_pay_item:
                payType = "WeChat";
                mWxPayIcon.setVisibility(View.VISIBLE);
                mAliPayIcon.setVisibility(View.GONE);
                break;
            case R.id.m_ali_pay_item:
                payType = "Alipay";
                mWxPayIcon.setVisibility(View.GONE);
                mAliPayIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.m_close_btn:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Unregisters before closing; pay registers again right after calling this.
        EventBusUtil.unregister(this);
        super.dismiss();
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }


    public LiveData<Data<Map<String, Object>>> pay() {
        // The sheet closes first. Its lifecycle stays STARTED after dismiss, so the loading dialog
        // still appears, and it listens again for the result.
        dismiss();
        EventBusUtil.register(this);
        // The body carries only payTypeEnumType and the money string exactly as passed to the
        // constructor.
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("payTypeEnumType", payType);
        jsonObject.put("money", money);
        liveDataPay.setValue(Data.loading());
        RetrofitApi.getApis(MemberOrderApi.class)
                .vipBuy(jsonObject)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        e.setMsg(e.getMsg());
                        RetrofitManager.INSTANCE.reset();
                        liveDataPay.setValue(Data.error(e.getCode(), e.getMsg()));
                    }

                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        // Code 0 means the order was created. WeChat expects data.payment as a
                        // map, Alipay expects data as the order string, and any other payType only
                        // toasts.
                        int code = ConvertUtils.toInt(response.get("code"));
                        if (code == 0) {
                            if ("wechat".equalsIgnoreCase(payType)) {
                                Map data = (Map) response.get("data");
                                Map payment = (Map) data.get("payment");
                                WxService.pay(payment);
                            } else if ("alipay".equalsIgnoreCase(payType)) {
                                String order = ConvertUtils.toStr(response.get("data"));
                                AliService.pay(getOwnerActivity(), order);
                            } else {
                                ToastUtils.showShort(R.string.not_support);
                            }
                            // Success here only closes the loading dialog for every code-0 case;
                            // whether payment went through is known only when onEventBus receives
                            // event 22.
                            liveDataPay.setValue(Data.success(response));
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            String msg = ConvertUtils.toStr(response.get("msg"));
                            // The server's non-zero code and "msg" reach the observer, which
                            // toasts the message.
                            liveDataPay.setValue(Data.error(code, msg));
                        }
                    }
                });
        return liveDataPay;
    }

    /**
     * Both methods are called from onEventBus on the main thread, once per result event received
     * while registered.
     */
    public interface OnCallBackListener {
        void success(int code,String msg);
        void fail(int code, String msg);
    }

}
