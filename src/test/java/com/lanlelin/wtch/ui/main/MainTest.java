package com.lanlelin.wtch.ui.main;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.util.SpUtil;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.module.retrofit.download.DownloadService;
import com.lanlelin.wtch.view.MyAlertDialog;
import com.lanlelin.wtch.view.MyPublishDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** ButterKnife lets clicks through again from a posted runnable; it must run before the looper is reset. */
    @After
    public void settleClicks() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private MainActivity start() throws Exception {
        Driver.login("13800000001", "123456");
        MyApplication.getInstance().initThirdSdk();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Driver.settle();
        return main;
    }

    // The bottom navigation moves the pager (the publish item does not), event 11 moves it too, and back
    // asks once before it leaves.
    @Test
    public void tabsSwitchAndBackAsksFirst() throws Exception {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.view_pager);
        main.findViewById(R.id.nav_user).performClick();
        assertEquals(3, pager.getCurrentItem());
        main.findViewById(R.id.nav_add).performClick();
        assertEquals(3, pager.getCurrentItem());
        main.findViewById(R.id.nav_collection).performClick();
        assertEquals(1, pager.getCurrentItem());
        EventBusUtil.sendEvent(new EventCenter<>(11, 2));
        Driver.settle();
        assertEquals(2, pager.getCurrentItem());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertTrue(Driver.toasted(main.getString(R.string.exit_hint)));
    }

    // A finger on the "+" button opens the publish menu: the button lies over the bottom bar's publish item,
    // which does nothing, and takes the touch from it.
    @Test
    public void plusOpensPublishMenu() throws Exception {
        MainActivity main = start();
        View push = main.findViewById(R.id.m_push);
        int[] at = new int[2];
        push.getLocationInWindow(at);
        float x = at[0] + push.getWidth() / 2f;
        float y = at[1] + push.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Driver.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyPublishDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // With a newer ANDROID_VERSION the start offers the update; "更新" starts DownloadService, which fetches the
    // package the config points at. With the installed version nothing is offered.
    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        MainActivity plain = start();
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyAlertDialog);
        plain.finish();

        JSONObject version = new JSONObject();
        version.put("version", 21);
        version.put("url", "files/wtch-2.0.0.apk");
        Driver.backend().config("ANDROID_VERSION", version);
        try {
            Driver.settle();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(Driver.until(() -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            TextView update = ShadowDialog.getLatestDialog().findViewById(R.id.m_confirm_btn);
            assertEquals("更新", update.getText().toString());
            update.performClick();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
            assertTrue(service.getStringExtra("url").endsWith("files/wtch-2.0.0.apk"));

            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());

            // A failed download closes the progress dialog, and "更新" starts it again.
            Intent missing = new Intent(service).putExtra("url", service.getStringExtra("url") + ".missing");
            Robolectric.buildService(DownloadService.class, missing).create().startCommand(0, 1);
            assertTrue(Driver.until(() -> Driver.toasted("下载失败")));
            assertFalse(progress.isShowing());
            update.performClick();
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertTrue(progress.isShowing());

            Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
            assertTrue(Driver.until(() -> Driver.toasted("下载完成")));
            assertFalse(progress.isShowing());
            File file = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "wtch.apk");
            assertTrue(file.length() > 64 * 1024);
        } finally {
            version.put("version", 20);
            Driver.backend().config("ANDROID_VERSION", version);
        }
    }

    // The start reports the device (the flag is kept on success) and stores the last known position for
    // the feed.
    @Test
    public void reportsDeviceAndStoresPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(114.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        start();
        // MainActivity keeps the flag in MyApplication.getInstance(), the first Application of the test JVM.
        assertTrue(Driver.until(() -> MyApplication.getInstance().getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE)
                .getBoolean("SAVE_MOBILE_INFO_FLAG", false)));
        assertEquals("114.25", SpUtil.getParam("lng", "0"));
        assertEquals("30.5", SpUtil.getParam("lat", "0"));
    }

    // Storage and microphone are asked first; a refusal ends there, and location is asked only once those
    // are held.
    @Test
    public void locationIsAskedOnlyAfterStorageAndMicrophone() throws Exception {
        MainActivity main = start();
        String[] first = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, first[2]);
        main.getSupportFragmentManager().findFragmentByTag("RxPermissions")
                .onRequestPermissionsResult(1, first, new int[]{0, 0, -1});
        Driver.settle();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[2]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(first);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Driver.settle();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(again).getLastRequestedPermission().requestedPermissions[1]);
    }
}
