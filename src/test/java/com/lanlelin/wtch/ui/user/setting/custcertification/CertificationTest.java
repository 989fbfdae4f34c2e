/*
 * Runs the certification screens of the settings area against a test backend: the personal, artist
 * and organisation forms and the hub that shows their states. Helpers set up a new user with a
 * real-name pass, one published work and one follower, all through the APIs, then answer the field
 * picker and the image picker the way the forms expect. Each form is expected to refuse a
 * submission with a specific toast until its next requirement is met, in a fixed order. The
 * backend's review delay is changed during one test and set back in a finally block so later tests
 * see the usual value.
 */
package com.lanlelin.wtch.ui.user.setting.custcertification;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.ui.user.setting.artistcertification.ArtistCertificationActivity;
import com.lanlelin.wtch.ui.user.setting.artistcertification.ArtistCompleteActivity;
import com.lanlelin.wtch.ui.user.setting.orgcertification.OrgCerticationActivity;
import com.lanlelin.wtch.ui.user.setting.personalauthentication.PersonalAuthenticationActivity;
import com.lanlelin.wtch.ui.user.setting.personalauthentication.PersonalCertifiedActivity;
import com.lanlelin.wtch.ui.user.setting.realnamecertification.RealNameCompleteActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.lanlelin.wtch.Driver.tap;
import static com.lanlelin.wtch.Driver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @org.junit.Before
    public void sdks() {
        // The splash sets up the image loader and the other SDKs; these tests start at the forms.
        com.lanlelin.wtch.MyApplication.getInstance().initThirdSdk();
    }

    /**
     * The microseconds from nanoTime taken modulo 100000000 are padded to eight digits, so each
     * call gives an eleven-digit number with this prefix that changes between calls.
     */
    private static String newMobile() {
        return String.format("136%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /**
     * A new user who passed the real-name check (the identity SDK's pass is given here, as the test's answer), with
     * one published work and one fan.
     */
    private static void newCreator() throws Exception {
        // The user id is kept because the follower added below needs it.
        String mobile = newMobile();
        int id = Driver.loginByCode(mobile).getUserId();
        java.util.Map<String, Object> apply = new java.util.HashMap<>();
        apply.put("idCardNumber", "11010519491231002X");
        apply.put("trueName", "林小间");
        // The bizId returned by the apply call is what the state update takes as the identity
        // pass.
        JSONObject verify = RetrofitApi.getApis(MemberUserApi.class).verifyApply(apply).blockingFirst();
        java.util.Map<String, Object> pass = new java.util.HashMap<>();
        pass.put("bizId", verify.getJSONObject("data").getString("bizId"));
        assertEquals(0, RetrofitApi.getApis(MemberUserApi.class).updateAuthUserState(pass).blockingFirst()
                .getIntValue("code"));
        JSONObject work = new JSONObject();
        work.put("title", "认证作品");
        work.put("workTypeId", 1);
        // A status of 1 with privateFlag 0 is what this work is released with; it is the work the
        // form later reports as one published work.
        work.put("status", 1);
        work.put("privateFlag", 0);
        work.put("voiceUrl", Driver.backend().url() + "files/v5.mp3");
        assertEquals(0, RetrofitApi.getApis(MisContents.class).misContentsRelease(work).blockingFirst()
                .getIntValue("code"));
        // The follow has to come from a second account, so the test logs in as another new user,
        // follows by id and then logs back in with the first number, leaving the creator as the
        // current user.
        Driver.loginByCode(newMobile());
        JSONObject follow = new JSONObject();
        follow.put("srcUserId", id);
        RetrofitApi.getApis(MemberUserApi.class).memberFollow(follow).blockingFirst();
        Driver.loginByCode(mobile);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static CustCertificationActivity hub() throws Exception {
        // Built and settled afresh on each call, so the rows reflect the server state at that
        // moment.
        CustCertificationActivity hub = Robolectric.buildActivity(CustCertificationActivity.class).setup().get();
        Driver.settle();
        return hub;
    }

    /** Picks the field shown first in the picker (its "确定"). */
    private static void pickField(Activity form) throws Exception {
        // Taps the field row and confirms the picker dialog without changing the selection, so the
        // first entry shown is the one picked.
        tap(form.findViewById(R.id.m_area_item));
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.findViewById(R.id.m_submit_btn));
    }

    /** Taps the image view and answers the picker with a picture from the device. */
    private static void pickImage(Activity form, int id, String name) throws Exception {
        // The permissions are granted before the tap, so the form can open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The file is created in the public pictures directory, making the mkdirs call needed on a
        // fresh test file system.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        tap(form.findViewById(id));
        // The picker is started for a result; the form only sees the image once a result is
        // delivered.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The picker's answer is given as a list of one LocalMedia under "extra_result_media",
        // with both the path and the real path pointing at the file.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", list));
        Driver.settle();
    }

    // A verified user with a work and a fan applies for the personal certification; the hub shows it
    // under review, and after the review it opens the certified record with the ID number masked.
    @Test
    public void personalApplicationIsReviewed() throws Exception {
        newCreator();
        CustCertificationActivity hub = hub();
        // A new creator has not applied yet, so the hub row shows the go-to-certify label.
        assertEquals("去认证", text(hub, R.id.m_person_item));
        tap(hub.findViewById(R.id.m_person_item));
        Intent open = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(PersonalAuthenticationActivity.class.getName(), open.getComponent().getClassName());

        // The form is built on its own rather than from the started intent.
        PersonalAuthenticationActivity form = Robolectric.buildActivity(PersonalAuthenticationActivity.class)
                .setup().get();
        Driver.settle();
        // The work condition reads as done because newCreator released one work.
        assertEquals("已完成", text(form, R.id.m_product_status_item));
        assertEquals("发布1条作品", text(form, R.id.m_product_num_txt));
        tap(form.findViewById(R.id.m_submit_btn));
        assertEquals("请选择认证领域", Driver.toast());
        pickField(form);
        assertEquals("音乐·歌手", text(form, R.id.m_area_input));
        tap(form.findViewById(R.id.m_submit_btn));
        assertEquals("请上传认证资料", Driver.toast());
        pickImage(form, R.id.m_avatar, "k4-card.png");
        // With a review time of an hour the application stays under review, so the hub can be
        // checked in that state.
        Driver.backend().setting("certReviewSeconds", 3600);
        tap(form.findViewById(R.id.m_submit_btn));
        assertTrue(Driver.until(form::isFinishing));
        // A successful submission finishes the form and opens the completion screen.
        assertEquals(RealNameCompleteActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        assertEquals("认证中", text(hub(), R.id.m_person_item));
        // A review time of 0 makes the next hub load see the application as already reviewed.
        Driver.backend().setting("certReviewSeconds", 0);
        try {
            CustCertificationActivity reviewed = hub();
            assertEquals("已认证", text(reviewed, R.id.m_person_item));
            // Once the personal certification holds, the artist row is disabled.
            assertFalse(reviewed.findViewById(R.id.m_artist_item).isEnabled());
            tap(reviewed.findViewById(R.id.m_person_item));
            Intent record = shadowOf(reviewed).getNextStartedActivity();
            assertEquals(PersonalCertifiedActivity.class.getName(), record.getComponent().getClassName());
            PersonalCertifiedActivity screen = Robolectric.buildActivity(PersonalCertifiedActivity.class, record).setup().get();
            assertTrue(texts(screen.getWindow().getDecorView()).contains("1101****002X"));
        } finally {
            // Restored in finally so a failed assertion above does not leave the backend at 0 for
            // later tests.
            Driver.backend().setting("certReviewSeconds", 60);
        }
    }

    // The artist form does not check works and fans itself; the server refuses a user short of them
    // ("提交失败"). A certified artist's hub opens the artist record with the field.
    @Test
    public void artistConditionsAndRecord() throws Exception {
        Driver.login("13800000001", "123456");
        ArtistCertificationActivity form = Robolectric.buildActivity(ArtistCertificationActivity.class).setup().get();
        Driver.settle();
        // This account's work condition shows as not done, and the form still lets the submission
        // through to the server.
        assertEquals("未完成", text(form, R.id.m_product_status_item));
        pickField(form);
        pickImage(form, R.id.m_avatar, "k5-card.png");
        tap(form.findViewById(R.id.m_submit_btn));
        assertTrue(Driver.until(() -> "提交失败".equals(Driver.toast())));
        // After the server refuses, the form stays open so the user can correct it.
        assertFalse(form.isFinishing());

        // This account is already a certified artist, so the hub opens the record and not the
        // form.
        Driver.loginByCode("13800000002");
        CustCertificationActivity hub = hub();
        assertEquals("已认证", text(hub, R.id.m_artist_item));
        tap(hub.findViewById(R.id.m_artist_item));
        Intent record = shadowOf(hub).getNextStartedActivity();
        assertEquals(ArtistCompleteActivity.class.getName(), record.getComponent().getClassName());
        ArtistCompleteActivity screen = Robolectric.buildActivity(ArtistCompleteActivity.class, record).setup().get();
        // The record shows the ID number masked to its first and last four characters, and the
        // chosen field.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("4401****1234"));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("歌手"));
    }

    // The organisation form checks field, licence, letter and name in turn, takes the name from the editor and
    // applies with both images.
    @Test
    public void organisationChecksAndApplies() throws Exception {
        Driver.loginByCode("13800000004");
        OrgCerticationActivity form = Robolectric.buildActivity(OrgCerticationActivity.class).setup().get();
        Driver.settle();
        // An account without real-name verification is stopped before any other check.
        assertEquals("请先实名认证", click(form));

        newCreator();
        form = Robolectric.buildActivity(OrgCerticationActivity.class).setup().get();
        Driver.settle();
        // After newCreator the same screen moves on to the field check, confirming that real-name
        // status is read when the form loads.
        assertEquals("请选择认证领域", click(form));
        pickField(form);
        assertEquals("媒体·电台", text(form, R.id.m_area_input));
        assertEquals("请上传认证资料", click(form));
        pickImage(form, R.id.m_avatar, "k6-licence.png");
        assertEquals("请上传认证公函", click(form));
        pickImage(form, R.id.m_img_official_letter, "k6-letter.png");
        assertEquals("请填写认证名称", click(form));

        // The name is entered through the shared editor started for a result, not typed into the
        // form.
        tap(form.findViewById(R.id.m_org_name_item));
        Intent edit = shadowOf(form).getNextStartedActivityForResult().intent;
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        ((TextView) editor.findViewById(R.id.m_text_input)).setText("青禾之声文化传媒");
        tap(editor.findViewById(R.id.navigationbar_rightImage));
        assertTrue(Driver.until(editor::isFinishing));
        // The editor's own result code and intent are handed back to the form, so the form's
        // result handling fills in the name row.
        shadowOf(form).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("青禾之声文化传媒", text(form, R.id.m_org_name_input));

        tap(form.findViewById(R.id.m_submit_btn));
        OrgCerticationActivity submitted = form;
        assertTrue(Driver.until(submitted::isFinishing));
        // The hub is rebuilt after submission and the organisation row must show the under-review
        // label.
        assertEquals("认证中", text(hub(), R.id.m_mechanism_item));
    }

    /**
     * Submits and returns the newest toast, so each call shows which requirement the form checks
     * next.
     */
    private static String click(Activity form) throws Exception {
        tap(form.findViewById(R.id.m_submit_btn));
        return Driver.toast();
    }
}
