/*
 * Exercises the user settings hub and the screens it leads to: the real-name status and cache-size
 * rows, clearing the cache, the About link, the real-name record and form, logout, and three
 * switches that are kept on the device. Every screen is built with Robolectric and then settled
 * through the Driver helpers, and each test logs in first, because the rows depend on the current
 * user. Results of activities started for a result are handed back with receiveResult, so the
 * hub's return handling runs without a real back stack. The device-side switches are checked by
 * toggling them, reading the stored cache key directly, and then building a second instance of the
 * screen.
 */
package com.lanlelin.wtch.ui.user.setting;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.ui.base.WebViewActivity;
import com.lanlelin.wtch.ui.login.LoginActivity;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.ui.user.setting.accountsafe.AccountSafectivity;
import com.lanlelin.wtch.ui.user.setting.certified.CertifiedActivity;
import com.lanlelin.wtch.ui.user.setting.realnamecertification.RealNameAuthenticationActivity;
import com.lanlelin.wtch.ui.user.setting.scorestyle.ScoreStyleActivity;
import com.lanlelin.wtch.ui.user.setting.soundconfig.SoundConfigActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {

    /**
     * Builds the hub through its whole lifecycle and settles it, so rows filled in after network
     * replies already show their text when the caller reads them.
     */
    private UserSettingActivity open() throws Exception {
        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        Driver.settle();
        return activity;
    }

    /** Taps a view and lets the work settle (ButterKnife's click debounce is released on the main looper). */
    static void tap(android.view.View view) throws Exception {
        // performClick runs the click listener synchronously; the settle afterwards lets queued
        // main-looper work run before the caller asserts.
        view.performClick();
        Driver.settle();
    }

    private String text(UserSettingActivity activity, int id) {
        // Assumes the view with this id is a TextView; any other type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The hub shows the real-name status and the cache size; clearing reports what it removed; About opens
    // the web page.
    @Test
    public void hubShowsStatusAndClearsCache() throws Exception {
        Driver.login("13800000001", "123456");
        UserSettingActivity activity = open();
        // The first instance is only needed for getCacheDir; the file goes into that directory.
        File cache = new File(activity.getCacheDir(), "k1-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cache)) {
            // 4096 zero bytes is enough for the size row to read something other than "0K".
            out.write(new byte[4096]);
        }
        // The hub is reopened so that the size row is worked out again with the new file present.
        activity = open();
        assertEquals("已认证", text(activity, R.id.m_status_item));
        assertFalse("0K".equals(text(activity, R.id.m_cache_size_item)));

        tap(activity.findViewById(R.id.m_clear_item));
        // The toast is passed as the failure message so a mismatch shows the actual text; the
        // pattern needs a number of digits and dots followed by "KB".
        assertTrue(Driver.toast(), Driver.toast().matches("共清理了[0-9.]+KB缓存"));
        assertFalse(cache.exists());
        // After clearing, the same row must read "0K" again without reopening the screen.
        assertEquals("0K", text(activity, R.id.m_cache_size_item));

        tap(activity.findViewById(R.id.m_about_item));
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("http://site.example/web/index.html#/contact",
                about.getExtras().getCharSequence("BASE_WEB_URL").toString());
    }

    // Status 0 opens the certified record, which masks the ID number (check letter X too), and returning from it
    // (request 1001) fetches the status again; a new user (40009) gets the form.
    @Test
    public void realNameRowFollowsStatus() throws Exception {
        Driver.login("13800000001", "123456");
        UserSettingActivity activity = open();
        tap(activity.findViewById(R.id.m_true_name_item));
        // The record screen is started for a result, so it is read from the for-result queue;
        // getNextStartedActivity would not return it.
        Intent certified = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CertifiedActivity.class.getName(), certified.getComponent().getClassName());
        // The full ID number, ending in the check letter X, travels in the "model" extra; masking
        // happens only on the record screen.
        assertTrue(certified.getStringExtra("model").contains("11010519491231002X"));
        CertifiedActivity record = Robolectric.buildActivity(CertifiedActivity.class, certified).setup().get();
        assertTrue(Driver.texts(record.getWindow().getDecorView()).contains("1101****002X"));

        ((TextView) activity.findViewById(R.id.m_status_item)).setText("");
        // Result code 0 is Activity.RESULT_CANCELED, so a plain back-out from the record is enough
        // to trigger the re-fetch.
        shadowOf(activity).receiveResult(certified, 0, null);
        assertTrue(Driver.until(() -> "已认证".equals(text(activity, R.id.m_status_item))));

        Driver.loginByCode("13700001101");
        UserSettingActivity fresh = open();
        // The user logged in by code here has no real-name record, so the row shows the
        // not-certified label and the tap opens the application form instead of the record.
        assertEquals("未认证", text(fresh, R.id.m_status_item));
        tap(fresh.findViewById(R.id.m_true_name_item));
        assertEquals(RealNameAuthenticationActivity.class.getName(),
                shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
    }

    // Logging out forgets the user, closes the screens under the settings (the main screen among them) and
    // opens the login screen; the next account's main screen shows its own works and conversations.
    @Test
    public void logoutReturnsToLogin() throws Exception {
        Driver.login("13800000001", "123456");
        // The third-party SDKs are set up here because no splash screen runs; the main screen and
        // the message injection below rely on them.
        MyApplication.getInstance().initThirdSdk();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A message for the first account arrives before logout, so the last check can show that
        // it does not leak into the next account's conversation list.
        V2TIMManager.getInstance().receiveC2CTextMessage("1003", "给林间的话");
        UserSettingActivity activity = open();
        tap(activity.findViewById(R.id.m_login_out_item));
        assertNull(App.sLastLoginUser);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The main screen was never closed by the test, so its finishing shows that logout closed
        // the screens under the settings.
        assertTrue(main.isFinishing());

        Driver.loginByCode("13800000002");
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Driver.settle();
        // The second account gets its own message, which must be the one that shows up in its
        // conversation list.
        V2TIMManager.getInstance().receiveC2CTextMessage("1004", "给阿华的话");
        tap(next.findViewById(R.id.nav_user));
        // The profile page loads asynchronously, so the test waits for the expected work title
        // before checking that the other title is absent.
        assertTrue(Driver.until(() -> Driver.texts(next.findViewById(R.id.view_pager)).contains("晚风")));
        assertFalse(Driver.texts(next.findViewById(R.id.view_pager)).contains("私密日记"));
        tap(next.findViewById(R.id.nav_msg));
        String conversations = Driver.texts(next.findViewById(R.id.conversation_layout));
        assertTrue(conversations, conversations.contains("给阿华的话") && !conversations.contains("给林间的话"));
    }

    // The keep-login switch, the visualizer style and the sound switches are stored on the device and
    // shown again when the screens reopen.
    @Test
    public void localSwitchesAreKept() throws Exception {
        Driver.login("13800000001", "123456");
        AccountSafectivity safe = Robolectric.buildActivity(AccountSafectivity.class).setup().get();
        Switch keep = safe.findViewById(R.id.s_save_login_info_item);
        // The starting state is read rather than assumed, so the test holds whichever way the
        // switch was last left on the device.
        boolean before = keep.isChecked();
        tap(keep);
        // The key is read straight from CacheDiskStaticUtils, which shows the tap stored the new
        // value on disk and not just in the view.
        assertEquals(!before, CacheDiskStaticUtils.getSerializable("SAVEACCOUNTFLAG"));
        // A second instance reads the switch from storage, which proves the stored value is the
        // one shown on reopen.
        Switch again = Robolectric.buildActivity(AccountSafectivity.class).setup().get()
                .findViewById(R.id.s_save_login_info_item);
        assertEquals(!before, again.isChecked());

        ScoreStyleActivity style = Robolectric.buildActivity(ScoreStyleActivity.class).setup().get();
        tap(style.findViewById(R.id.m_style2_item));
        // The literal 2 is boxed to Integer for assertEquals(Object, Object), so the stored value
        // must be an Integer 2; a Long or a String "2" would fail.
        assertEquals(2, CacheDiskStaticUtils.getSerializable("SCORESTYLE"));

        SoundConfigActivity sound = Robolectric.buildActivity(SoundConfigActivity.class).setup().get();
        Switch low = sound.findViewById(R.id.m_default_low_item);
        boolean lowBefore = low.isChecked();
        tap(low);
        assertEquals(!lowBefore, CacheDiskStaticUtils.getSerializable("DEFAULTLOWFLAG"));
        SoundConfigActivity reopened = Robolectric.buildActivity(SoundConfigActivity.class).setup().get();
        assertEquals(!lowBefore, ((Switch) reopened.findViewById(R.id.m_default_low_item)).isChecked());
    }
}
