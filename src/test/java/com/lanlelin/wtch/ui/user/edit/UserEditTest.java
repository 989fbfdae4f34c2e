/*
 * Edits the logged-in user's profile through UserEditActivity and the shared EditActivity, then
 * checks each change on screen, in App.sLastLoginUser and at the backend. Robolectric only records
 * started activities, so each test builds the EditActivity from the intent UserEditActivity asked
 * for. Where a result is needed, the test hands the editor's result intent back with
 * receiveResult.
 */
package com.lanlelin.wtch.ui.user.edit;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.AuthorApi;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.lanlelin.wtch.Driver.findText;
import static com.lanlelin.wtch.Driver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserEditTest {

    // Nickname and introduction go through EditActivity; empty ones are refused with their own messages;
    // the new nickname shows on the edit screen, in App and on the author's page.
    @Test
    public void editNicknameAndIntroduction() throws Exception {
        User me = Driver.loginNew();
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        edit.findViewById(R.id.m_introduce_item).performClick();
        // The intent for the introduction editor is taken from the pending startActivityForResult
        // call.
        EditActivity intro = Robolectric.buildActivity(EditActivity.class,
                shadowOf(edit).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) intro.findViewById(R.id.m_text_input)).setText("");
        intro.findViewById(R.id.navigationbar_rightImage).performClick();
        // Empty text is refused with the introduction's own message.
        assertEquals("简介必须为1到500个字符", Driver.toast());

        edit.findViewById(R.id.m_nickname_item).performClick();
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, started.intent).setup().get();
        EditText input = editor.findViewById(R.id.m_text_input);
        input.setText("");
        editor.findViewById(R.id.navigationbar_rightImage).performClick();
        // The nickname editor refuses empty text with a different message, then accepts a new
        // nickname and finishes.
        assertEquals("昵称必须为1到20个字符", Driver.toast());
        input.setText("改过的昵称");
        editor.findViewById(R.id.navigationbar_rightImage).performClick();
        assertTrue(until(editor::isFinishing));
        // Delivers the editor's result to the edit screen by hand, since the two are separately
        // built Robolectric activities.
        shadowOf(edit).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        Driver.settle();
        assertNotNull(findText(edit.getWindow().getDecorView(), "改过的昵称"));
        assertEquals("改过的昵称", App.sLastLoginUser.getNickName());
        // The nickname is read back from the author API, so it is checked at the backend and not
        // only locally.
        JSONObject author = RetrofitApi.getApis(AuthorApi.class).getUserDetail(me.getUserId()).blockingFirst();
        assertEquals("改过的昵称", author.getJSONObject("data").getJSONObject("user").getString("nickName"));
    }

    // A picked picture is cropped, uploaded and saved as the avatar.
    @Test
    public void changeAvatar() throws Exception {
        Driver.loginNew();
        String before = App.sLastLoginUser.getHeadImageUrl();
        // Permissions are granted up front so the picture picker opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Driver.putPicture("avatar.png");
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        edit.findViewById(R.id.m_avatar_item).performClick();
        Driver.settle();
        Driver.pick(edit, "avatar.png");
        assertTrue(until(() -> !before.equals(App.sLastLoginUser.getHeadImageUrl())));
        // The picked picture is avatar.png, yet the saved URL ends in .jpg.
        assertTrue(App.sLastLoginUser.getHeadImageUrl(), App.sLastLoginUser.getHeadImageUrl().endsWith(".jpg"));
        // The success toast can come after the URL changes, hence a second wait.
        assertTrue(until(() -> edit.getString(R.string.modify_success).equals(Driver.toast())));
    }

    // The birthday picker opens on the saved day (its months count from 0) and saves the picked day.
    @Test
    public void birthday() throws Exception {
        Driver.loginNew();
        // The editor opens in birthday mode, with the saved value given as the timestamp string of
        // 1990-06-15.
        Intent intent = new Intent().putExtra("type", 1).putExtra("filedType", 3).putExtra("filed", "birthDay")
                .putExtra("val", String.valueOf(DateUtils.string2timestamp("1990-06-15"))).putExtra("title", "修改生日");
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        editor.findViewById(R.id.m_birthday_input).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so June is 5.
        assertEquals(5, picker.getDatePicker().getMonth());
        assertEquals(15, picker.getDatePicker().getDayOfMonth());
        // Month 0 is January, so the picked day shows as 2000-01-05.
        picker.updateDate(2000, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Driver.settle();
        assertEquals("2000-01-05", ((TextView) editor.findViewById(R.id.m_birthday_input)).getText().toString());
        editor.findViewById(R.id.navigationbar_rightImage).performClick();
        assertTrue(until(editor::isFinishing));
        // The saved birthday is the timestamp of the picked day, built by the same DateUtils
        // conversion.
        assertEquals(DateUtils.string2timestamp("2000-01-05"), App.sLastLoginUser.getBirthDay());
    }
}
