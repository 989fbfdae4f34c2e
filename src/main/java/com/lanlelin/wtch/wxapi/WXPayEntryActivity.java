/*
 * Receives payment results from the OpenSDK through the shared WxService.api and reports them as
 * event code 22. Each event carries an errorCode and errorMsg map. onCreate and onNewIntent hand
 * the intent to the API, which calls back onResp. Requests are ignored.
 */
package com.lanlelin.wtch.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.module.third.WxService;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "WXPayEntryActivity";
	
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WxService.api;
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent when this activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Left empty, so incoming requests neither post events nor close the activity.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are handled. Any other response type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.dTag(TAG, "onPayFinish,errCode=" + resp.errCode);
            // Mapping: ERR_OK gives 0, ERR_USER_CANCEL gives -1, and ERR_COMM gives -2.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK){
                LogUtils.d(resp.toString());
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("errorCode",0);
                resultMap.put("errorMsg",getString(R.string.pay_success));
                EventBusUtil.sendEvent(new EventCenter<>(22,resultMap));
            }else if (resp.errCode== BaseResp.ErrCode.ERR_USER_CANCEL){
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("errorCode",-1);
                resultMap.put("errorMsg",getString(R.string.cancel_pay));
                EventBusUtil.sendEvent(new EventCenter<>(22,resultMap));
            }else if (resp.errCode== BaseResp.ErrCode.ERR_COMM){
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("errorCode",-2);
                resultMap.put("errorMsg",getString(R.string.pay_fail));
                EventBusUtil.sendEvent(new EventCenter<>(22,resultMap));
            }
            finish();
        }
    }
}
