package com.lanlelin.wtch.module.third;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;

import java.util.Map;

/**
 * Alipay payment. The result goes out as event 22, mapped as WXPayEntryActivity maps WeChat's errCode: paid 0,
 * cancelled -1, otherwise -2.
 */
public class AliService {

    private static final String TAG = "AliService";

    /**
     * orderInfo is the signed order string from the server. The SDK's pay call blocks, so it runs on its own thread.
     */
    public static void pay(Activity activity, String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            LogUtils.dTag(TAG, "alipay resultStatus: " + status);
            MyApplication app = MyApplication.getInstance();
            if ("9000".equals(status)) {
                QQService.sendResult(22, 0, app.getString(R.string.pay_success));
            } else if ("6001".equals(status)) {
                QQService.sendResult(22, -1, app.getString(R.string.cancel_pay));
            } else {
                QQService.sendResult(22, -2, app.getString(R.string.pay_fail));
            }
        }).start();
    }
}
