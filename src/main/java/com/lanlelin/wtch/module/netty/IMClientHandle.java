/*
 * Netty handler for protobuf IM responses that reports connection state and incoming chat messages
 * through the event bus. Connect and disconnect both post event 30, and an exception posts 31
 * after the channel is closed. On writer idle it sends a type-3 "ping" heartbeat, and it closes
 * the channel if that write fails. Each incoming response is wrapped into a JSON envelope and
 * logged. Type 2 messages are cached through NettyService, and only after that callback is the
 * content posted as event 32. Writer-idle events reach this handler only if an IdleStateHandler
 * sits earlier in the pipeline.
 */
package com.lanlelin.wtch.module.netty;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.mvvm.BaseCallBack;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.DateUtils;

import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * The handler keeps no per-channel fields, only the static TAG, so one instance can be added to
 * several pipelines.
 */
@ChannelHandler.Sharable
public class IMClientHandle extends SimpleChannelInboundHandler<IMResponseProto.IMResProtocol> {

    private static final String TAG = "IMClientHandle";

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            IdleState state = ((IdleStateEvent) evt).state();
            // Reader-idle and all-idle events send nothing and are only passed on.
            if (state == IdleState.WRITER_IDLE) {
                // 写空闲时发送心跳包，发送失败则关闭连接
                IMRequestProto.IMReqProtocol heart = IMRequestProto.IMReqProtocol
                        .newBuilder()
                        .setRequestId(ConvertUtils.toStr(App.getUserId()))
                        .setReqMsg("ping")
                        .setType(3)
                        .build();
                ctx.writeAndFlush(heart).addListeners((ChannelFutureListener) future -> {
                    // Closing an active channel fires channelInactive, which posts event 30.
                    if (!future.isSuccess()) {
                        LogUtils.eTag(TAG, "IO error,close Channel");
                        future.channel().close();
                    }
                });
            }
        }
        // Passes every event on so later handlers still receive it.
        super.userEventTriggered(ctx, evt);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        LogUtils.dTag(TAG, "im server connect success!");
        // This is the same event code that channelInactive posts.
        EventBusUtil.sendEvent(new EventCenter<>(30, null));
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        LogUtils.dTag(TAG, "客户端断开了，重新连接！");
        EventBusUtil.sendEvent(new EventCenter<>(30, null));
    }

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, IMResponseProto.IMResProtocol response) throws Exception {
        // msgContent holds the raw response string. timeStamp is the local receive time in
        // seconds, not a value taken from the server.
        JSONObject msgObj = new JSONObject();
        String message = response.getResMsg();
        int msgType = response.getType();
        msgObj.put("msgId", response.getResponseId());
        msgObj.put("msgType", msgType);
        msgObj.put("msgContent", message);
        msgObj.put("timeStamp", DateUtils.currentSeconds());
        LogUtils.dTag(TAG, "收到服务端消息！！！" + msgObj.toJSONString());

        if(msgType == 2){
            // fastjson's getJSONObject parses the string stored under msgContent, so type 2
            // content must be JSON object text. It is parsed again inside the callback. All other
            // types are only logged.
            NettyService.cacheSession(msgObj.getJSONObject("msgContent"), new BaseCallBack() {
                @Override
                public void callBack(Object result) {
                    // 将消息发送到会话页
                    EventBusUtil.sendEvent(new EventCenter<>(32, msgObj.getJSONObject("msgContent")));
                }
            });
        }

    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        LogUtils.dTag(TAG, "异常时断开连接！！！");
        cause.printStackTrace();
        // Closing also triggers channelInactive, so listeners may receive event 30 as well as 31.
        ctx.close();
        EventBusUtil.sendEvent(new EventCenter<>(31, null));
    }
}
