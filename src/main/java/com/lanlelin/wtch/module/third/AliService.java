package com.lanlelin.wtch.module.third;

import android.app.Activity;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付。支付宝 SDK 不在本工程中，订单不会被支付：结果以失败的事件 22 返回
 */
public class AliService {

    private static final String TAG = "AliService";

    /**
     * orderInfo is the signed order string from the server.
     */
    public static void pay(Activity activity, String orderInfo) {
        LogUtils.dTag(TAG, "alipay order: " + orderInfo);
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("errorCode", -2);
        resultMap.put("errorMsg", MyApplication.getInstance().getString(R.string.pay_fail));
        EventBusUtil.sendEvent(new EventCenter<>(22, resultMap));
    }
}
