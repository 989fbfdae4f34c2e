/*
 * Covers the search entry screen and the three-tab result screen against the backend's seed data.
 * The entry screen keeps a keyword history on disk, which @Before clears so every test starts with
 * none. enter and click return the keyword of the SearchListActivity their action started, taken
 * from Robolectric's queue of started intents. The result screen is built straight from a keyword
 * extra, and list fetches a tab's RecyclerView through the pager's adapter. hotCount and following
 * read the backend directly through the app's Retrofit interfaces to check side effects the
 * screens cause.
 */
package com.lanlelin.wtch.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.ui.author.AuthorDetailsActivity;
import com.lanlelin.wtch.ui.home.audio.AudioActivity;
import com.lanlelin.wtch.ui.home.live.LiveDetailActivity;
import com.lanlelin.wtch.view.MyFollowView;
import com.lanlelin.wtch.view.MyTabSegment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void login() throws Exception {
        // Each test logs in and starts the SDKs itself; removing the history key keeps an earlier
        // test's history from showing.
        Driver.login("13800000001", "123456");
        MyApplication.getInstance().initThirdSdk();
        CacheDiskStaticUtils.remove("search_history_list");
    }

    // Hot words from misContents/getkeys; an empty query is ignored; a typed query is kept in the history (newest
    // first, a reused one counts up and moves to the front) and opens SearchListActivity; a hot word only opens it.
    @Test
    public void searchEntryKeepsHistoryAndShowsHotWords() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.m_recommmend_list);
        // Hot words come from the backend, so the list is polled until a known word shows; the
        // history panel stays hidden while the history is empty.
        assertTrue(Driver.until(() -> Driver.shownTexts(hot).contains("夜曲")));
        assertEquals(View.GONE, activity.findViewById(R.id.m_history_panel).getVisibility());

        // An empty query starts nothing, so opened() returns null.
        assertNull(enter(activity, ""));
        assertEquals("夜", enter(activity, "夜"));
        assertEquals("晚风", enter(activity, "晚风"));
        RecyclerView history = activity.findViewById(R.id.m_history_list);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_history_panel).getVisibility());
        // Newest first: 晚风 was entered after 夜.
        assertEquals(Arrays.asList("晚风", "夜"), Driver.shownTexts(history));

        // Row 1 is 夜; using it again moves it to the front and raises its count, which the reread
        // screen shows as 2.
        assertEquals("夜", click(activity, history, 1));
        assertEquals(Arrays.asList("夜", "晚风"), Driver.shownTexts(history));
        // A hot word opens the results but leaves the history as it was.
        assertEquals("三体", click(activity, hot, Driver.shownTexts(hot).indexOf("三体")));
        assertEquals(Arrays.asList("夜", "晚风"), Driver.shownTexts(history));

        // the history is read back from disk by the next search screen
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Driver.settle();
        RecyclerView kept = again.findViewById(R.id.m_history_list);
        assertEquals(Arrays.asList("夜", "晚风"), Driver.shownTexts(kept));
        assertEquals(2, ((KeywordAdapter) kept.getAdapter()).getItem(0).getCount());
    }

    // The history holds at most 9 keywords; the oldest goes.
    @Test
    public void historyKeepsNineNewestKeywords() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Driver.settle();
        // Ten keywords go in; 词1, the oldest, is dropped, leaving nine newest first, both on
        // screen and when read back by a new screen.
        for (int i = 1; i <= 10; i++) {
            enter(activity, "词" + i);
        }
        List<String> expected = Arrays.asList("词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2");
        assertEquals(expected, Driver.shownTexts(activity.findViewById(R.id.m_history_list)));
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Driver.settle();
        assertEquals(expected, Driver.shownTexts(again.findViewById(R.id.m_history_list)));
    }

    // The result screen's tabs 音频/直播/用户 (MyTabSegment); works whose title, remark or author matches; a
    // row opens AudioActivity; a search counts for the hot words.
    @Test
    public void searchFindsWorksAndOpensThem() throws Exception {
        SearchListActivity activity = results("晚风");
        MyTabSegment tabs = activity.findViewById(R.id.m_tabbar);
        // Three tabs, with 音频 first and 用户 last; selecting tab 1 must move the pager to page 1.
        assertEquals(3, tabs.getTabCount());
        assertEquals("音频", tabs.getTabAt(0).getText().toString());
        assertEquals("用户", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.m_pager)).getCurrentItem());

        RecyclerView works = list(activity, 0);
        assertTrue(Driver.until(() -> Driver.shownTexts(works).contains("晚风")));
        // Earlier started intents are cleared so that the next one read is the row's.
        shadowOf(activity).clearNextStartedActivities();
        works.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The row opens AudioActivity, with the work's id passed as the int extra "id".
        assertEquals(AudioActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("id", 0));

        // A search by the author's name lists that author's works and leaves out 晚风.
        SearchListActivity byAuthor = results("老周");
        RecyclerView authorWorks = list(byAuthor, 0);
        assertTrue(Driver.until(() -> Driver.shownTexts(authorWorks).contains("老周说相声")));
        assertTrue(Driver.shownTexts(authorWorks).contains("城市夜话 第12期"));
        assertFalse(Driver.shownTexts(authorWorks).contains("晚风"));

        // one search counts once for the hot words, though two tabs load
        int before = hotCount("夜曲");
        // The count is read before this results screen opens and again after its list shows, so
        // the difference is due to this one search.
        RecyclerView songs = list(results("夜曲"), 0);
        assertTrue(Driver.until(() -> Driver.shownTexts(songs).contains("夜曲（翻唱）")));
        assertEquals(before + 1, hotCount("夜曲"));
    }

    /**
     * Returns a hot word's count from misContents/getkeys, blocking on the first response; an
     * unknown word fails the test rather than returning 0.
     */
    private static int hotCount(String keyword) {
        JSONArray keys = RetrofitApi.getApis(MisContents.class).getkeys().blockingFirst().getJSONArray("data");
        for (int i = 0; i < keys.size(); i++) {
            if (keyword.equals(keys.getJSONObject(i).getString("title"))) {
                return keys.getJSONObject(i).getIntValue("count");
            }
        }
        throw new AssertionError("no hot word " + keyword);
    }

    // Nothing found shows "未搜索到任何数据~" on each tab.
    @Test
    public void searchWithoutMatchShowsEmptyText() throws Exception {
        SearchListActivity activity = results("无此内容");
        for (int tab = 0; tab < 3; tab++) {
            ((ViewPager) activity.findViewById(R.id.m_pager)).setCurrentItem(tab, false);
            RecyclerView list = list(activity, tab);
            assertTrue("tab " + tab, Driver.until(() -> Driver.shownTexts(list).contains("未搜索到任何数据~")));
        }
    }

    // Live rooms whose title matches; ended rooms are left out; a row opens LiveDetailActivity with the room.
    @Test
    public void searchFindsLiveRoomsAndOpensThem() throws Exception {
        SearchListActivity activity = results("歌房");
        // Tab 1 holds live rooms; its first row opens LiveDetailActivity with the room passed as a
        // JSON string in the extra "data".
        RecyclerView rooms = list(activity, 1);
        assertTrue(Driver.until(() -> Driver.shownTexts(rooms).contains("阿华的深夜歌房")));
        shadowOf(activity).clearNextStartedActivities();
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(100001, JSONObject.parseObject(started.getStringExtra("data")).getIntValue("roomId"));

        // The 读书会 room is expected to have ended, so the live tab shows the empty text.
        SearchListActivity ended = results("读书会");
        RecyclerView none = list(ended, 1);
        assertTrue(Driver.until(() -> Driver.shownTexts(none).contains("未搜索到任何数据~")));
    }

    // Users whose name matches, with their fans; a row opens the author's page; the row's button follows and
    // unfollows.
    @Test
    public void searchFindsUsersAndFollowsThem() throws Exception {
        SearchListActivity activity = results("小雨");
        ((ViewPager) activity.findViewById(R.id.m_pager)).setCurrentItem(2, false);
        RecyclerView users = list(activity, 2);
        assertTrue(Driver.until(() -> Driver.shownTexts(users).contains("音频号：小雨")));
        // Each user row shows a fans line; the list's texts go into the failure message.
        assertTrue(Driver.shownTexts(users).toString(), Driver.shownTexts(users).stream().anyMatch(t -> t.startsWith("粉丝：")));

        View row = users.findViewHolderForAdapterPosition(0).itemView;
        shadowOf(activity).clearNextStartedActivities();
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1003, started.getIntExtra("authorId", 0));

        // The follow state is read from the backend before and after each tap, so the test holds
        // whether or not the user already follows; two taps must bring it back to where it
        // started.
        boolean before = following(1003);
        MyFollowView follow = find(row, MyFollowView.class);
        follow.performClick();
        assertTrue(Driver.until(() -> following(1003) != before));
        follow.performClick();
        assertTrue(Driver.until(() -> following(1003) == before));
    }

    /**
     * Asks the backend whether the logged-in user follows userId, blocking on the first response.
     */
    private static boolean following(int userId) {
        return RetrofitApi.getApis(MemberUserApi.class).isFollow(userId).blockingFirst().getBooleanValue("data");
    }

    /** Types into the search field and presses the keyboard's search key; the keyword of the results opened, or null. */
    private static String enter(SearchActivity activity, String text) throws Exception {
        EditText input = activity.findViewById(R.id.m_input);
        input.setText(text);
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Driver.settle();
        return opened(activity);
    }

    /**
     * Taps a row of either list and returns the keyword of the results screen it opened, or null.
     */
    private static String click(SearchActivity activity, RecyclerView list, int position) throws Exception {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Driver.settle();
        return opened(activity);
    }

    /**
     * Takes the next started intent from the queue: null means nothing opened; anything else must
     * be SearchListActivity, and its keyword extra is returned.
     */
    private static String opened(android.app.Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertEquals(SearchListActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("keyword");
    }

    /**
     * Builds the results screen from a keyword extra, as the entry screen would start it, and
     * settles so the first loads begin.
     */
    private static SearchListActivity results(String keyword) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("keyword", keyword);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class).putExtras(extras);
        SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
        Driver.settle();
        return activity;
    }

    /**
     * Settles first, then takes the tab's fragment from the adapter's instantiateItem and returns
     * that fragment's m_list RecyclerView.
     */
    private static RecyclerView list(SearchListActivity activity, int tab) throws Exception {
        Driver.settle();
        ViewPager pager = activity.findViewById(R.id.m_pager);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return fragment.getView().findViewById(R.id.m_list);
    }

    /**
     * Depth-first search for the first view of the given type, starting with the view itself; null
     * if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
