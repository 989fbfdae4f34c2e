/*
 * Covers two flows: the report form's image add button, which goes through the runtime permission
 * request, and the live room's share sheet, which falls back to the default invitation. answer()
 * plays the system permission dialog. It reads the request Robolectric recorded as a for-result
 * start, checks the permissions asked for, and feeds back a uniform grant or denial. reportForm()
 * and tapAdd() bring the form to its add button and press it.
 */
package com.lanlelin.wtch.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONArray;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.home.live.LiveActivity;
import com.lanlelin.wtch.ui.home.live.LiveTest;
import com.lanlelin.wtch.ui.user.report.ReportActivity;
import com.lanlelin.wtch.view.MySharePickerView;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaPickersTest {

    /**
     * These are the exact permissions and order the add button must request. answer() compares the
     * lists position by position.
     */
    private static final String[] ASKED = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** Answers the pending system permission dialog, as the user does, and hands the answer back. */
    private static void answer(Activity activity, boolean grant) throws Exception {
        // Robolectric records requestPermissions as an activity started for a result, with the
        // names held in this extra.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Arrays.asList(ASKED), Arrays.asList(names));
        int[] results = new int[names.length];
        // One answer applies to every permission, so the result is either all granted or all
        // denied.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // The grant is also recorded on the application, so later permission checks see the
            // permissions as granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // The recorded request intent is handed back, so the result is matched to the original
        // request.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        Driver.settle();
    }

    private static ReportActivity reportForm() throws Exception {
        Driver.loginNew();
        // The form opens for source 4 of type "contents".
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent().putExtra("srcId", 4).putExtra("srcType", "contents")).setup().get();
        // The options load asynchronously. tapAdd works on the form as left after this choice is
        // made.
        assertTrue(Driver.until(() -> Driver.findText(report.getWindow().getDecorView(), "其他") != null));
        Driver.clickText(report.getWindow().getDecorView(), "其他");
        Driver.settle();
        return report;
    }

    // The report screen's add button asks for storage and camera; a refusal only toasts, the next tap asks
    // again and a grant opens the image picker.
    @Test
    public void imagePickerRefusedThenGranted() throws Exception {
        ReportActivity report = reportForm();
        tapAdd(report);
        answer(report, false);
        assertTrue(Driver.toast().startsWith("您拒绝"));
        assertTrue(Driver.toast().endsWith("使用您的照片"));
        // After a refusal no activity is started for a result, so the picker has not opened.
        assertNull(shadowOf(report).getNextStartedActivityForResult());

        tapAdd(report);
        answer(report, true);
        ShadowActivity.IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is expected to be started with request code 1.
        assertEquals(1, picker.requestCode);
    }

    // The station's share hands no item on, so openShare shares the default invitation: a live share, whose
    // sheet hides the collection and whose report names no room.
    @Test
    public void stationSharesTheDefaultInvitation() throws Exception {
        // Every media source reports a 600000 ms duration with no preparation delay, so the
        // players in the live pages can prepare.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        Driver.loginNew();
        // The room list comes straight from the server so the position of room 100002 can be
        // found. If that room is absent, getJSONObject throws once the index passes the end.
        JSONArray rooms = LiveTest.get("live/getLiveRecommendList?pageNo=1&pageSize=20&plate=0").getJSONArray("list");
        int station = 0;
        while (rooms.getJSONObject(station).getIntValue("roomId") != 100002) {
            station++;
        }
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewPager2 pager = live.findViewById(R.id.m_list);
        // The test waits until the pager holds every room, so the found position is a valid page.
        assertTrue(Driver.until(() -> pager.getAdapter().getItemCount() == rooms.size()));
        // Passing false switches pages without animation, so the fragment for that page exists
        // after settling.
        pager.setCurrentItem(station, false);
        Driver.settle();
        // ViewPager2 tags its fragments "f" plus the item id, and here the id is the page
        // position.
        live.getSupportFragmentManager().findFragmentByTag("f" + station).getView().findViewById(R.id.m_share)
                .performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof MySharePickerView);
        assertEquals(View.GONE, sheet.findViewById(R.id.m_share_collection).getVisibility());
        sheet.findViewById(R.id.m_share_report).performClick();
        Intent report = shadowOf(live).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The default of -1 separates a missing extra from the expected 0.
        assertEquals(0, report.getIntExtra("srcId", -1));
        assertEquals("live", report.getStringExtra("srcType"));
    }

    /** Taps the add button, the last child of the report form's ImagesUploadView. */
    private static void tapAdd(ReportActivity report) throws Exception {
        android.view.ViewGroup uploads = report.findViewById(R.id.m_upload_container);
        // The add button is the container's last child, after any images already added.
        uploads.getChildAt(uploads.getChildCount() - 1).performClick();
        Driver.settle();
    }
}
