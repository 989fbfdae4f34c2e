/*
 * Robolectric tests for the message tab. messages() hosts MsgFragment in a bare AppCompatActivity
 * after starting the SDKs and signing the IM in as the logged-in user, so each test must log in
 * through Driver first. tab() switches pages by clicking a label under m_btn. visibleTexts() and
 * rowWith() read only the pager's current page. follows() asks the backend directly over HTTP,
 * using the login token.
 */
package com.lanlelin.wtch.ui.msg;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.ui.home.audio.AudioActivity;
import com.lanlelin.wtch.ui.im.ChatActivity;
import androidx.appcompat.app.AppCompatActivity;
import com.lanlelin.wtch.view.MyFollowView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MsgTest {

    // Page 0 lists the IM conversations (another user's message and the user's own), opens a chat from a row,
    // and shows the error state when the IM answers with an error (rechecked when the page is shown again).
    @Test
    public void conversationList() throws Exception {
        // The empty text checked below depends on this mobile's account having no conversations
        // yet.
        Driver.loginByCode("13900009201");
        String me = String.valueOf(App.getUserId());
        AppCompatActivity main = messages();
        assertTrue(visibleTexts(main).contains("暂无内容～"));

        // two other users write from their devices; the page is opened again
        V2TIMManager.getInstance().receiveC2CTextMessage("1002", "你好，我是阿华");
        V2TIMManager.getInstance().receiveC2CTextMessage("1003", "周末一起读书");
        main = messages();
        List<String> texts = visibleTexts(main);
        // A row's text has the form "sender (unread count)\nlast message".
        assertTrue(texts.toString(), texts.contains("1003 (1)\n周末一起读书"));
        assertTrue(texts.toString(), texts.contains("1002 (1)\n你好，我是阿华"));
        assertTrue(!texts.contains("暂无内容～"));

        rowWith(main, "1003 (1)\n周末一起读书").performClick();
        // The row starts ChatActivity through the application, so the started intent is read from
        // MyApplication's shadow rather than from the host.
        Intent chat = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1003", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        // the IM session ends (the stand-in has no server to end it); the page is shown again
        ReflectionHelpers.setField(V2TIMManager.getInstance(), "loginUser", null);
        tab(main, "评论");
        tab(main, "私信");
        assertTrue(visibleTexts(main).contains("加载失败，点击重试"));
        // Signs the IM back in as the same user.
        imLogin(me);
    }

    // The comment, like, fan and system pages of a user with notices, and their row actions.
    @Test
    public void noticesAndRowActions() throws Exception {
        Driver.login("13800000001", "123456");
        AppCompatActivity main = messages();
        tab(main, "评论");
        List<String> comments = visibleTexts(main);
        assertTrue(comments.toString(), comments.contains("阿华") && comments.contains("我的第一首歌"));
        rowWith(main, "我的第一首歌").performClick();
        // A comment row opens AudioActivity for work 5.
        assertWork(5);

        tab(main, "点赞");
        List<String> likes = visibleTexts(main);
        assertTrue(likes.toString(), likes.contains("阿华") && likes.contains("小雨"));
        rowWith(main, "小雨").performClick();
        assertWork(5);

        tab(main, "粉丝");
        List<String> fans = visibleTexts(main);
        assertTrue(fans.toString(), fans.contains("阿华") && fans.contains("小雨"));
        View followBack = null;
        // Keeps the last MyFollowView found in the row.
        for (View v : views(rowWith(main, "小雨"))) {
            followBack = v instanceof MyFollowView ? v : followBack;
        }
        assertNotNull(followBack);
        // The follow state is read from the backend before and after the click, so the test holds
        // whichever state the account starts in.
        boolean before = follows(1003);
        followBack.performClick();
        Driver.settle();
        assertEquals(!before, follows(1003));

        tab(main, "系统");
        assertTrue(visibleTexts(main).contains("发布你的第一个作品，让更多人听见你的声音。"));
    }

    // A new user sees each page's empty text.
    @Test
    public void emptyNotices() throws Exception {
        Driver.loginByCode("13900009202");
        AppCompatActivity main = messages();
        String[][] pages = {{"评论", "暂无评论~"}, {"点赞", "暂无点赞记录~"}, {"粉丝", "暂无粉丝关注~"}, {"系统", "暂无系统消息~"}};
        for (String[] page : pages) {
            tab(main, page[0]);
            // The 系统 page is still opened, but its empty text is not asserted.
            if (!page[0].equals("系统")) {
                assertTrue(page[1], visibleTexts(main).contains(page[1]));
            }
        }
    }

    /** The message tab as MainActivity shows it, with the IM signed in as MainActivity does. */
    static AppCompatActivity messages() throws Exception {
        MyApplication.getInstance().initThirdSdk();
        imLogin(String.valueOf(App.getUserId()));
        // The theme is set on the built activity before setup() creates its views, because
        // AppCompat views need an AppCompat theme.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // commitNow adds the fragment at once, so its views exist before settle() lets its loads
        // finish.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, MsgFragment.newInstance()).commitNow();
        Driver.settle();
        return host.get();
    }

    static void tab(AppCompatActivity main, String name) throws Exception {
        // Every TextView under m_btn whose text equals the name is clicked; with no match nothing
        // is clicked, but settle() still runs.
        for (View v : views(main.findViewById(R.id.m_btn))) {
            if (v instanceof TextView && name.equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        Driver.settle();
    }

    static void assertWork(int id) {
        Intent intent = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), intent.getComponent().getClassName());
        // The work id is read from "id", falling back to "srcId" when "id" is absent.
        assertEquals(id, intent.getExtras().getInt("id", intent.getExtras().getInt("srcId")));
    }

    /**
     * Ignores both outcomes, so imLogin() neither waits for nor reports the result.
     */
    static final V2TIMCallback NO_CALLBACK = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    public static void imLogin(String user) {
        // The user signature is passed as an empty string.
        V2TIMManager.getInstance().login(user, "", NO_CALLBACK);
    }

    static boolean follows(int userId) throws Exception {
        Request request = new Request.Builder().url(Driver.backend().url() + "api/v1/app/memberUser/isFollow?anchorUserId=" + userId)
                .header("token", App.sLastLoginUser.getToken()).build();
        // getBooleanValue returns false when "data" is missing.
        JSONObject reply = JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        return reply.getBooleanValue("data");
    }

    /** The shown texts of the current message page (the visible one of the pager). */
    static List<String> visibleTexts(AppCompatActivity main) {
        ViewGroup pager = main.findViewById(R.id.m_page);
        List<String> texts = new ArrayList<>();
        for (View v : views(currentPage(pager))) {
            // isShown() drops hidden views, such as an empty-state text while rows are listed.
            if (v instanceof TextView && v.isShown()) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    static View currentPage(ViewGroup pager) {
        // The adapter is asked for the item at the current index, and that page's root view is
        // returned.
        int index = ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem();
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment)
                ((androidx.viewpager.widget.ViewPager) pager).getAdapter().instantiateItem(pager, index);
        return page.getView();
    }

    /** The list row (RecyclerView child) that shows the text. */
    static View rowWith(AppCompatActivity main, String text) {
        for (View v : views(currentPage(main.findViewById(R.id.m_page)))) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                View row = v;
                // Climbs parents until the view is a direct child of a RecyclerView; this assumes
                // the text sits inside a list.
                while (!(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        // Reached when no TextView on the current page has exactly this text.
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first pre-order, root first; for example, a group with two leaf children gives three
     * views.
     */
    public static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }
}
