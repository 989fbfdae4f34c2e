/*
 * Covers the blacklist and privacy screens: blocking authors from their pages, the server-side
 * blacklist switch, removing a blocked author, and a privacy sheet plus the not-listen list. The
 * checks read the server through MemberUserApi with blockingFirst, so they show what was stored
 * and not only what the screens display. Rows and sheet options are found by their exact text with
 * a depth-first search, and the test then walks up to the view that holds the delete button or
 * takes the click. Third-party SDKs are set up before each test because no splash screen runs.
 */
package com.lanlelin.wtch.ui.user.setting.blackuser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.ui.author.AuthorDetailsActivity;
import com.lanlelin.wtch.ui.user.setting.blackuser.config.BlackConfigActivity;
import com.lanlelin.wtch.ui.user.setting.blackuser.list.BlackListActivity;
import com.lanlelin.wtch.ui.user.setting.notlistentohim.NotListenToHimActivity;
import com.lanlelin.wtch.ui.user.setting.privacy.PrivacySettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lanlelin.wtch.Driver.tap;
import static com.lanlelin.wtch.Driver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    @Before
    public void sdks() {
        MyApplication.getInstance().initThirdSdk();
    }

    /**
     * Depth-first over the view tree, with children in index order; the first TextView whose whole
     * text equals the argument is returned, or null when none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop condition also stops at once for a view that is not a ViewGroup, so leaf views
        // are never cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String list(Activity activity) {
        // Joins the texts of the whole window, so a name counts as listed if it appears anywhere
        // on the screen.
        return texts(activity.getWindow().getDecorView());
    }

    /** Blocks an author from the author's page (more → 拉黑). */
    private static void block(int authorId) throws Exception {
        // The author page takes the id through the authorId extra and is settled before the more
        // button is tapped.
        AuthorDetailsActivity author = Robolectric.buildActivity(AuthorDetailsActivity.class,
                new Intent().putExtra("authorId", authorId)).setup().get();
        Driver.settle();
        tap(author.findViewById(R.id.m_more_btn));
        // The more menu is a dialog, so its items are reached through the latest shown dialog and
        // not through the activity.
        Dialog more = ShadowDialog.getLatestDialog();
        tap(more.findViewById(R.id.m_black_item));
        // Blocking finishes only when the server reply produces the success toast, so the test
        // waits for it.
        assertTrue(Driver.until(() -> "拉黑成功".equals(Driver.toast())));
    }

    // The blacklist switch is saved on the server; the list holds the authors blocked from their pages, and a
    // removed one is gone from the list and the server.
    @Test
    public void blacklistSwitchAndList() throws Exception {
        // A generated number gives an account that starts with the switch off and with only the
        // two authors blocked below in its list; the format yields an eleven-digit number with
        // this prefix.
        Driver.loginByCode(String.format("135%08d", (System.nanoTime() / 1000) % 100000000));
        block(1002);
        block(1004);

        BlackConfigActivity config = Robolectric.buildActivity(BlackConfigActivity.class).setup().get();
        Driver.settle();
        Switch on = config.findViewById(R.id.m_switch_item);
        assertFalse(on.isChecked());
        tap(on);
        // The switch value is read back from the server config as the string "true", not as a
        // boolean.
        assertEquals("true", RetrofitApi.getApis(MemberUserApi.class).getConfigValue("blackConfig").blockingFirst()
                .getString("data"));
        BlackConfigActivity reopened = Robolectric.buildActivity(BlackConfigActivity.class).setup().get();
        // A fresh instance loads the switch from the server, hence the wait instead of an
        // immediate read.
        assertTrue(Driver.until(() -> ((Switch) reopened.findViewById(R.id.m_switch_item)).isChecked()));

        BlackListActivity black = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        assertTrue(Driver.until(() -> list(black).contains("阿华") && list(black).contains("老周")));
        // Starts at the text that matched the author's name and climbs parents until one contains
        // a delete button; findViewById also checks the view itself.
        View row = withText(black.getWindow().getDecorView(), "阿华");
        while (row.findViewById(R.id.m_delete_btn) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.m_delete_btn));
        assertTrue(Driver.until(() -> !list(black).contains("阿华")));
        assertTrue(list(black).contains("老周"));
        // A page of 20 is enough to hold both blocked authors.
        String held = RetrofitApi.getApis(MemberUserApi.class).getMyBlackLis(1, 20).blockingFirst().toJSONString();
        assertFalse(held.contains("阿华"));
        assertTrue(held.contains("老周"));
    }

    // A privacy sheet's choice is saved with the other two; the not-listen list drops a removed user.
    @Test
    public void privacyAndNotListenList() throws Exception {
        Driver.login("13800000001", "123456");
        PrivacySettingsActivity privacy = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        Driver.settle();
        tap(privacy.findViewById(R.id.m_who_send_me_item));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View option = withText(sheet.getWindow().getDecorView(), "互关朋友");
        assertNotNull(option);
        // The option's text view may not take clicks itself, so the walk goes up to the first
        // clickable ancestor.
        while (!option.isClickable()) {
            option = (View) option.getParent();
        }
        tap(option);
        assertEquals("保存成功", Driver.toast());
        JSONObject saved = JSON.parseObject(RetrofitApi.getApis(MemberUserApi.class).getConfigValue("privacyConfig")
                .blockingFirst().getString("data"));
        // Choosing this option stores 2 for the messaging setting, while the listening setting
        // saved alongside it stays 0.
        assertEquals(2, saved.getIntValue("sendMsgToMeType"));
        assertEquals(0, saved.getIntValue("listenMyWorkType"));

        tap(privacy.findViewById(R.id.m_no_listen_work_item));
        NotListenToHimActivity notListen = Robolectric.buildActivity(NotListenToHimActivity.class).setup().get();
        assertTrue(Driver.until(() -> list(notListen).contains("路人甲")));
        // findViewById returns the first delete button in the tree, that is the first row's.
        tap(notListen.findViewById(R.id.m_delete_btn));
        assertTrue(Driver.until(() -> !list(notListen).contains("路人甲")));
        // Page 1 of 20 is read from the server to show that the removal was stored there and not
        // only in the list.
        assertFalse(RetrofitApi.getApis(MemberUserApi.class).getMyNoLookList(1, 20).blockingFirst().toJSONString()
                .contains("路人甲"));
    }
}
