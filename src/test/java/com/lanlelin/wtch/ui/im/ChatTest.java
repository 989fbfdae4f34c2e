/*
 * Robolectric tests of the one-to-one chat screens and of the REST IM calls made by the view
 * models. The UI tests log in a preset account and sign in to IM through MsgTest.imLogin. They
 * then drive ChatActivity with send, which types into its EditText and clicks the send button, and
 * check the results in the message manager's history under "c2c_" plus the peer's id. Forwarding
 * goes through ForwardSelectActivity, which the chat starts for a result; pickConversation builds
 * that activity and hands its result back. The view-model test waits on each LiveData<Data> with
 * settled, then splits success replies (value) from error replies (error).
 */
package com.lanlelin.wtch.ui.im;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.ui.author.AuthorDetailsActivity;
import com.lanlelin.wtch.ui.msg.MsgViewModel;
import com.lanlelin.wtch.ui.msg.session.SessionViewModel;
import com.lanlelin.wtch.ui.user.report.ReportActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.forward.ForwardSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import static com.lanlelin.wtch.ui.msg.MsgTest.imLogin;
import static com.lanlelin.wtch.ui.msg.MsgTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    // The author page's "more" sheet opens a one-to-one chat; a message typed and sent is in the IM
    // conversation; an empty one is not sent; the "举报" action opens ReportActivity for the chat.
    @Test
    public void chatWithAuthor() throws Exception {
        Driver.login("13800000001", "123456");
        MyApplication.getInstance().initThirdSdk();
        imLogin("1001");
        AuthorDetailsActivity author = Robolectric.buildActivity(AuthorDetailsActivity.class,
                new Intent().putExtra("authorId", 1004)).setup().get();
        Driver.settle();
        author.findViewById(R.id.m_more_btn).performClick();
        // The "more" sheet is the latest dialog; its talk item starts ChatActivity through the
        // application, so the intent comes from the application's shadow.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_talk_item).performClick();
        Intent started = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        ChatInfo info = (ChatInfo) started.getSerializableExtra("chatInfo");
        assertEquals("1004", info.getId());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        Driver.settle();
        // The history is counted before sending so that the blank send can be shown to add
        // nothing.
        int before = V2TIMManager.getMessageManager().getHistoryMessageList("c2c_1004").size();
        // A whitespace-only message must not be sent: after both sends, the history grows by
        // exactly one.
        send(chat, "  ");
        send(chat, "老周你好");
        List<V2TIMMessage> history = V2TIMManager.getMessageManager().getHistoryMessageList("c2c_1004");
        assertEquals(before + 1, history.size());
        assertEquals("老周你好", history.get(history.size() - 1).getTextElem().getText());

        // The report button is found by the text of the report string resource, so the match
        // follows the app's language.
        button(chat.findViewById(android.R.id.content), chat.getString(R.string.report)).performClick();
        Intent report = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1004, report.getExtras().getInt("srcId"));
        assertEquals("chat", report.getExtras().getString("srcType"));
    }

    // A message long-pressed and forwarded goes to the conversation picked; two picked and forwarded merged
    // into the open chat show there as a chat record, whose tap opens ForwardChatActivity with both messages.
    @Test
    public void forwardAndMergedForward() throws Exception {
        Driver.login("13800000001", "123456");
        MyApplication.getInstance().initThirdSdk();
        imLogin("1001");
        // An incoming message from 1005 creates a conversation with that user, so the forward
        // screen can list it.
        V2TIMManager.getInstance().receiveC2CTextMessage("1005", "你好");
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId("1004");
        info.setChatName("老周");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatInfo", info)).setup().get();
        Driver.settle();
        send(chat, "第一句");
        send(chat, "第二句");
        View root = chat.findViewById(android.R.id.content);

        // A long press opens the message's popup menu, and menu then picks an action from it by
        // title.
        Driver.findText(root, "第一句").performLongClick();
        menu("转发");
        pickConversation(chat, "1005");
        List<V2TIMMessage> to1005 = V2TIMManager.getMessageManager().getHistoryMessageList("c2c_1005");
        assertEquals("第一句", to1005.get(to1005.size() - 1).getTextElem().getText());

        // "多选" starts multi-select with the long-pressed message; tapping the second message adds
        // it, giving two messages to merge.
        Driver.findText(root, "第一句").performLongClick();
        menu("多选");
        Driver.findText(root, "第二句").performClick();
        button(root, "合并转发").performClick();
        pickConversation(chat, "1004");
        // The merged forward appears in the open chat as a chat-record line; tapping it starts
        // ForwardChatActivity.
        Driver.findText(root, "[聊天记录] 1001和1004的聊天记录").performClick();
        ForwardChatActivity record = Robolectric.buildActivity(ForwardChatActivity.class,
                shadowOf(MyApplication.getInstance()).getNextStartedActivity()).setup().get();
        assertTrue(Driver.findText(record.getWindow().getDecorView(), "1001：第一句") != null);
        assertTrue(Driver.findText(record.getWindow().getDecorView(), "1001：第二句") != null);
    }

    private static void menu(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Every item whose title matches is clicked through the listener held by the shadow. If no
        // title matches, nothing happens and no error is raised.
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (title.equals(String.valueOf(popup.getMenu().getItem(i).getTitle()))) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
    }

    /** Picks the conversation on the forward screen that the chat started for a result, and hands the choice back. */
    private static void pickConversation(ChatActivity chat, String title) throws Exception {
        // The forward screen is built from the intent the chat started for a result. After the
        // click, its result code and intent are passed back to the chat, as a real return would
        // do.
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        ForwardSelectActivity select = Robolectric.buildActivity(ForwardSelectActivity.class, started.intent).setup().get();
        Driver.findText(select.getWindow().getDecorView(), title).performClick();
        shadowOf(chat).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Driver.settle();
    }

    // The REST IM calls of the view models: send to a user, to a class, history in order, offline messages,
    // class list; mistakes the backend checks: an empty message, a class the user is not in.
    @Test
    public void restImCalls() throws Exception {
        Driver.login("13800000001", "123456");
        ChatViewModel chat = new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance()).create(ChatViewModel.class);
        // Sending with target type 1 to "1005" must come back with toTypeId 1005.
        assertEquals(1005, value(chat.sendMsg(0, "第一句", 1, "1005")).getIntValue("toTypeId"));
        value(chat.sendMsg(0, "第二句", 1, "1005"));
        // The first entry of the history is "第二句", the later of the two messages, so the list is
        // newest first.
        JSONObject history = value(chat.getHistoryMsg(1, 1005, 1, 1, 0, Integer.MAX_VALUE));
        assertEquals("第二句", history.getJSONArray("list").getJSONObject(0).getString("msg"));
        assertTrue(history.getIntValue("totalCount") >= 2);
        // The backend rejects an empty message, and error returns its text.
        assertEquals("消息不能为空", error(chat.sendMsg(0, "", 1, "1005")));
        assertEquals("周末读书会", value(chat.sendMsg(0, "大家好", 3, "1")).getString("toName"));
        // The backend must reject a send to this target with the error "你不在其中".
        assertEquals("你不在其中", error(chat.sendMsg(0, "大家好", 2, "100002")));

        MsgViewModel msg = new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance()).create(MsgViewModel.class);
        Data<List<JSONObject>> classes = settled(msg.getMyClassList());
        assertEquals("周末读书会", classes.data.get(0).getString("className"));

        SessionViewModel session = new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance()).create(SessionViewModel.class);
        Data<List<JSONObject>> offline = settled(session.offlineChat());
        assertTrue(offline.showSuccess());
    }

    static void send(ChatActivity chat, String text) throws Exception {
        View root = chat.findViewById(android.R.id.content);
        // views comes from MsgTest; every EditText in the chat is set to the text before the send
        // button is clicked.
        for (View v : views(root)) {
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
            }
        }
        button(root, "发送").performClick();
        Driver.settle();
    }

    static View button(View root, String text) {
        // The first Button with exactly this text is returned; if none matches, the test fails
        // with an AssertionError.
        for (View v : views(root)) {
            if (v instanceof Button && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static <T> Data<T> settled(LiveData<Data<T>> live) throws Exception {
        // A LiveData<Data> is settled once it holds a value that is no longer loading, whether
        // that value is a success or an error.
        assertTrue(Driver.until(() -> live.getValue() != null && !live.getValue().showLoading()));
        return live.getValue();
    }

    static JSONObject value(LiveData<Data<JSONObject>> live) throws Exception {
        Data<JSONObject> data = settled(live);
        // The reply's msg is used as the failure message, so a failed call reports the backend's
        // reason.
        assertTrue(data.msg, data.showSuccess());
        return data.data;
    }

    static String error(LiveData<Data<JSONObject>> live) throws Exception {
        Data<JSONObject> data = settled(live);
        // An error reply is required, and its msg is returned for the caller to compare.
        assertTrue(data.showError());
        return data.msg;
    }
}
