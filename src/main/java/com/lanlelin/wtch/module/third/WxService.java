package com.lanlelin.wtch.module.third;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat sign-in, share and payment. The results go out from WXEntryActivity (event 21 sign-in, 23 share) and
 * WXPayEntryActivity (event 22 payment); when a request can't be sent (e.g. WeChat is not installed) the same failure
 * event goes out from here.
 */
public class WxService {

    private static final String TAG = "WxService";

    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Created and registered on first use of this class, which is after MyApplication.onCreate,
     * so WXEntryActivity/WXPayEntryActivity always find it.
     */
    public static IWXAPI api = createApi();

    private static IWXAPI createApi() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), APP_ID, true);
        wxApi.registerApp(APP_ID);
        return wxApi;
    }

    /**
     * WeChat sign-in; the result is event 21.
     */
    public static void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wtch_login";
        if (!api.sendReq(req)) {
            sendFail(21, R.string.login_fail);
        }
    }

    /**
     * payment is the server's data.payment map, with WeChat's app-pay parameter names.
     * The result is event 22.
     */
    public static void pay(Map payment) {
        PayReq req = new PayReq();
        req.appId = ConvertUtils.toStr(payment.get("appid"));
        req.partnerId = ConvertUtils.toStr(payment.get("partnerid"));
        req.prepayId = ConvertUtils.toStr(payment.get("prepayid"));
        req.packageValue = ConvertUtils.toStr(payment.get("package"));
        req.nonceStr = ConvertUtils.toStr(payment.get("noncestr"));
        req.timeStamp = ConvertUtils.toStr(payment.get("timestamp"));
        req.sign = ConvertUtils.toStr(payment.get("sign"));
        if (!api.sendReq(req)) {
            sendFail(22, R.string.pay_fail);
        }
    }

    /**
     * Shares to a WeChat friend; the result is event 23.
     */
    public static void shareToFriend(Context context, JSONObject shareInfo) {
        share(shareInfo, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Shares to WeChat Moments; the result is event 23.
     */
    public static void shareToPyq(Context context, JSONObject shareInfo) {
        share(shareInfo, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * shareInfo keys: title, desc, link, thumb (image URL), srcId, srcType. The thumb is fetched off
     * the main thread before the request goes out.
     */
    private static void share(JSONObject shareInfo, int scene) {
        new Thread(() -> {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareInfo.getString("link");
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareInfo.getString("title");
            msg.description = shareInfo.getString("desc");
            // Read back by WXEntryActivity when the shared message is opened from WeChat.
            JSONObject ext = new JSONObject();
            ext.put("type", shareInfo.getString("srcType"));
            ext.put("id", shareInfo.getString("srcId"));
            msg.messageExt = ext.toJSONString();
            String thumb = shareInfo.getString("thumb");
            if (StrUtils.isNotBlank(thumb)) {
                try {
                    Bitmap bitmap = Glide.with(MyApplication.getInstance()).asBitmap().load(thumb)
                            .submit(150, 150).get();
                    msg.setThumbImage(bitmap);
                } catch (Exception e) {
                    LogUtils.eTag(TAG, "share thumb: " + e.getMessage());
                }
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "share" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            if (!api.sendReq(req)) {
                sendFail(23, R.string.share_error);
            }
        }).start();
    }

    /**
     * Same shape as the SDK callbacks' failures: errorCode -2 with the message text.
     */
    private static void sendFail(int eventCode, int msgResId) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("errorCode", -2);
        resultMap.put("errorMsg", MyApplication.getInstance().getString(msgResId));
        EventBusUtil.sendEvent(new EventCenter<>(eventCode, resultMap));
    }
}
