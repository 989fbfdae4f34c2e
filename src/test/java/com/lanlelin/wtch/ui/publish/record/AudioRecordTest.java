/*
 * Exercises the recorded-audio publish form against the backend. A recording arrives either
 * through the intent's name and path extras or by download for a draft given by id. Fields are
 * filled through their pickers and EditActivity. Each release is confirmed three ways: by toast,
 * by event 12 on EventBus, and by reading the work back through Steps.myWork. Steps.start runs
 * first in each test so a user is logged in and permissions are granted.
 */
package com.lanlelin.wtch.ui.publish.record;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.ui.publish.Steps;
import com.telnelix.videomergedemo.utils.U;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordTest {

    // A recorded work: "发布" checks cover, title, type in that order; the status sheet's 工程库 releases it as a
    // draft with the recording; event 12 carries status 0 and the screen closes.
    @Test
    public void submitsARecordedWork() throws Exception {
        Steps.start();
        String title = "录音测试" + System.nanoTime();
        // The recording is placed in U.DATA_DIRECTORY, whose folder is created first in case it is
        // missing.
        new File(U.DATA_DIRECTORY).mkdirs();
        File mp3 = new File(U.DATA_DIRECTORY, "f4.mp3");
        // 2016 ms gives 2016 / 36 = 56 frames, or 8064 bytes, and 56 × 36 is exactly 2016, the
        // duration the backend is expected to report below.
        Files.write(mp3.toPath(), Steps.silentMp3(2016));
        Driver.putPicture("f4-cover.png");
        AudioRecordActivity form = Robolectric.buildActivity(AudioRecordActivity.class,
                new Intent().putExtra("audioName", mp3.getName()).putExtra("audioPath", mp3.getPath())).setup().get();
        Driver.settle();
        // Registered after the form is set up, so only events posted from here on are collected;
        // data(12) unregisters it again.
        Steps.Events events = new Steps.Events();

        // Next on this form checks cover, then title, then type, and each failing tap is followed
        // by filling that field.
        Driver.tap(form.findViewById(R.id.m_next));
        assertEquals("请上传封面图片", Driver.toast());
        Driver.tap(form.findViewById(R.id.m_cover_img));
        Driver.pick(form, "f4-cover.png");
        Driver.tap(form.findViewById(R.id.m_next));
        assertEquals("请输入作品名称", Driver.toast());
        setTitle(form, title);
        Driver.tap(form.findViewById(R.id.m_next));
        assertEquals("请选择作品分类", Driver.toast());
        Driver.tap(form.findViewById(R.id.m_work_type));
        Steps.tapInDialog("相声");

        Driver.tap(form.findViewById(R.id.m_next));
        // 工程库 releases the work as a draft, which the event's 0 and the status-0 query of myWork
        // confirm.
        Steps.tapInDialog("工程库");
        assertTrue(Driver.until(() -> "作品提交成功".equals(Driver.toast())));
        assertTrue(Driver.until(form::isFinishing));
        assertEquals(0, events.data(12));
        JSONObject work = Steps.myWork(0, title);
        assertNotNull(work);
        // 相声 is expected to be stored as type 4, and the 56-frame file as 2016 ms.
        assertEquals(4, work.getIntValue("workTypeId"));
        assertEquals(2016, work.getIntValue("duration"));
    }

    // A form that got no recording asks for one first.
    @Test
    public void asksForARecordingFirst() throws Exception {
        Steps.start();
        // Built with no extras, so the form holds no recording and next stops at that first check.
        AudioRecordActivity form = Robolectric.buildActivity(AudioRecordActivity.class).setup().get();
        Driver.tap(form.findViewById(R.id.m_next));
        assertEquals("请录制音频", Driver.toast());
    }

    // 编辑 on a draft opens the form with its id: the details fill it in, the voice is downloaded; a new title and
    // 作品库 update the same work, whose audio stays as it was.
    @Test
    public void editsADraftWork() throws Exception {
        Steps.start();
        String title = "草稿" + System.nanoTime();
        // The draft is created straight on the API, with cover and voice sent as Base64 and the
        // comment config as a JSON string. The response's data gives its id and the stored
        // voiceUrl.
        JSONObject body = new JSONObject();
        body.put("title", title);
        body.put("workTypeId", 2);
        body.put("status", 0);
        body.put("fileType", "mp3");
        body.put("coverImg", Base64.getEncoder().encodeToString(Steps.png()));
        body.put("voiceUrl", Base64.getEncoder().encodeToString(Steps.silentMp3(1008)));
        body.put("config", "{\"commentOpen\":false,\"commentFollowOpen\":true}");
        JSONObject draft = Steps.post("misContents/misContentsRelease", body).getJSONObject("data");

        AudioRecordActivity form = Robolectric.buildActivity(AudioRecordActivity.class,
                new Intent().putExtra("id", draft.getIntValue("id"))).setup().get();
        String voiceUrl = draft.getString("voiceUrl");
        // The form downloads the voice into U.DATA_DIRECTORY under the last path segment of
        // voiceUrl. The wait ends when the file reaches 28 frames, or 4032 bytes, the size of
        // silentMp3(1008).
        File voice = new File(U.DATA_DIRECTORY + voiceUrl.substring(voiceUrl.lastIndexOf('/') + 1));
        assertTrue(Driver.until(() -> voice.length() == Steps.silentMp3(1008).length));
        assertNotNull(Driver.findText(form.getWindow().getDecorView(), title));
        // Type 2 is expected to show as 有声书, and the config's two flags to land in the form's
        // comment switches.
        assertNotNull(Driver.findText(form.getWindow().getDecorView(), "有声书"));
        assertTrue(form.mFollowComment.get() && !form.mComment.get());

        Steps.Events events = new Steps.Events();
        setTitle(form, title + "改");
        Driver.tap(form.findViewById(R.id.m_next));
        // 作品库 releases with status 1; the work keeps its id, so the edit updates it rather than
        // creating another.
        Steps.tapInDialog("作品库");
        assertTrue(Driver.until(() -> "作品提交成功".equals(Driver.toast())));
        assertEquals(1, events.data(12));
        JSONObject work = Steps.myWork(1, title + "改");
        assertEquals(draft.getIntValue("id"), work.getIntValue("id"));
        // The voice was not replaced, so its URL and its 1008 ms duration are unchanged.
        assertEquals(voiceUrl, work.getString("voiceUrl"));
        assertEquals(1008, work.getIntValue("duration"));
    }

    /**
     * Fills the title through EditActivity with the Steps helpers, which build the started editor
     * and hand back its result once it finishes.
     */
    private static void setTitle(AudioRecordActivity form, String title) throws Exception {
        Driver.tap(form.findViewById(R.id.m_title));
        EditActivity edit = Steps.started(form, EditActivity.class);
        ((EditText) edit.findViewById(R.id.m_text_input)).setText(title);
        Driver.tap(edit.findViewById(R.id.navigationbar_rightImage));
        Steps.answer(form, edit);
    }
}
