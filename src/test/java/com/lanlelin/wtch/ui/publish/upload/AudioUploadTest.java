/*
 * Publishes an uploaded audio file through AudioUploadActivity and checks the stored work on the
 * backend. Audio and cover are first placed in storage so the pickers list them. Each field is
 * filled only after next has reported it missing. The release is then observed by toast, by event
 * 12 and by Steps.myWork.
 */
package com.lanlelin.wtch.ui.publish.upload;

import android.os.Environment;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.ui.publish.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AudioUploadTest {

    // Audio from the picker, title through EditActivity, type from the list, cover from the image picker, private
    // switch; "发布" checks audio, title, type, cover in that order; the status sheet's 作品库 releases the work, whose
    // audio and cover the backend stores and measures; event 12 carries the status and the screen closes.
    @Test
    public void uploadsAnAudioFileAsAWork() throws Exception {
        Steps.start();
        String title = "上传测试" + System.nanoTime();
        // 3600 ms gives 100 frames of 144 bytes, or 14400 bytes; the duration check below accepts
        // a measured value above 3500 and up to 3600.
        Steps.put(Environment.DIRECTORY_MUSIC, "f1-song.mp3", Steps.silentMp3(3600));
        Driver.putPicture("f1-cover.png");
        AudioUploadActivity upload = Robolectric.buildActivity(AudioUploadActivity.class).setup().get();
        Driver.settle();
        Steps.Events events = new Steps.Events();

        Driver.tap(upload.findViewById(R.id.m_next));
        assertEquals("请上传音频", Driver.toast());
        // The picked name showing on the form proves the picker's result arrived.
        Driver.tap(upload.findViewById(R.id.m_voice));
        Driver.pick(upload, "f1-song.mp3");
        assertNotNull(Driver.findText(upload.getWindow().getDecorView(), "f1-song.mp3"));

        Driver.tap(upload.findViewById(R.id.m_next));
        assertEquals("请输入作品名称", Driver.toast());
        Driver.tap(upload.findViewById(R.id.m_title));
        // The title editor is started for a result; Steps.started builds it from the recorded
        // intent and Steps.answer returns its result once it finishes.
        EditActivity edit = Steps.started(upload, EditActivity.class);
        ((EditText) edit.findViewById(R.id.m_text_input)).setText(title);
        Driver.tap(edit.findViewById(R.id.navigationbar_rightImage));
        Steps.answer(upload, edit);

        Driver.tap(upload.findViewById(R.id.m_next));
        assertEquals("请选择作品分类", Driver.toast());
        Driver.tap(upload.findViewById(R.id.m_work_type));
        Steps.tapInDialog("电台");

        Driver.tap(upload.findViewById(R.id.m_next));
        assertEquals("请上传封面图片", Driver.toast());
        Driver.tap(upload.findViewById(R.id.m_cover_img));
        Driver.pick(upload, "f1-cover.png");

        // A single tap is expected to turn the switch on, which is stored as privateFlag "1".
        Driver.tap(upload.findViewById(R.id.m_private_flag_switch));
        Driver.tap(upload.findViewById(R.id.m_next));
        Steps.tapInDialog("作品库");
        assertTrue(Driver.until(() -> "作品发布成功".equals(Driver.toast())));
        assertTrue(Driver.until(upload::isFinishing));
        assertEquals(1, events.data(12));

        JSONObject work = Steps.myWork(1, title);
        assertNotNull(work);
        // 电台 is expected to be stored as type 3, and the cover under a .png name.
        assertEquals(3, work.getIntValue("workTypeId"));
        assertEquals("1", work.getString("privateFlag"));
        assertTrue(work.getIntValue("duration") > 3500 && work.getIntValue("duration") <= 3600);
        assertTrue(work.getString("coverImg").endsWith(".png"));
    }
}
