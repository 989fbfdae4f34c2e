/*
 * Robolectric tests for two media widgets: the ImagesUploadView on the report form's second page,
 * and the MediaFlexBoxView in a comment list's source header. reportForm logs in, grants storage
 * and camera permissions and clicks "其他" to reach the page that holds the upload container.
 * picture writes small files into the public Pictures directory for the picker to return. header
 * builds a CommentListActivity from a header JSON, and find walks its view tree to reach the box.
 * The tests address the widgets' children by index, so they depend on the add button being the
 * container's last child.
 */
package com.lanlelin.wtch.view.file;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.common.comment.CommentListActivity;
import com.lanlelin.wtch.ui.user.report.ReportActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadWidgetsTest {

    /** The report form (its second page, where ImagesUploadView sits), with storage and camera granted. */
    private static ReportActivity reportForm() throws Exception {
        Driver.loginNew();
        // The grant is made on the application's shadow, so it holds for every activity built
        // later in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent().putExtra("srcId", 4).putExtra("srcType", "contents")).setup().get();
        // The test fails here if Driver.until gives false, that is, if the "其他" choice never
        // appears.
        assertTrue(Driver.until(() -> Driver.findText(report.getWindow().getDecorView(), "其他") != null));
        Driver.clickText(report.getWindow().getDecorView(), "其他");
        Driver.settle();
        return report;
    }

    private static File picture(String name, int seed) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // mkdirs runs first so that opening the stream does not fail when the Pictures directory
        // is not there yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The last two bytes come from the seed: seed 1 gives 1 and 7, seed 2 gives 2 and 14.
            // This keeps the files' contents apart, so the Base64 check can tell which picture
            // survived.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) seed, (byte) (seed * 7)});
        }
        return file;
    }

    private static void tapAdd(ImagesUploadView uploads) throws Exception {
        // The add button stays last as pictures are inserted before it: after two picks it is
        // child 2, and after nine it is child 9.
        uploads.getChildAt(uploads.getChildCount() - 1).performClick();
        Driver.settle();
    }

    // Two pictures from the picker sit before the add button; a tap previews the list at the tapped one, the
    // close button removes one, and the form sends the rest as a JSON array of Base64.
    @Test
    public void imagesAddPreviewRemove() throws Exception {
        ReportActivity report = reportForm();
        picture("m3-a.png", 1);
        picture("m3-b.png", 2);
        ImagesUploadView uploads = report.findViewById(R.id.m_upload_container);
        tapAdd(uploads);
        Driver.pick(report, "m3-a.png", "m3-b.png");
        assertEquals(2, uploads.getDataList().size());
        // Child 2 is the add button, still visible because only two of the nine places are taken.
        assertEquals(View.VISIBLE, uploads.getChildAt(2).getVisibility());

        uploads.getChildAt(1).findViewById(R.id.m_img_view).performClick();
        Intent preview = shadowOf(report).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(PictureExternalPreviewActivity.class, preview).setup().get();
        // The preview shows the tapped child's index plus one over the count, so "2/2" proves it
        // opened at the second picture.
        assertNotNull(Driver.findText(shown.getWindow().getDecorView(), "2/2"));

        // The path is read before the removal because removing child 0 shifts the indices of the
        // pictures that remain.
        String kept = uploads.getDataList().get(1);
        uploads.getChildAt(0).findViewById(R.id.m_close_btn).performClick();
        // getCount includes the add button here: one remaining picture plus the button gives 2,
        // while getDataList holds only the picture.
        assertEquals(2, uploads.getCount());
        JSONArray sent = JSON.parseArray(uploads.getDataListBase64());
        assertEquals(1, sent.size());
        // The one Base64 entry must decode to exactly the bytes of the picture that was not
        // removed.
        assertArrayEquals(Files.readAllBytes(new File(kept).toPath()),
                android.util.Base64.decode(sent.getString(0), android.util.Base64.DEFAULT));
    }

    // The add button hides at nine pictures and shows again when one is removed.
    @Test
    public void imagesLimitNine() throws Exception {
        ReportActivity report = reportForm();
        ImagesUploadView uploads = report.findViewById(R.id.m_upload_container);
        tapAdd(uploads);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(picture("m3-limit" + i + ".png", i).getPath());
            picked.add(media);
        }
        // The picker's result is delivered straight to the activity rather than through
        // Driver.pick. The request intent has to be the one that tapAdd started. The list travels
        // under "extra_result_media".
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        // The view is kept in a variable so that the same add button is checked again after the
        // removal.
        View add = uploads.getChildAt(9);
        assertEquals(View.GONE, add.getVisibility());
        // Removing one picture (here child 3) leaves 8 of the 9 allowed, so the add button becomes
        // visible again.
        uploads.getChildAt(3).findViewById(R.id.m_close_btn).performClick();
        assertEquals(8, uploads.getDataList().size());
        assertEquals(View.VISIBLE, add.getVisibility());
    }

    /** The comment list with a source header whose media are of otherType and given by otherUrl. */
    private static MediaFlexBoxView header(int type, String media) throws Exception {
        JSONObject header = new JSONObject();
        header.put("nickName", "老周");
        header.put("contents", "附件");
        header.put("otherType", type);
        // The form of otherUrl depends on the type: a JSON array string for pictures, a plain URL
        // for video, and a JSON object with name and url for audio.
        header.put("otherUrl", media);
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, new Intent()
                .putExtra("id", 4).putExtra("type", "contents").putExtra("header", header.toJSONString())).setup().get();
        Driver.settle();
        // The first MediaFlexBoxView found depth-first in child order is returned. A null result
        // would fail the caller's first use of it.
        return find(list.findViewById(R.id.m_list));
    }

    private static MediaFlexBoxView find(View view) {
        if (view instanceof MediaFlexBoxView) {
            return (MediaFlexBoxView) view;
        }
        // Putting the instanceof check in the loop condition means a view that is not a group ends
        // the loop without any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MediaFlexBoxView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // A header's pictures (a JSON array) share the width by count; a tap previews at the tapped one, and the
    // close button removes one.
    @Test
    public void mediaImages() throws Exception {
        Driver.loginNew();
        String files = Driver.backendUrl() + "files/";
        MediaFlexBoxView media = header(MediaFlexBoxView.IMG, JSON.toJSONString(new String[]{files + "c3.png", files + "c4.png"}));
        assertEquals(2, media.getCount());
        assertTrue(media.getMeasuredWidth() > 0);
        // Each picture's width is the box's measured width divided by the count, using integer
        // division. With 2 pictures, each child gets half.
        assertEquals(media.getMeasuredWidth() / 2, media.getChildAt(1).getLayoutParams().width);

        media.getChildAt(1).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The "position" extra carries the tapped index, which is 1 for the second picture.
        assertEquals(1, preview.getIntExtra("position", -1));

        media.getChildAt(0).findViewById(R.id.m_close_btn).performClick();
        assertEquals(1, media.getCount());
        // Closing child 0 drops c3, so the data list keeps only the c4 URL.
        assertEquals(java.util.Collections.singletonList(files + "c4.png"), media.getData());
    }

    // A video (its URL) and an audio (a JSON object with its name) each show one item that plays it.
    @Test
    public void mediaVideoAndAudio() throws Exception {
        Driver.loginNew();
        String files = Driver.backendUrl() + "files/";
        MediaFlexBoxView video = header(MediaFlexBoxView.VIDEO, files + "v5.mp3");
        // A single URL under the VIDEO type produces exactly one item.
        assertEquals(1, video.getCount());
        JSONObject audio = new JSONObject();
        audio.put("name", "开场白");
        audio.put("url", files + "v5.mp3");
        MediaFlexBoxView row = header(MediaFlexBoxView.AUDIO, audio.toJSONString());
        assertEquals("开场白", ((TextView) row.getChildAt(0).findViewById(R.id.m_name_view)).getText().toString());
        row.getChildAt(0).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the audio item starts PictureVideoPlayActivity, the same player class the video
        // uses.
        assertEquals(PictureVideoPlayActivity.class.getName(), play.getComponent().getClassName());
    }
}
