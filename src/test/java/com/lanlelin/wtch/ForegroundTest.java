/*
 * Drives one signed-in session through foreground and background changes under Robolectric. It
 * logs in through Driver and gets the home feed's recommended audio card playing. It then moves
 * MainActivity and a LiveActivity through their lifecycles by hand, checking that playback pauses
 * under the live room and resumes after it. In the background, incoming IM messages must raise the
 * launcher badge that Launcher records, without posting a notification; in the foreground, after a
 * rotation and after re-creation from saved state, they must leave the badge alone.
 */
package com.lanlelin.wtch;

import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanlelin.wtch.ui.home.HomeFragment;
import com.lanlelin.wtch.ui.home.audio.AudioView1;
import com.lanlelin.wtch.ui.home.live.LiveActivity;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.ui.splash.SplashActivity;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTest {

    /**
     * Runs the tasks still queued on the main looper when a test ends, so work posted by its last
     * clicks does not carry into the next test.
     */
    @After
    public void settleClicks() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Huawei's launcher: keeps the badge number the app sets. */
    public static class Launcher extends ContentProvider {
        /**
         * Stays -1 until change_badge arrives, so a badge of 0 can be told apart from no call at
         * all.
         */
        static int badge = -1;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only change_badge is recorded, with the count read from the badgenumber extra; any
            // other method is ignored.
            if ("change_badge".equals(method)) {
                badge = extras.getInt("badgenumber");
            }
            return null;
        }

        /**
         * Returning true lets Robolectric create the provider; the data methods return only null
         * or 0, since the test relies on call alone.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    // The live room pauses the playing work and the main screen restarts it; in the background a new IM
    // message sets the launcher badge to the unread total (no app notification: the stand-in's IMSDK is newer than
    // 5.0.1, whose offline push notifies), back in the foreground it no longer does; a screen re-created from saved
    // state starts over at the splash screen, one re-created by a rotation does not.
    @Test
    public void foregroundAndBackground() throws Exception {
        Driver.login("13800000001", "123456");
        RunApp.media();
        // Initializes the third-party SDKs after login, the step the first-start agreement takes.
        MyApplication.getInstance().initThirdSdk();
        // Reports the device maker as HUAWEI and registers Launcher under that maker's
        // launcher-settings authority, so badge calls made for that maker land in Launcher.call.
        ShadowBuild.setManufacturer("HUAWEI");
        Robolectric.buildContentProvider(Launcher.class).create("com.huawei.android.launcher.settings");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AudioView1 card = null;
        // Looks through HomeFragment's child fragments for the one whose dataType argument is 0
        // and takes its m_list view as the recommended card; card stays null if none matches.
        for (Fragment home : main.get().getSupportFragmentManager().getFragments()) {
            for (Fragment list : home instanceof HomeFragment ? home.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (list.getArguments().getInt("dataType") == 0) {
                    card = list.getView().findViewById(R.id.m_list);
                }
            }
        }
        // An effectively final copy of card, which the lambda below needs.
        AudioView1 recommended = card;
        assertTrue(Driver.until(() -> recommended.getAudioModel() != null));
        // Clicks play only when the player is not already playing, then waits until it is.
        if (!MyPlayerManager.instance().isPlaying()) {
            card.findViewById(R.id.m_play).performClick();
        }
        assertTrue(Driver.until(() -> MyPlayerManager.instance().isPlaying()));

        // Follows a device's order for opening a screen: MainActivity pauses, LiveActivity comes
        // up, then MainActivity stops; once settled, the player must be paused.
        main.pause();
        ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class).setup();
        main.stop();
        Driver.settle();
        assertTrue(MyPlayerManager.instance().isPause());
        // Going back reverses the order: LiveActivity pauses, MainActivity restarts and resumes,
        // LiveActivity stops and is destroyed, and playback must be running again.
        live.pause();
        main.restart().resume();
        live.stop().destroy();
        assertTrue(MyPlayerManager.instance().isPlaying());

        // The unread count before the messages, so the badge checks hold whatever unread count the
        // account already had.
        int unread = ConversationManagerKit.getInstance().getUnreadTotal();
        // With MainActivity stopped, two messages from different senders must set the badge to the
        // baseline plus 2 and post no notification.
        main.pause().stop();
        V2TIMManager.getInstance().receiveC2CTextMessage("1004", "在吗");
        V2TIMManager.getInstance().receiveC2CTextMessage("1005", "明天见");
        Driver.settle();
        assertEquals(unread + 2, Launcher.badge);
        NotificationManager notifications = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
        main.restart().resume();
        // Back in the foreground, a third message must leave the badge at the baseline plus 2.
        V2TIMManager.getInstance().receiveC2CTextMessage("1004", "还在吗");
        assertEquals(unread + 2, Launcher.badge);

        // A rotation re-creates the main screen in place: no splash screen, and the app stays in the foreground.
        shadowOf(MyApplication.getInstance()).clearNextStartedActivities();
        // Copies the current configuration and switches it to landscape, so configurationChange
        // re-creates MainActivity as a rotation does.
        Configuration turned = new Configuration(main.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        main.configurationChange(turned);
        assertNull(shadowOf(MyApplication.getInstance()).getNextStartedActivity());
        V2TIMManager.getInstance().receiveC2CTextMessage("1005", "转过来了");
        assertEquals(unread + 2, Launcher.badge);

        shadowOf(MyApplication.getInstance()).clearNextStartedActivities();
        // A non-null saved-state Bundle makes this a re-creation from saved state; every activity
        // it starts is drained into started, which must name SplashActivity.
        Robolectric.buildActivity(MainActivity.class).setup(new Bundle());
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(MyApplication.getInstance()).getNextStartedActivity()) != null; ) {
            started.add(String.valueOf(next.getComponent()));
        }
        assertTrue(started.toString(), started.contains(new ComponentName(MyApplication.getInstance(), SplashActivity.class).toString()));
    }
}
