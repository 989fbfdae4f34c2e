/*
 * Robolectric tests of the audio publishing path, from the publish dialog through the recorder
 * (AudioActivity) to the work form (AudioRecordActivity) and the trim editor (AudioEditActivity).
 * Each recording is a WAV and an MP3 with the same base name in U.DATA_DIRECTORY. The editor works
 * on the WAV, and the form checks durations through WavUtils.durationMs on the WAV. The editor
 * hands its result back through the "audioEditInfo" SharedPreferences. The recording helper builds
 * such a pair directly, so the editor tests can skip the recorder; Steps.start runs first in every
 * test.
 */
package com.telnelix.videomergedemo;

import android.content.Intent;
import android.widget.EditText;

import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.publish.Steps;
import com.lanlelin.wtch.ui.publish.record.AudioRecordActivity;
import com.lanlelin.wtch.ui.publish.upload.AudioUploadActivity;
import com.lanlelin.wtch.view.MyPublishDialog;
import com.telnelix.videomergedemo.utils.U;
import com.telnelix.videomergedemo.utils.WavUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    // "+" → 录音 opens the recorder; it records the microphone (2 s of silence here) into a WAV, makes the MP3
    // beside it and opens AudioRecordActivity with the audioName and audioPath extras.
    @Test
    public void recordsAudioAndOpensTheWorkForm() throws Exception {
        Steps.start();
        // The recording's length in bytes is set by the WAV byte rate; the duration check at the
        // end expects it to read back as 2000 ms.
        int twoSeconds = 2 * WavUtils.BYTE_RATE;
        AtomicInteger delivered = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each read returns at most what is left of the two seconds. For example, a
                // request for 4096 bytes when 1000 remain returns 1000. The bytes in data are left
                // as they are.
                int n = Math.min(size, twoSeconds - delivered.get());
                if (n <= 0) {
                    // Once the two seconds have been delivered, reads return 0, and the yield
                    // keeps the recording thread from spinning while the test waits to pause.
                    Thread.yield();
                    return 0;
                }
                delivered.addAndGet(n);
                return n;
            }
        });
        AudioUploadActivity host = Robolectric.buildActivity(AudioUploadActivity.class).setup().get();
        MyPublishDialog dialog = new MyPublishDialog(host);
        dialog.show();
        dialog.findViewById(R.id.m_record).performClick();
        Driver.settle();
        // The recorder is looked up on the application's shadow, because the start comes from the
        // dialog, not from a shadow of the host.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), started.getComponent().getClassName());
        AudioActivity recorder = Robolectric.buildActivity(AudioActivity.class, started).setup().get();

        Driver.clickText(recorder.getWindow().getDecorView(), "开始录音");
        // The test waits until every byte has been read before pausing, so the WAV holds exactly
        // two seconds.
        assertTrue(Driver.until(() -> delivered.get() == twoSeconds));
        Driver.clickText(recorder.getWindow().getDecorView(), "暂停");
        Driver.clickText(recorder.getWindow().getDecorView(), "完成");
        // The form's start is read only after the recorder is finishing, because "完成" starts the
        // form as it finishes.
        assertTrue(Driver.until(recorder::isFinishing));

        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioRecordActivity.class.getName(), form.getComponent().getClassName());
        String path = form.getStringExtra("audioPath");
        // audioName is only the file name of audioPath.
        assertEquals(new File(path).getName(), form.getStringExtra("audioName"));
        assertTrue(path.startsWith(U.DATA_DIRECTORY) && path.endsWith(".mp3") && new File(path).length() > 0);
        // The WAV sits beside the MP3 under the same base name, and its duration is checked rather
        // than the MP3's.
        assertEquals(2000, WavUtils.durationMs(path.replace(".mp3", ".wav")));
    }

    // The form's 音频 row opens the editor on the recording's WAV; a start after the end is refused; 0.5 s to
    // 1.5 s is cut out, made into an MP3, and handed back through the audioEditInfo preferences.
    @Test
    public void trimsARecording() throws Exception {
        Steps.start();
        String mp3 = recording("f3", 3000);
        AudioRecordActivity form = Robolectric.buildActivity(AudioRecordActivity.class,
                new Intent().putExtra("audioName", new File(mp3).getName()).putExtra("audioPath", mp3)).setup().get();
        Driver.tap(form.findViewById(R.id.m_voice));
        AudioEditActivity editor = Steps.started(form, AudioEditActivity.class);
        // The editor gets the WAV, not the MP3, as its intent data.
        assertEquals(mp3.replace(".mp3", ".wav"), editor.getIntent().getData().getPath());

        type(editor, "开始（秒）", "2");
        type(editor, "结束（秒）", "1");
        Driver.clickText(editor.getWindow().getDecorView(), "保存");
        // A start of 2 s after an end of 1 s is refused with this toast, and the editor stays
        // open, so the fields can be typed again.
        assertEquals("请选择要保留的片段", Driver.toast());
        type(editor, "开始（秒）", "0.5");
        type(editor, "结束（秒）", "1.5");
        Driver.clickText(editor.getWindow().getDecorView(), "保存");
        // Steps.answer delivers the editor's result to the form, which then reads the preferences.
        Steps.answer(form, editor);

        String cut = form.getSharedPreferences("audioEditInfo", 0).getString("audioPath", "");
        assertEquals(1000, form.getSharedPreferences("audioEditInfo", 0).getInt("duration", 0));
        assertTrue(cut.endsWith(".mp3") && !cut.equals(mp3) && new File(cut).length() > 0);
        // Cutting 0.5 s to 1.5 s gives 1000 ms, which is reported both in the preferences and by
        // the new WAV beside the new MP3. The new MP3's path differs from the source's.
        assertEquals(1000, WavUtils.durationMs(cut.replace(".mp3", ".wav")));
        assertNotNull(Driver.findText(form.getWindow().getDecorView(), new File(cut).getName()));
    }

    // Leaving the editor without saving keeps the recording (the form reads the preferences whatever the result).
    @Test
    public void leavingTheEditorKeepsTheRecording() throws Exception {
        Steps.start();
        String mp3 = recording("f3-back", 1000);
        AudioRecordActivity form = Robolectric.buildActivity(AudioRecordActivity.class,
                new Intent().putExtra("audioName", new File(mp3).getName()).putExtra("audioPath", mp3)).setup().get();
        Driver.tap(form.findViewById(R.id.m_voice));
        AudioEditActivity editor = Steps.started(form, AudioEditActivity.class);
        // Going back saves nothing, yet the preferences still name the original MP3, so the form
        // keeps showing it.
        editor.onBackPressed();
        Steps.answer(form, editor);
        assertNotNull(Driver.findText(form.getWindow().getDecorView(), new File(mp3).getName()));
        assertEquals(mp3, form.getSharedPreferences("audioEditInfo", 0).getString("audioPath", ""));
    }

    /** A recording as the recorder leaves it: a silent WAV and the MP3 beside it; returns the MP3's path. */
    static String recording(String name, int ms) throws Exception {
        new File(U.DATA_DIRECTORY).mkdirs();
        String wav = U.DATA_DIRECTORY + name + ".wav";
        try (RandomAccessFile file = new RandomAccessFile(wav, "rw")) {
            // The cast to long comes before the multiplication, so ms times BYTE_RATE is computed
            // in long and cannot overflow int.
            WavUtils.writeHeader(file, (long) ms * WavUtils.BYTE_RATE / 1000);
            // The 44-byte header plus the data length makes the file size agree with the size
            // written into the header.
            file.setLength(44 + (long) ms * WavUtils.BYTE_RATE / 1000);
        }
        String mp3 = U.DATA_DIRECTORY + name + ".mp3";
        Files.write(new File(mp3).toPath(), Steps.silentMp3(ms));
        return mp3;
    }

    private static void type(AudioEditActivity editor, String hint, String text) {
        EditText field = findField(editor.getWindow().getDecorView(), hint);
        // The hint is passed as the assertion message, so a failure names the field that was not
        // found.
        assertNotNull(hint, field);
        field.setText(text);
    }

    private static EditText findField(android.view.View view, String hint) {
        // String.valueOf turns a missing hint into "null", which matches none of the hints the
        // tests pass in.
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findField(((android.view.ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
