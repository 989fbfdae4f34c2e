/*
 * Keeps one process-wide IM socket client and its connection state in static fields. start asks
 * the IM login endpoint for an ip and imServerPort, then opens a NettyClient when the reply comes
 * back. init opens a client directly, but only when none exists yet. sendMsg forwards protocol
 * messages to whichever client was opened. cacheSession turns an incoming message JSON from
 * another user into a stored IMSession, updating its message count and last message, and passes
 * the result to an optional callback.
 */
package com.lanlelin.wtch.module.netty;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.api.IMApi;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.module.room.IMSession;
import com.lanlelin.wtch.module.token.TokenService;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.mvvm.BaseCallBack;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.StrUtils;

import java.util.HashMap;

public class NettyService {
    private static final String TAG = "NettyService";

    public static int NETTY_STATUS_ERROR = -1;
    public static int NETTY_STATUS_CLOSE = 0;
    public static int NETTY_STATUS_OPEN = 1;

    /**
     * Only start changes this: it becomes OPEN after nettyClient.start returns, or ERROR if that
     * call throws.
     */
    public static int nettyStatus = NETTY_STATUS_CLOSE;

    /**
     * Shared by start, init and sendMsg. start replaces it on every successful login reply while
     * the status is not OPEN, whereas init only creates it when it is null.
     */
    public static NettyClient nettyClient;

    public static void start() {
        // Only OPEN blocks the request, so after ERROR or CLOSE a logged-in user can call start
        // again to retry.
        if (TokenService.isLogin() && nettyStatus != NETTY_STATUS_OPEN) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            RetrofitApi.getApis(IMApi.class)
                    .login(paramsMap)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            LogUtils.eTag(TAG, "IM获取成功");
                            if (ConvertUtils.toInt(result.get("code")) == 0) {
                                JSONObject data = result.getJSONObject("data");
                                String ip = data.getString("ip");
                                int port = data.getIntValue("imServerPort");
                                // Checked again because another start call may have opened a
                                // client while this request was in flight. Without this check, a
                                // second client would replace the first.
                                if (nettyStatus == NETTY_STATUS_OPEN) {
                                    return;
                                }
                                // A new client is created even after an earlier ERROR, replacing
                                // any previous instance.
                                nettyClient = new NettyClient();
                                try {
                                    nettyClient.start(ip, port);
                                    nettyStatus = NETTY_STATUS_OPEN;
                                } catch (Exception e) {
                                    nettyStatus = NETTY_STATUS_ERROR;
                                    LogUtils.eTag(TAG, e.getMessage());
                                    e.printStackTrace();
                                }
                            } else {
                                // A non-zero code only logs the reply and leaves nettyStatus as it
                                // was.
                                LogUtils.eTag(TAG, ConvertUtils.toStr(result));
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            LogUtils.eTag(TAG, e.toString());
                            e.setMsg(e.getMsg());
                            // A failed request leaves nettyStatus unchanged, so a later start call
                            // sends the login request again.
                            RetrofitManager.INSTANCE.reset();
                        }
                    });
        }
    }

    /**
     * Unlike start, it does not check login or touch nettyStatus, and it lets the start exception
     * reach the caller. The field is assigned before start runs, so a failed start still leaves it
     * non-null and later init calls return without retrying.
     */
    public static void init(String ip, int port) throws Exception {
        if (nettyClient == null) {
            nettyClient = new NettyClient();
            nettyClient.start(ip, port);
        }
    }

    /**
     * Requires start or init to have set nettyClient first; before that the field is null.
     */
    public static void sendMsg(IMRequestProto.IMReqProtocol p) {
        nettyClient.sendMsg(p);
    }

    /**
     * 缓存IMSession信息
     */
    public static void cacheSession(JSONObject result, BaseCallBack callback) {
        // Messages whose fromId equals the current user are skipped. getIntValue yields 0 when
        // fromId is absent.
        if (App.getUserId() != result.getIntValue("fromId")) {
            int msgType = result.getIntValue("msgType");
            String msg = result.getString("msg");
            int fromId = result.getIntValue("fromId");
            String fromAvatar = result.getString("fromAvatar");
            String fromName = result.getString("fromName");
            String toName = result.getString("toName");
            String toAvatar = result.getString("toAvatar");
            int timeStamp = result.getIntValue("timeStamp");
            int toType = result.getIntValue("toType");
            int toTypeId = result.getIntValue("toTypeId");

            // Only msgType and msg are kept in the session's last-message JSON.
            JSONObject lastMs = new JSONObject();
            lastMs.put("msgType", msgType);
            lastMs.put("msg", msg);
            String sessionId = toType + "_" + fromId;
            // toType 1 is a private chat keyed by sender; others are keyed by the target id
            if (toType != 1) {
                // For example, toType 1 with fromId 42 gives "1_42", while toType 2 with toTypeId
                // 7 gives "2_7".
                sessionId = toType + "_" + toTypeId;
            }
            AppRepository.getSession(sessionId)
                    .subscribe(
                            new BaseObserver<IMSession>() {
                                @Override
                                public void onSuccess(IMSession imSession) {
                                    // A missing session or a blank id starts a fresh session
                                    // stamped with the current seconds. An existing session keeps
                                    // its start time and message count.
                                    if (imSession == null || StrUtils.isBlank(imSession.getId())) {
                                        imSession = new IMSession();
                                        imSession.setStartTime(DateUtils.currentSeconds());
                                    }
                                    // The id is rebuilt with the same rule as sessionId. Private
                                    // chats take the sender's name and avatar, other types take
                                    // the to-side values.
                                    if (toType == 1) {
                                        imSession.setId(toType + "_" + fromId);
                                        imSession.setRelationId(fromId);
                                        imSession.setRelationName(fromName);
                                        imSession.setRelationAvatar(fromAvatar);
                                    } else {
                                        imSession.setId(toType + "_" + toTypeId);
                                        imSession.setRelationId(toTypeId);
                                        imSession.setRelationName(toName);
                                        imSession.setRelationAvatar(toAvatar);
                                    }
                                    imSession.setType(toType);
                                    // The count rises by one for each cached message from another
                                    // user.
                                    imSession.setMsgNum(imSession.getMsgNum() + 1);
                                    // The end time comes from the message's own timeStamp, whereas
                                    // the start time uses the local clock.
                                    imSession.setEndTime(timeStamp);
                                    imSession.setLastMsg(lastMs.toJSONString());
                                    AppRepository.insertIMSession(imSession);
                                    if (callback != null) {
                                        callback.callBack(imSession);
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    // On failure nothing is stored and the callback is not called.
                                    e.printStackTrace();
                                }
                            }
                    );
        }
    }
}
