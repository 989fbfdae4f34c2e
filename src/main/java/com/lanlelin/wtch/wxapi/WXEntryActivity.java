/*
 * Receives callbacks from the WeChat OpenSDK, turns them into EventBus events, and then closes
 * itself. onCreate and onNewIntent hand the incoming intent to the shared IWXAPI from WxService,
 * which calls back onReq or onResp on this activity. A message opened from WeChat becomes a sticky
 * event with code 10 and a launch of SplashActivity. Login results, including a two-step HTTP
 * chain from auth code to access token to user info, are posted under code 21. Share results are
 * posted under code 23.
 */
package com.lanlelin.wtch.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.LogUtil;
import com.androidwind.androidquick.util.RxUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.ThirdApi;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.third.WxService;
import com.lanlelin.wtch.ui.splash.SplashActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * Taken from WxService.api rather than built here, so that object must be set up before this
     * activity receives any intent.
     */
    private IWXAPI api;
    private String tag = "WXEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WxService.api;
        // handleIntent parses the intent and calls onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation ids turns off the exit transition, so this screen closes with no
        // visible animation.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the existing activity is
        // reused rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        int type = baseReq.getType();
        // Only show-message requests are acted on. Other request types are ignored and, unlike the
        // handled case, do not finish the activity.
        if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
            String messageExt = req.message.messageExt;
            if (StrUtils.isNotBlank(messageExt)) {
                // A non-blank messageExt must be valid JSON, or fastjson throws here before any
                // event is sent or the splash screen starts.
                JSONObject jsonObject = JSONObject.parseObject(messageExt);
                EventBusUtil.sendStickyEvent(new EventCenter<>(10,jsonObject));
            }else {
                // A blank extra still posts code 10, with an empty JSON object, so the receiver
                // gets an event either way.
                EventBusUtil.sendStickyEvent(new EventCenter<>(10,new JSONObject()));
            }
            Intent intent = new Intent();
            intent.setClass(this,SplashActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        if (type == ConstantsAPI.COMMAND_SENDAUTH){
            //登录成功
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK){
                LogUtil.d(tag,baseResp.toString());
                // The auth code is exchanged in getToken. finish below is called without waiting
                // for that asynchronous chain, whose outcome is reported only through code-21
                // events.
                String code = ((SendAuth.Resp) baseResp).code;
                getToken(code);

            }else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                // Cancel posts errorCode -1 and any other failure posts -2, both with errorMsg
                // keys, under the same code 21 the token calls use.
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("errorCode",-1);
                resultMap.put("errorMsg",getString(R.string.cancal_login));
                EventBusUtil.sendEvent(new EventCenter<>(21,resultMap));
            }
            //失败
            else {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("errorCode",-2);
                resultMap.put("errorMsg",getString(R.string.login_fail));
                EventBusUtil.sendEvent(new EventCenter<>(21,resultMap));
            }
            // Reached for every login response, successful or not.
            finish();
        }else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            //成功
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {

                // Share mapping: ERR_OK gives 0, ERR_USER_CANCEL gives -1, and anything else gives
                // -2, all under code 23. Response types other than login and share are ignored and
                // leave the activity open.
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("errorCode", 0);
                resultMap.put("errorMsg", getString(R.string.share_success));
                EventBusUtil.sendEvent(new EventCenter<>(23, resultMap));
            }
            //用户取消
            else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("errorCode", -1);
                resultMap.put("errorMsg", getString(R.string.share_cancel));
                EventBusUtil.sendEvent(new EventCenter<>(23, resultMap));
            }
            //失败
            else {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("errorCode", -2);
                resultMap.put("errorMsg", getString(R.string.share_error));
                EventBusUtil.sendEvent(new EventCenter<>(23, resultMap));
            }
            finish();
        }
    }


    /**
     * 获取令牌
     * @param code
     */
    private void getToken(String code){
        // The base URL can be overridden with the wtch.wxapi system property. The code is
        // exchanged with the authorization_code grant.
        RetrofitApi.getApis(ThirdApi.class, System.getProperty("wtch.wxapi", "https://api.weixin.qq.com/"), null)
                .wxOath2("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code")
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String,Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Transport or API failures are posted under code 21, with the exception's
                        // code and message in the errorCode/errorMsg shape.
                        LogUtil.e(tag,e.getMsg());
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("errorCode",e.getCode());
                        resultMap.put("errorMsg",e.getMsg());
                        EventBusUtil.sendEvent(new EventCenter<>(21,resultMap));
                    }

                    @Override
                    public void onSuccess(Map<String, Object> map) {
                        // The token endpoint can reply with an errcode key instead of a token.
                        // That raw map is forwarded unchanged, so subscribers see errcode rather
                        // than errorCode in this case.
                        if (map.containsKey("errcode")){
                            LogUtil.d(tag, ConvertUtils.toStr(map));
                            EventBusUtil.sendEvent(new EventCenter<>(21,map));
                        }else {
                            // A reply without errcode is taken as success. Its access_token and
                            // openid values are passed on to fetch the user profile.
                            String accessToken = ConvertUtils.toStr(map.get("access_token"));
                            String openId = ConvertUtils.toStr(map.get("openid"));
                            getUserInfo(accessToken,openId);
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     * @param accessToken
     * @param openId
     */
    private void getUserInfo(String accessToken,String openId){
        // Uses the same base-URL property as getToken, so both calls go to the same host.
        RetrofitApi.getApis(ThirdApi.class, System.getProperty("wtch.wxapi", "https://api.weixin.qq.com/"), null)
                .wxUserinfo(accessToken,openId)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String,Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.e(tag,e.getMsg());
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("errorCode",e.getCode());
                        resultMap.put("errorMsg",e.getMsg());
                        EventBusUtil.sendEvent(new EventCenter<>(21,resultMap));
                    }

                    @Override
                    public void onSuccess(Map<String, Object> map) {
                        // The profile map is posted unchanged. No errcode check is made here, so
                        // an error reply from this endpoint also arrives as a plain code-21 map.
                        EventBusUtil.sendEvent(new EventCenter<>(21,map));
                    }
                });
    }

}
