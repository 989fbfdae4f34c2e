// Stand-in for the Alipay SDK's pay call (a billing service, not served here). Neither the Alipay app nor its web
// checkout is here, so no order is ever paid: payV2 answers resultStatus 4000 (order not paid) for an empty order and
// 6002 (network error: the checkout can't be reached) for any other. It never answers 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks as the SDK's call does, so it is called off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", orderInfo == null || orderInfo.isEmpty() ? "4000" : "6002");
        return result;
    }
}
