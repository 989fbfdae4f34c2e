/*
 * Checks the 我的 area against the backend. Each test logs in a new user, publishes works through
 * publish, then opens a screen and waits for the expected texts. The profile tab is hosted on its
 * own through userTab, and its library labels join a name with a count. Rows are acted on by
 * walking up from their title to the row's action button. Follows are made through the API before
 * the follow and fan lists are opened.
 */
package com.lanlelin.wtch.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.ui.user.fan.FanListActivity;
import com.lanlelin.wtch.ui.user.work.privateWorkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.lanlelin.wtch.Driver.findText;
import static com.lanlelin.wtch.Driver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// A tall screen, so that the work lists under the profile header show their rows.
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /** Publishes a work of the logged-in user through the app's API, as the upload screen does. */
    public static int publish(String title, int status, int privateFlag) throws Exception {
        // Status and privateFlag decide where a work shows: in these tests, status 1 lists under
        // 作品库, status 2 under 成品库, and privateFlag 1 only in the private list.
        JSONObject work = new JSONObject();
        work.put("title", title);
        work.put("workTypeId", 1);
        work.put("status", status);
        work.put("privateFlag", privateFlag);
        work.put("voiceUrl", Driver.backendUrl() + "files/v5.mp3");
        JSONObject reply = RetrofitApi.getApis(MisContents.class).misContentsRelease(work).blockingFirst();
        // The reply text is the failure message, so a refused release shows why.
        assertEquals(reply.toString(), 0, reply.getIntValue("code"));
        // Returns the new work's id from the reply's data.
        return reply.getJSONObject("data").getIntValue("id");
    }

    /** The action button of the row showing this title. */
    private static View handleOf(View root, String title) {
        // Starts from the view holding the title and climbs its parents until one contains the
        // button; if none does, the climb goes past the top view and the cast throws.
        View row = findText(root, title);
        while (row.findViewById(R.id.m_handle_item) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.m_handle_item);
    }

    /** The 我的 tab (MainActivity's page 4), shown on its own. */
    private AppCompatActivity userTab() throws Exception {
        // A bare activity holds UserFragment alone, outside MainActivity's pager.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserFragment.newInstance()).commitNow();
        Driver.settle();
        return host;
    }

    // My profile header, the certification label and the three libraries with their counts and rows.
    @Test
    public void profileAndLibraries() throws Exception {
        User me = Driver.loginNew();
        publish("晨歌", 1, 0);
        publish("夜歌", 1, 0);
        publish("半成品", 2, 0);
        View root = userTab().getWindow().getDecorView();
        // 作品库2 appears once both status-1 works are loaded, so it marks the tab as ready.
        assertTrue(until(() -> findText(root, "作品库2") != null));
        assertNotNull(findText(root, me.getNickName()));
        assertNotNull(findText(root, "点击认证"));
        assertNotNull(findText(root, "成品库1"));
        assertNotNull(findText(root, "工程库0"));
        assertNotNull(findText(root, "晨歌"));
        assertNotNull(findText(root, "夜歌"));
        assertNotNull(findText(root, "半成品"));
        // Away to the last library and back: the first keeps its rows.
        ((ViewPager) root.findViewById(R.id.m_page)).setCurrentItem(2, false);
        Driver.settle();
        Driver.clickText(root, "作品库2");
        Driver.settle();
        assertNotNull(findText(root, "晨歌"));
    }

    // A work of 作品库 offers 查看/下架/删除; 下架 moves it to 成品库, 删除 removes it.
    @Test
    public void manageAWork() throws Exception {
        Driver.loginNew();
        publish("要下架的", 1, 0);
        publish("要删除的", 1, 0);
        AppCompatActivity main = userTab();
        View root = main.getWindow().getDecorView();
        assertTrue(until(() -> findText(root, "作品库2") != null));
        handleOf(root, "要下架的").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sheetRoot = sheet.getWindow().getDecorView();
        assertNotNull(findText(sheetRoot, "查看"));
        // A listed work is offered 下架 but not 上架.
        assertNull(findText(sheetRoot, "上架"));
        Driver.clickText(sheetRoot, "下架");
        // Both counts change together: one work left 作品库 and arrived in 成品库.
        assertTrue(until(() -> findText(root, "作品库1") != null && findText(root, "成品库1") != null));
        assertEquals("操作成功", Driver.toast());

        handleOf(root, "要删除的").performClick();
        Driver.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertTrue(until(() -> findText(root, "作品库0") != null));
        assertNull(findText(root, "要删除的"));
    }

    // My private works only; their rows have no action sheet.
    @Test
    public void privateWorks() throws Exception {
        Driver.loginNew();
        publish("公开的", 1, 0);
        publish("私密的", 1, 1);
        privateWorkActivity activity = Robolectric.buildActivity(privateWorkActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(until(() -> findText(root, "私密的") != null));
        assertNull(findText(root, "公开的"));
        Dialog before = ShadowDialog.getLatestDialog();
        // Only the private work is listed, so this finds its button; the latest dialog staying the
        // same shows that no sheet opened.
        root.findViewById(R.id.m_handle_item).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    // The people I follow (two authors), and my fans (none yet).
    @Test
    public void fansAndFollows() throws Exception {
        Driver.loginNew();
        // Follows two authors through the API; the list below shows them as 阿华 and 老周.
        for (int author : new int[]{1002, 1004}) {
            JSONObject follow = new JSONObject();
            follow.put("srcUserId", author);
            RetrofitApi.getApis(MemberUserApi.class).memberFollow(follow).blockingFirst();
        }
        // sourceType 1 opens the follow list (titled 我关注的), and sourceType 0 opens the fan list
        // (我的粉丝).
        Intent follows = new Intent().putExtra("sourceType", 1);
        FanListActivity list = Robolectric.buildActivity(FanListActivity.class, follows).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(until(() -> findText(root, "阿华") != null && findText(root, "老周") != null));
        assertNotNull(findText(root, "我关注的"));

        FanListActivity fans = Robolectric.buildActivity(FanListActivity.class,
                new Intent().putExtra("sourceType", 0)).setup().get();
        View fansRoot = fans.getWindow().getDecorView();
        // A new user has no fans, so the empty-state text is shown.
        assertTrue(until(() -> findText(fansRoot, "暂无粉丝关注~") != null));
        assertNotNull(findText(fansRoot, "我的粉丝"));
    }
}
