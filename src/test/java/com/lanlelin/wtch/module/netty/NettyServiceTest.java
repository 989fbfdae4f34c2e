/*
 * Exercises the app's IM socket client in two ways. In the first test, the app logs in and
 * MainActivity is launched so that NettyService connects. A second account then sends messages
 * through the HTTP API, and the test waits for the pushed message to appear as an EventBus event
 * and as a Room session whose message count rises. The second test checks that cacheSession
 * ignores the user's own messages, and that IMClientHandle answers a writer-idle event with a
 * heartbeat and a reader-idle event with nothing. Events records bus traffic, session reads Room
 * off the main thread, and loginBySms and api act as the other user.
 */
package com.lanlelin.wtch.module.netty;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.room.AppRoomDatabase;
import com.lanlelin.wtch.module.room.IMSession;
import com.lanlelin.wtch.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.timeout.IdleStateEvent;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NettyServiceTest {

    public static class Events {
        final List<EventCenter> got = new ArrayList<>();

        @Subscribe
        public void on(EventCenter event) {
            got.add(event);
        }

        /**
         * True as soon as any recorded event carries the code; false when none does, including
         * before anything has arrived.
         */
        boolean has(int code) {
            // Scans a snapshot of got, so the loop reads a fixed list even if a post adds to got
            // while a wait is polling.
            for (EventCenter e : new ArrayList<>(got)) {
                if (e.getEventCode() == code) {
                    return true;
                }
            }
            return false;
        }
    }

    // MainActivity starts the app's IM socket (im/login gives the address); a message another user sends by
    // im/sendSingleMsg is pushed as type 2, cached as the Room session "1_<fromId>" and posted as event 32.
    @Test
    public void pushedMessageBecomesSessionAndEvent() throws Exception {
        // Signs in the account that the later toId "1001" addresses; the second test's own-message
        // check relies on this account's user id being 1001 too.
        Driver.login("13800000001", "123456");
        MyApplication.getInstance().initThirdSdk();
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Resetting the shared static status keeps a value left by an earlier test from satisfying
        // the wait below before this activity's connection opens.
        NettyService.nettyStatus = NettyService.NETTY_STATUS_CLOSE;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("connected", Driver.until(() -> NettyService.nettyStatus == NettyService.NETTY_STATUS_OPEN
                && events.has(30)));
        // the shadowing slip: sendMsg reaches the client that start() made
        NettyService.sendMsg(IMRequestProto.IMReqProtocol.newBuilder().setRequestId("1001").setReqMsg("ping").setType(3).build());

        // A fresh mobile number yields a second account that acts as the sender.
        String peer = loginBySms("13900009101");
        // The sender's numeric id is needed because the cached session is keyed "1_" plus the
        // sender id.
        int peerId = api(peer, "GET", "memberUser/getUserDetail", null).getJSONObject("data").getJSONObject("user").getIntValue("userId");
        JSONObject body = new JSONObject();
        body.put("msgType", 0);
        body.put("msg", "你好");
        body.put("toId", "1001");
        // A code of 0 is the API's acceptance; the push itself is awaited separately below.
        assertEquals(0, api(peer, "POST", "im/sendSingleMsg", body).getIntValue("code"));
        assertTrue("event 32", Driver.until(() -> events.has(32)));
        // The next message counts on from the stored session, so it is sent once the app has stored the first.
        assertTrue("cached once", Driver.until(() -> {
            IMSession s = session("1_" + peerId);
            // Null until the app has stored the session, so the wait keeps polling until then.
            return s != null && s.getMsgNum() == 1;
        }));
        body.put("msg", "在吗");
        api(peer, "POST", "im/sendSingleMsg", body);
        assertTrue("cached twice", Driver.until(() -> {
            IMSession s = session("1_" + peerId);
            return s != null && s.getMsgNum() == 2;
        }));
        IMSession s = session("1_" + peerId);
        // lastMsg holds the whole message as a JSON string, so the text of the latest message is
        // read out of it.
        assertEquals("在吗", JSON.parseObject(s.getLastMsg()).getString("msg"));
        assertEquals(1, s.getType());

        // a mistake the backend checks: a receiver that does not exist
        body.put("toId", "999999");
        // Here the API returns an error message in msg rather than code 0.
        assertEquals("用户不存在", api(peer, "POST", "im/sendSingleMsg", body).getString("msg"));
        EventBus.getDefault().unregister(events);
    }

    // The user's own messages are not cached; on writer idle the handler sends the heartbeat {ping, userId, 3}.
    @Test
    public void ownMessagesSkippedAndHeartbeat() throws Exception {
        Driver.login("13800000001", "123456");
        // fromId equals the signed-in user's id, so cacheSession must store nothing for it.
        JSONObject own = JSON.parseObject("{\"fromId\":1001,\"toType\":1,\"toTypeId\":1002,\"msgType\":0,\"msg\":\"x\",\"timeStamp\":1}");
        NettyService.cacheSession(own, null);
        // Lets any asynchronous store finish, so the null below means skipped rather than not yet
        // written.
        Driver.settle();
        assertNull(session("1_1001"));

        // EmbeddedChannel runs the handler without a socket; anything it writes is queued for
        // readOutbound.
        EmbeddedChannel channel = new EmbeddedChannel(new IMClientHandle());
        channel.pipeline().fireUserEventTriggered(IdleStateEvent.WRITER_IDLE_STATE_EVENT);
        IMRequestProto.IMReqProtocol ping = channel.readOutbound();
        assertEquals("ping", ping.getReqMsg());
        // The heartbeat carries the user id as text in requestId.
        assertEquals(String.valueOf(App.getUserId()), ping.getRequestId());
        assertEquals(3, ping.getType());
        // A reader-idle event must write nothing, so the outbound queue stays empty.
        channel.pipeline().fireUserEventTriggered(IdleStateEvent.READER_IDLE_STATE_EVENT);
        assertNull(channel.readOutbound());
    }

    /**
     * Runs the DAO query on a new thread and joins it, keeping it off the main thread, where Room
     * refuses queries by default. The one-element array carries the result out of the lambda; the
     * method returns null when no row has that id.
     */
    static IMSession session(String id) throws Exception {
        IMSession[] found = new IMSession[1];
        Thread t = new Thread(() -> found[0] = AppRoomDatabase.getInstance(MyApplication.getInstance()).imSessionDao().getSession(id));
        t.start();
        t.join();
        return found[0];
    }

    /** Another user's device: logs in by SMS code on the backend stand-in and returns the token. */
    static String loginBySms(String mobile) throws Exception {
        // Requests a type-0 code for the number first, so that the backend has a code to hand back
        // on the next line.
        api(null, "GET", "common/getCode?type=0&mobile=" + mobile, null);
        JSONObject body = new JSONObject();
        body.put("mobile", mobile);
        body.put("code", Driver.backend().smsCode(0, mobile));
        return api(null, "POST", "login", body).getJSONObject("data").getString("token");
    }

    /**
     * Calls api/v1/app/<path> with a new OkHttpClient, sending the body as JSON and the token
     * header only when a token is given. Returns whatever JSON the response body holds, without
     * looking at the HTTP status.
     */
    static JSONObject api(String token, String method, String path, JSONObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(Driver.backend().url() + "api/v1/app/" + path)
                .method(method, body == null ? null : RequestBody.create(body.toJSONString(), MediaType.get("application/json")));
        if (token != null) {
            request.header("token", token);
        }
        return JSON.parseObject(new OkHttpClient().newCall(request.build()).execute().body().string());
    }
}
