/*
 * Drives the live-room publish form end to end under Robolectric against the backend. Each field
 * is filled through the screen it starts for a result, and that result is handed back by hand. The
 * backend's live list is then searched to show the room exists and, later, that it is gone. The
 * dissolve half depends on the room made by the first half, because a fresh form finds it and
 * offers it back. The helpers at the bottom fill a field through EditActivity, walk the view tree
 * for a ListView, settle before each tap and search the live list by title.
 */
package com.lanlelin.wtch.ui.publish.live;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.view.MyAlertDialog;
import com.luck.picture.lib.PictureSelectorActivity;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomAnchorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.lanlelin.wtch.ui.home.live.LiveTest.findText;
import static com.lanlelin.wtch.ui.home.live.LiveTest.get;
import static com.lanlelin.wtch.ui.home.live.LiveTest.loginNew;
import static com.lanlelin.wtch.ui.home.live.LiveTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LivePublishTest {

    // The form's checks, title and introduction through EditActivity, the cover through the picker, then
    // live/createLive opens the anchor room and the room is listed; the next visit offers it back, and "解散"
    // dissolves it, so it is no longer listed.
    @Test
    public void startAndDissolveBroadcast() throws Exception {
        loginNew();
        // The nanoTime suffix makes a clash with rooms from earlier runs unlikely. The modulo
        // keeps it to at most five digits after two characters, well inside the 50-character limit
        // the error toast names.
        String title = "夜聊" + System.nanoTime() % 100000;
        LivePublishActivity publish = Robolectric.buildActivity(LivePublishActivity.class).setup().get();
        Driver.settle();
        // Next on an empty form reports the first missing field; the later presses walk the checks
        // in order: title, introduction, cover.
        click(publish, R.id.m_next);
        assertEquals("请输入标题", toast());

        // An empty title gets its own message; if the editor does not finish, edit() returns
        // without delivering a result and only the toast is checked.
        edit(publish, R.id.m_title, "");
        assertEquals("标题不能为空且不能超过50个字符", toast());
        edit(publish, R.id.m_title, title);
        click(publish, R.id.m_next);
        assertEquals("请输入介绍", toast());
        edit(publish, R.id.m_content, "周五晚上的音乐与聊天");
        click(publish, R.id.m_next);
        assertEquals("请上传封面图片", toast());

        // The cover goes into the public Pictures folder under the name the picker's list is
        // scanned for below; mkdirs creates the folder if it is missing so the write does not
        // fail.
        File cover = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cover.png");
        cover.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGM4Y5yGFTEMLQkA+UZZQaNAEfcAAAAASUVORK5CYII=", 0));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(publish, R.id.m_cover_img);
        Driver.settle();
        // The cover tap only records the picker's start for a result, so the picker is built here
        // from that recorded intent.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent)
                .setup().get();
        ListView files = listView(picker.getWindow().getDecorView());
        int row = 0;
        // Steps through the adapter's items until one equals the file name, so the row index holds
        // wherever the picker sorts the file.
        while (!"cover.png".equals(files.getAdapter().getItem(row))) {
            row++;
        }
        // Selecting the row is expected to finish the picker, whose result is then delivered to
        // the form as the system would.
        files.performItemClick(null, row, row);
        shadowOf(publish).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        click(publish, R.id.m_next);
        // Creation goes through the backend, so the toast is polled rather than read at once.
        assertTrue(Driver.until(() -> "创建成功".equals(toast())));
        Intent anchor = shadowOf(publish).getNextStartedActivity();
        assertEquals(VoiceRoomAnchorActivity.class.getName(), anchor.getComponent().getClassName());
        // The room id from the anchor intent, 0 if the extra is absent, is what listed() matches
        // in the backend list.
        int roomId = anchor.getIntExtra("room_id", 0);
        assertTrue(publish.isFinishing());
        assertTrue(listed(title, roomId));

        // A fresh form is expected to find the room still running and offer it back in a
        // MyAlertDialog.
        LivePublishActivity again = Robolectric.buildActivity(LivePublishActivity.class).setup().get();
        Driver.settle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof MyAlertDialog && offer.isShowing());
        assertNotNull(findText(offer.getWindow().getDecorView(), "您有正在进行的直播，是否继续？"));
        findText(offer.getWindow().getDecorView(), "解散").performClick();
        assertTrue(Driver.until(() -> "您已解散该房间".equals(toast())));
        // After 解散 the room no longer appears in the search, and the new form itself stays open.
        assertFalse(listed(title, roomId));
        assertFalse(again.isFinishing());
    }

    /** Opens EditActivity from the field, types the text, saves, and hands its result back as the system does. */
    private static void edit(LivePublishActivity publish, int field, String text) throws Exception {
        click(publish, field);
        ShadowActivity.IntentForResult started = shadowOf(publish).getNextStartedActivityForResult();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, started.intent).setup().get();
        ((EditText) edit.findViewById(R.id.m_text_input)).setText(text);
        edit.findViewById(R.id.navigationbar_rightImage).performClick();
        Driver.settle();
        // When the editor stays open, nothing is delivered and the caller checks the toast
        // instead.
        if (edit.isFinishing()) {
            shadowOf(publish).receiveResult(started.intent, shadowOf(edit).getResultCode(),
                    shadowOf(edit).getResultIntent());
            // Checked after delivery, so even a non-OK result has reached the form before the test
            // fails.
            assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        }
    }

    /**
     * Depth-first search for the first ListView in the tree, null if there is none; a view that is
     * not a group runs no iterations because of the instanceof check in the loop condition.
     */
    private static ListView listView(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView found = listView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap; ButterKnife's click listeners take one tap per pass of the main looper. */
    private static void click(Activity activity, int id) throws Exception {
        // Settling first lets the previous tap's pass finish, so this tap is not swallowed by
        // ButterKnife.
        Driver.settle();
        activity.findViewById(id).performClick();
    }

    /**
     * True when the first page, up to 20 rooms, of a search by the title holds the given room id;
     * the title is URL-encoded because it contains Chinese characters.
     */
    private static boolean listed(String title, int roomId) throws Exception {
        JSONArray found = get("live/getLiveList?pageNo=1&pageSize=20&key=" + java.net.URLEncoder.encode(title, "UTF-8"))
                .getJSONArray("list");
        for (int i = 0; i < found.size(); i++) {
            if (found.getJSONObject(i).getIntValue("roomId") == roomId) {
                return true;
            }
        }
        return false;
    }
}
