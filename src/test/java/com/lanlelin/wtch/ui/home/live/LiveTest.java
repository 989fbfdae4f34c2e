/*
 * Robolectric tests that drive the live-room screens (the vertical pager of LiveActivity and
 * LiveDetailActivity) against the backend that Driver reaches, and check what is on screen against
 * the backend's REST replies and the user's IM group membership. Most tests start with loginNew,
 * which logs in a fresh user by SMS code and signs in to IM, then fetch room data with get, build
 * the activity, and wait with Driver.until for the pager to fill. page swipes to a room. sendTo
 * probes whether the user is in a room's IM group: it returns 0 when the message is accepted and
 * the SDK's error code otherwise. findText, findField, msgs and toast read the view tree.
 */
package com.lanlelin.wtch.ui.home.live;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.ui.login.LoginRepository;
import com.lanlelin.wtch.ui.search.live.LiveModel;
import com.lanlelin.wtch.ui.user.report.ReportActivity;
import com.lanlelin.wtch.ui.user.setting.mywealth.RechargeActivity;
import com.lanlelin.wtch.view.MyAlertDialog;
import com.lanlelin.wtch.view.MyGiftDialog;
import com.lanlelin.wtch.view.MySharePickerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the Android framework on the JVM, so activities are built, laid out and clicked
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /**
     * Room ids from the backend's data, also used as IM group ids through String.valueOf. The
     * tests assert that this room's page is a LiveFragment.
     */
    private static final int VOICE_ROOM = 100001;
    /**
     * The tests assert that this room's page is a LiveFragmentStation and that it has a media
     * player, seats and a message list.
     */
    private static final int STATION_ROOM = 100002;

    // The pager has a page per room of live/getLiveRecommendList; the voice room shows the server's online
    // count; turning the page leaves that room (IM group quit, view record saved) and enters the station.
    @Test
    public void browseRoomsAndListen() throws Exception {
        // Login must come first, because get sends the logged-in user's token.
        loginNew();
        JSONArray rooms = get("live/getLiveRecommendList?pageNo=1&pageSize=20&plate=0").getJSONArray("list");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.m_list);
        // The pager's adapter fills only after the activity's own list request returns, so the
        // test waits until the count equals the list the test fetched.
        assertTrue(Driver.until(() -> pager.getAdapter().getItemCount() == rooms.size()));

        LiveFragment voice = (LiveFragment) page(activity, indexOf(rooms, VOICE_ROOM));
        View room = voice.getView();
        assertNotNull(findText(room, "阿华的深夜歌房"));
        assertNotNull(findText(room, "已进入房间"));
        // live/getLiveRoomInfo's count, which takes in this listener, replaces the list's.
        TextView online = (TextView) ((ViewGroup) room.findViewById(R.id.m_room)).getChildAt(1);
        assertTrue(Integer.parseInt(online.getText().toString().substring(3)) >= 1);
        // 0 means the group accepted the message, so entering the room joined its IM group.
        assertEquals(0, sendTo(VOICE_ROOM));

        // Swiping away from the voice room must leave it, which the 10007 result on the next line
        // checks.
        Fragment station = page(activity, indexOf(rooms, STATION_ROOM));
        assertTrue(station instanceof LiveFragmentStation);
        assertEquals(10007, sendTo(VOICE_ROOM));
        assertEquals(0, sendTo(STATION_ROOM));
    }

    // A pull-to-refresh builds the pages anew from the new list and the listener is in its first room.
    @Test
    public void refreshEntersTheFirstRoomAgain() throws Exception {
        loginNew();
        JSONArray rooms = get("live/getLiveRecommendList?pageNo=1&pageSize=20&plate=0").getJSONArray("list");
        // The first listed room is the one the pager shows at index 0 and the one it shows again
        // after a refresh.
        int first = rooms.getJSONObject(0).getIntValue("roomId");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.m_list);
        assertTrue(Driver.until(() -> pager.getAdapter().getItemCount() == rooms.size()));
        // The old fragment is kept so the test can later show that the refresh dropped it rather
        // than reusing it.
        Fragment before = page(activity, 0);
        assertEquals(0, sendTo(first));

        SwipeRefreshLayout pull = activity.findViewById(R.id.m_list_container);
        // The refresh listener is a private field of SwipeRefreshLayout and setRefreshing(true)
        // does not call it, so the test fetches it by reflection and calls it, as a pull gesture
        // would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so that the assertFalse below proves the activity turned
        // it off itself.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        Driver.settle();
        assertFalse(pull.isRefreshing());
        // The old page no longer being in the FragmentManager shows the pages were built anew from
        // the refreshed list.
        assertFalse(activity.getSupportFragmentManager().getFragments().contains(before));
        assertEquals(0, sendTo(first));
    }

    // The station plays its liveplayUrl, shows history, the entry tip and the count plus this listener;
    // its seats refuse co-hosting; the exit button leaves the IM group and closes the pager.
    @Test
    public void listenToStation() throws Exception {
        // ShadowMediaPlayer needs media info for a data source before it can prepare it. This
        // provider gives every source a 600000 ms duration and no preparation delay, so playback
        // can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        loginNew();
        JSONArray rooms = get("live/getLiveRecommendList?pageNo=1&pageSize=20&plate=0").getJSONArray("list");
        JSONObject data = rooms.getJSONObject(indexOf(rooms, STATION_ROOM));
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.m_list);
        assertTrue(Driver.until(() -> pager.getAdapter().getItemCount() == rooms.size()));
        View view = page(activity, indexOf(rooms, STATION_ROOM)).getView();

        // The player that GSYVideoManager holds is the one the station page started; the test
        // waits until it reports that it is playing.
        MediaPlayer player = GSYVideoManager.instance().getPlayer().getMediaPlayer();
        assertTrue(Driver.until(player::isPlaying));
        // The expected count is the list's onlineNum plus one for this listener. For example, 7 in
        // the list should show "8".
        assertEquals(String.valueOf(data.getIntValue("onlineNum") + 1),
                ((TextView) view.findViewById(R.id.m_online_num)).getText().toString());
        assertTrue(msgs(view).contains("小雨：老周晚上好"));
        assertEquals("欢迎来到直播间，请文明发言", lastMsg(view));

        RecyclerView seats = view.findViewById(R.id.m_contact_list);
        // The station always shows eight seats, whatever the backend returns; clicking the first
        // must give the no-co-hosting toast.
        assertEquals(8, seats.getAdapter().getItemCount());
        seats.getChildAt(0).performClick();
        assertEquals("该直播间禁止连麦！", toast());

        // m_close is the station's exit button. After a settle, the activity must be finishing and
        // the IM group must reject messages.
        view.findViewById(R.id.m_close).performClick();
        Driver.settle();
        assertTrue(activity.isFinishing());
        assertEquals(10007, sendTo(STATION_ROOM));
    }

    // A station message goes to the room's IM group and is added as the sender's line; an empty one is not sent.
    @Test
    public void chatInStation() throws Exception {
        // The returned user supplies the nickname expected at the head of the sent line.
        User me = loginNew();
        View view = stationPage().getView();
        // Tapping the input area opens a dialog holding the text field and the send button, both
        // found in the dialog's decor view.
        view.findViewById(R.id.m_msg_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText field = findField(input.getWindow().getDecorView());
        View send = findText(input.getWindow().getDecorView(), "发送");
        // The first send has an empty field, so the dialog must stay open and nothing is sent.
        send.performClick();
        assertTrue(input.isShowing());
        field.setText("晚上好");
        send.performClick();
        Driver.settle();
        assertFalse(input.isShowing());
        assertEquals(me.getNickName() + "：晚上好", lastMsg(view));
    }

    // A gift the coins cover is debited on the device and shown; one they don't cover offers RechargeActivity.
    @Test
    public void sendGift() throws Exception {
        // A preset account that has enough coins for the gift; connectIm is needed because the
        // gift notice goes over IM.
        Driver.login("13800000001", "123456");
        MyApplication.getInstance().initThirdSdk();
        connectIm();
        // The balance is read before the gift so that the debit can be checked: a rose costs 10.
        int points = App.getPoints();
        View view = stationPage().getView();
        MyGiftDialog gifts = openGifts(view);
        findText(gifts.getWindow().getDecorView(), "玫瑰").performClick();
        Driver.settle();
        assertEquals(points - 10, App.getPoints());
        // The gift notice, in the form "<nickname> 送出 玫瑰 x1", must appear in the rv_gift list.
        assertNotNull(findText(view.findViewById(R.id.rv_gift), App.getUserNickname() + " 送出 玫瑰 x1"));

        // A fresh user has no coins, as the assertion at the end confirms, so the same gift must
        // be refused.
        loginNew();
        Fragment station = stationPage();
        gifts = openGifts(station.getView());
        findText(gifts.getWindow().getDecorView(), "玫瑰").performClick();
        Driver.settle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof MyAlertDialog);
        assertNotNull(findText(alert.getWindow().getDecorView(), "您的金币不充足，是否立即充值？"));
        findText(alert.getWindow().getDecorView(), "确定").performClick();
        // The recharge screen is started through the application context, so its intent is read
        // from the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), started.getComponent().getClassName());
        // The balance is still 0, so a refused gift debits nothing.
        assertEquals(0, App.getPoints());
    }

    // The follow button follows the anchor (not the viewer) and shows the server's state.
    @Test
    public void followAnchor() throws Exception {
        loginNew();
        JSONArray rooms = get("live/getLiveRecommendList?pageNo=1&pageSize=20&plate=0").getJSONArray("list");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.m_list);
        assertTrue(Driver.until(() -> pager.getAdapter().getItemCount() == rooms.size()));
        View room = page(activity, indexOf(rooms, VOICE_ROOM)).getView();
        assertNotNull(findText(room, "关注"));

        findText(room, "关注").performClick();
        Driver.settle();
        // isFollow returns a bare boolean, which get wraps under "value". 1002 is the voice room's
        // anchor, so the follow must be stored for that user rather than for the viewer.
        assertTrue(get("memberUser/isFollow?anchorUserId=1002").getBooleanValue("value"));
        assertNotNull(findText(room, "已关注"));

        // A second tap on the same button unfollows, and the label must go back to "关注".
        findText(room, "已关注").performClick();
        Driver.settle();
        assertFalse(get("memberUser/isFollow?anchorUserId=1002").getBooleanValue("value"));
        assertNotNull(findText(room, "关注"));
    }

    // Car mode is announced as not ready, share opens the share sheet, report opens ReportActivity for the room.
    @Test
    public void shareReportAndCarMode() throws Exception {
        loginNew();
        // The room is opened the way search opens it, through detail, not through the pager.
        LiveDetailActivity activity = detail(VOICE_ROOM);
        View room = activity.findViewById(R.id.m_room);
        findText(room, "车载").performClick();
        assertEquals("车载模式正在开发中，敬请期待！", toast());
        findText(room, "分享").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MySharePickerView);
        findText(room, "举报").performClick();
        // ReportActivity is started from the activity, so its intent comes from the activity's
        // shadow.
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report carries the room id as srcId and "live" as srcType.
        assertEquals(VOICE_ROOM, report.getIntExtra("srcId", 0));
        assertEquals("live", report.getStringExtra("srcType"));
    }

    // A room from search opens in LiveDetailActivity and exit leaves it; blank data is refused.
    @Test
    public void openRoomFromSearch() throws Exception {
        loginNew();
        LiveDetailActivity activity = detail(VOICE_ROOM);
        View room = activity.findViewById(R.id.m_room);
        assertNotNull(findText(room, "阿华的深夜歌房"));
        assertNotNull(findText(room, "已进入房间"));
        assertNotNull(findText(room, "关注"));
        assertEquals(0, sendTo(VOICE_ROOM));
        // The exit button must finish the activity and leave the IM group, so a later sendTo gets
        // 10007.
        findText(room, "退出").performClick();
        Driver.settle();
        assertTrue(activity.isFinishing());
        assertEquals(10007, sendTo(VOICE_ROOM));

        // An empty "data" extra must produce the data-error toast and finish the activity at once.
        LiveDetailActivity blank = Robolectric.buildActivity(LiveDetailActivity.class,
                new Intent().putExtra("data", "")).setup().get();
        assertEquals("该直播间数据错误", toast());
        assertTrue(blank.isFinishing());
    }

    // ---- helpers ----

    /** A new user, logged in by SMS code as LoginActivity does, and signed in to IM as MainActivity does. */
    public static User loginNew() throws Exception {
        Backend backend = Driver.backend();
        MyApplication.getInstance().initThirdSdk();
        // The mobile number is "137" followed by eight digits taken from the clock in
        // microseconds, modulo 10^8 and zero-padded. For example, 1234567 µs gives "13701234567".
        // Calls in one run therefore get different numbers unless those values collide.
        String mobile = String.format("137%08d", (System.nanoTime() / 1000) % 100000000);
        LoginRepository repository = new LoginRepository();
        // getCode makes the backend issue a code; the test reads that code instead of receiving an
        // SMS.
        repository.getCode(mobile);
        // The backend keeps issued codes in a private "codes" map inside its private "store".
        // Reflection reaches both, and the key is "0:" followed by the mobile number.
        Field store = Backend.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(backend);
        Field codes = s.getClass().getDeclaredField("codes");
        codes.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, JSONObject> sent = (Map<String, JSONObject>) codes.get(s);
        // The code request is asynchronous, so the test waits until the entry appears.
        assertTrue(Driver.until(() -> sent.containsKey("0:" + mobile)));
        repository.loginByCode(mobile, sent.get("0:" + mobile).getString("code"), null);
        // The login result arrives through LiveData; the test waits for a non-null success before
        // it uses App.sLastLoginUser.
        assertTrue(Driver.until(() -> repository.getLiveDataLogin().getValue() != null
                && repository.getLiveDataLogin().getValue().showSuccess()));
        Driver.settle();
        connectIm();
        return App.sLastLoginUser;
    }

    static void connectIm() {
        // IM login with the app user id and an empty user signature. Both callbacks are empty, so
        // no failure is reported here; a failure shows up only later, through sendTo.
        V2TIMManager.getInstance().login(String.valueOf(App.getUserId()), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** GET on the backend as the logged-in user: the data of the reply (a non-object under "value"). */
    public static JSONObject get(String path) throws Exception {
        // The path already holds its query string, so it is appended unchanged after the fixed API
        // prefix.
        HttpURLConnection connection = (HttpURLConnection) new URL(Driver.backend().url() + "api/v1/app/" + path)
                .openConnection();
        // The token comes from App.sLastLoginUser, so get works only after a login.
        connection.setRequestProperty("token", App.sLastLoginUser.getToken());
        try (InputStream in = connection.getInputStream()) {
            // With the "\A" delimiter, Scanner returns the whole stream as one token, which is
            // then parsed as a JSON object.
            JSONObject reply = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            Object data = reply.get("data");
            if (data instanceof JSONObject) {
                return (JSONObject) data;
            }
            // A reply whose data is not an object, such as the boolean from isFollow, is wrapped
            // as {"value": data}, so callers always get a JSONObject.
            JSONObject value = new JSONObject();
            value.put("value", data);
            return value;
        }
    }

    /**
     * A linear scan by roomId. A room that is not in the list throws an AssertionError, so the
     * test fails with the room id instead of an index error.
     */
    private static int indexOf(JSONArray rooms, int roomId) {
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.getJSONObject(i).getIntValue("roomId") == roomId) {
                return i;
            }
        }
        throw new AssertionError("room " + roomId + " not listed");
    }

    private static Fragment page(LiveActivity activity, int index) throws Exception {
        ViewPager2 pager = activity.findViewById(R.id.m_list);
        // Each pass is one swipe, toward the target index, until the pager shows that index.
        while (pager.getCurrentItem() != index) {
            // A swipe, as a finger does it: the next page is laid out while dragging, selected on release.
            int from = pager.getCurrentItem();
            pager.beginFakeDrag();
            // The pager is vertical, so the drag uses the pager's height. A negative offset moves
            // to the next page. Because 0.6 of the height is past halfway, the release settles on
            // the neighbour: with a height of 1000 px, the drag is -600 px to go forward.
            pager.fakeDragBy((index > from ? -0.6f : 0.6f) * pager.getHeight());
            pager.endFakeDrag();
            Driver.settle();
            // Every swipe must change the page; without this check a stuck pager would loop
            // forever.
            assertTrue(pager.getCurrentItem() != from);
        }
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, and this lookup
        // uses the index as that id.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + index);
        assertNotNull(fragment);
        return fragment;
    }

    /**
     * The station page is built under whichever user is logged in; the helper builds a new
     * LiveActivity on each call.
     */
    private static Fragment stationPage() throws Exception {
        JSONArray rooms = get("live/getLiveRecommendList?pageNo=1&pageSize=20&plate=0").getJSONArray("list");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.m_list);
        assertTrue(Driver.until(() -> pager.getAdapter().getItemCount() == rooms.size()));
        return page(activity, indexOf(rooms, STATION_ROOM));
    }

    /** LiveDetailActivity with the room as SearchLiveFragment hands it on (a LiveModel of live/getLiveList). */
    private static LiveDetailActivity detail(int roomId) throws Exception {
        // This uses the same endpoint as search, with an empty key, so the room appears as the
        // search list gives it.
        JSONArray found = get("live/getLiveList?pageNo=1&pageSize=20&key=").getJSONArray("list");
        // The round trip through LiveModel passes on only the fields LiveModel keeps, as the
        // search screen does.
        LiveModel item = found.getJSONObject(indexOf(found, roomId)).toJavaObject(LiveModel.class);
        LiveDetailActivity activity = Robolectric.buildActivity(LiveDetailActivity.class,
                new Intent().putExtra("data", JSONObject.toJSONString(item))).setup().get();
        Driver.settle();
        return activity;
    }

    private static MyGiftDialog openGifts(View station) throws Exception {
        station.findViewById(R.id.m_gift).performClick();
        // The gift dialog is the latest dialog; the test waits until the gift list has loaded and
        // shows the rose.
        MyGiftDialog dialog = (MyGiftDialog) ShadowDialog.getLatestDialog();
        assertTrue(Driver.until(() -> findText(dialog.getWindow().getDecorView(), "玫瑰") != null));
        return dialog;
    }

    private static int sendTo(int roomId) {
        // A one-element array lets the callback write the result. The result is read right after
        // the call, so this relies on the callback having run during sendGroupTextMessage; if it
        // has not, -1 is returned.
        int[] code = {-1};
        V2TIMManager.getInstance().sendGroupTextMessage("在吗", String.valueOf(roomId), 2,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        code[0] = 0;
                    }

                    @Override
                    public void onError(int error, String desc) {
                        code[0] = error;
                    }
                });
        return code[0];
    }

    /** The station's message lines as its list shows them ("name：text", or the text alone for tips). */
    private static List<String> msgs(View station) {
        RecyclerView list = station.findViewById(R.id.m_msg_list);
        List<String> lines = new ArrayList<>();
        // msgType 0 marks a tip, shown as bare text. Any other type is shown as userName, a
        // full-width colon and the text, for example "Ann：hi".
        for (JSONObject msg : ((LiveMsgAdapter) list.getAdapter()).getData()) {
            lines.add(msg.getIntValue("msgType") == 0 ? msg.getString("msgText")
                    : msg.getString("userName") + "：" + msg.getString("msgText"));
        }
        return lines;
    }

    private static String lastMsg(View station) {
        List<String> lines = msgs(station);
        // There is no empty check, so a station with no messages throws IndexOutOfBoundsException.
        return lines.get(lines.size() - 1);
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        // A toast with a custom view gives the concatenated text of that view; a plain text toast
        // gives its text.
        return view == null ? ShadowToast.getTextOfLatestToast() : texts(view);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // Depth-first, in child order: the text of every TextView in the subtree is joined with no
        // separator.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The shown view with exactly this text, or the clickable view holding it. */
    public static View findText(View view, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            // The search walks up from the matching TextView to the first clickable ancestor,
            // stopping below the root view. If none is clickable, the TextView itself is returned.
            while (!v.isClickable() && v.getParent() instanceof View && v.getParent() != view.getRootView()) {
                v = (View) v.getParent();
            }
            return v.isClickable() ? v : view;
        }
        // Depth-first, in child order: the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static EditText findField(View view) {
        // The first EditText found depth-first is returned, or null if there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findField(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
