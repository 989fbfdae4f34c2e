/*
 * Drives the report screen end to end for a freshly logged-in user and checks that submission is
 * refused until each required part is filled in. The first refusal comes with only a reason
 * chosen, the second after a description is added, and the report is accepted once a screenshot is
 * attached. Storage and camera permissions are granted and a picture file is prepared before the
 * activity starts, so the picker has something to return later.
 */
package com.lanlelin.wtch.ui.user.report;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lanlelin.wtch.Driver.findText;
import static com.lanlelin.wtch.Driver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    // A reason from the dictionary, then a description and a screenshot are required before the report goes out.
    @Test
    public void reportAWork() throws Exception {
        Driver.loginNew();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Driver.putPicture("proof.png");
        // The srcId and srcType extras name the item being reported; the activity is built with
        // them already in its intent.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent().putExtra("srcId", 4).putExtra("srcType", "contents")).setup().get();
        View root = report.getWindow().getDecorView();
        // The reason list is filled in asynchronously, so the test waits for the reason label to
        // appear before clicking it.
        assertTrue(until(() -> findText(root, "垃圾广告") != null));
        Driver.clickText(root, "垃圾广告");
        Driver.settle();
        // Submitting with only a reason chosen must give the missing-description toast, which
        // shows that the description is checked before the screenshot.
        Driver.clickText(root, "提交");
        assertEquals("请填写举报描述", Driver.toast());
        // The description field is found as an EditText among the siblings of the submit button
        // rather than by id; every EditText in that parent gets the same text.
        ViewGroup form = (ViewGroup) root.findViewById(R.id.m_submit_btn).getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) {
                ((EditText) form.getChildAt(i)).setText("标题党广告");
            }
        }
        Driver.clickText(root, "提交");
        // With a reason and a description present, the only thing left missing is the screenshot.
        assertEquals("请上传证据截图", Driver.toast());

        ViewGroup uploads = root.findViewById(R.id.m_upload_container);
        // The last child of the upload container is the one tapped to open the picker.
        uploads.getChildAt(uploads.getChildCount() - 1).performClick();
        Driver.settle();
        // Answers the picker with the proof.png prepared before the activity was built.
        Driver.pick(report, "proof.png");
        Driver.clickText(root, "提交");
        // Success is detected by the activity finishing, and only after that is the success toast
        // read.
        assertTrue(until(report::isFinishing));
        assertEquals("提交成功", Driver.toast());
    }
}
