/*
 * Drives AuthorDetailsActivity against real backend calls. One test opens an author's page with no
 * signed-in user and expects the nickname to appear. The other has one fresh account publish works
 * and a second fresh account view that author. It checks the work count and titles, follows the
 * author and confirms the follow list through the API, then blocks the author twice through the
 * more sheet. The second block must bring exactly one refusal toast. moreDialog finds the sheet
 * among dialogs that loading indicators also open.
 */
package com.lanlelin.wtch.ui.author;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.ui.user.UserTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.lanlelin.wtch.Driver.findText;
import static com.lanlelin.wtch.Driver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A tall screen, so that the work list under the author's header shows its rows.
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner.class)
public class AuthorDetailsTest {

    /** The author's more sheet shown last (loading dialogs come and go around it). */
    private static Dialog moreDialog() {
        // Shown dialogs are listed in the order they appeared, so scanning from the end returns
        // the newest sheet that is still showing and contains the block item.
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(R.id.m_black_item) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no more sheet shown");
    }

    // With no one signed in (a page re-created after the process ended), the author's page still opens.
    @Test
    public void authorPageWithoutUser() throws Exception {
        User author = Driver.loginNew();
        // Clearing the cached user imitates a process restart while the backend session is still
        // in place.
        App.sLastLoginUser = null;
        AuthorDetailsActivity page = Robolectric.buildActivity(AuthorDetailsActivity.class,
                new Intent().putExtra("authorId", (int) author.getUserId())).setup().get();
        Driver.settle();
        assertNotNull(findText(page.getWindow().getDecorView(), author.getNickName()));
    }

    // An author's page with their public works; follow; block, and a second block is refused once.
    @Test
    public void authorPageFollowAndBlock() throws Exception {
        // The first fresh account is the author; the second loginNew below switches to a different
        // viewer.
        User author = Driver.loginNew();
        UserTest.publish("作者的歌一", 1, 0);
        UserTest.publish("作者的歌二", 1, 0);
        // This work is published with last argument 1 and must not be listed, while the two with 0
        // are, which gives the label 作品2.
        UserTest.publish("作者的私密", 1, 1);
        Driver.loginNew();
        AuthorDetailsActivity page = Robolectric.buildActivity(AuthorDetailsActivity.class,
                new Intent().putExtra("authorId", (int) author.getUserId())).setup().get();
        View root = page.getWindow().getDecorView();
        // Waits for both the count label and a row title, because the work list fills in after the
        // header.
        assertTrue(until(() -> findText(root, "作品2") != null && findText(root, "作者的歌二") != null));
        assertNotNull(findText(root, author.getNickName()));
        assertNotNull(findText(root, "作者的歌一"));
        assertNull(findText(root, "作者的私密"));

        Driver.clickText(root, "关注");
        // Checks the server's follow list, not the button, for the author's userId in its JSON
        // text.
        assertTrue(until(() -> RetrofitApi.getApis(MemberUserApi.class).getMyFollowList(1, 20).blockingFirst()
                .getJSONObject("data").getJSONArray("list").toString().contains("\"userId\":" + author.getUserId())));

        root.findViewById(R.id.m_more_btn).performClick();
        moreDialog().findViewById(R.id.m_black_item).performClick();
        assertTrue(until(() -> "拉黑成功".equals(Driver.toast())));
        JSONObject black = RetrofitApi.getApis(MemberUserApi.class).getMyBlackLis(1, 20).blockingFirst();
        assertTrue(black.toString(), black.getJSONObject("data").getJSONArray("list").toString()
                .contains("\"userId\":" + author.getUserId()));

        root.findViewById(R.id.m_more_btn).performClick();
        moreDialog().findViewById(R.id.m_black_item).performClick();
        // Counts toasts before the second block so that, after the refusal and a settle, exactly
        // one new toast must have appeared.
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        assertTrue(until(() -> "已在黑名单中".equals(Driver.toast())));
        Driver.settle();
        assertEquals(toasts + 1, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
    }
}
