package com.lanlelin.wtch.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.AuthorApi;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.RunApp;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.ui.home.audio.AudioActivity;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.ui.user.edit.UserEditActivity;
import com.lanlelin.wtch.ui.user.setting.personalauthentication.PersonalAuthenticationActivity;
import com.lanlelin.wtch.ui.user.setting.privacy.PrivacySettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanlelin.wtch.Driver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Before
    public void sdks() {
        MyApplication.getInstance().initThirdSdk();
    }

    /** ButterKnife lets clicks through again from a posted runnable; it must run before the looper is reset. */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Turns a picker's wheel by this many rows with a finger. */
    private static void turn(Dialog picker, int id, int rows) throws Exception {
        Driver.drag((ViewGroup) picker.findViewById(id), rows);
        Driver.settle();
    }

    private static String selected(Dialog picker, int id) {
        return ((WheelView) picker.findViewById(id)).getSeletedItem();
    }

    /** The rows a wheel lists. */
    private static List<String> rows(Dialog picker, int id) {
        ViewGroup column = (ViewGroup) ((ViewGroup) picker.findViewById(id)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            String row = ((TextView) column.getChildAt(i)).getText().toString();
            if (!row.isEmpty()) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The location editor, as the user edit screen's 地区 row opens it. */
    private static EditActivity areaEditor() throws Exception {
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        tap(edit.findViewById(R.id.m_location_item));
        Intent open = shadowOf(edit).getNextStartedActivityForResult().intent;
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, open).setup().get();
        tap(editor.findViewById(R.id.m_area_input));
        return editor;
    }

    // MyAreaPickerView over assets/area_data.json, WheelView, for the field editor's location: the city wheel follows the turned
    // province and the district wheel the turned city; 确定 shows the three names, and saving sends them.
    @Test
    public void areaPickerFollowsTheProvince() throws Exception {
        int me = Driver.loginNew().getUserId();
        EditActivity editor = areaEditor();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof MyAreaPickerView);
        assertEquals(Arrays.asList("北京市"), rows(picker, R.id.m_city_view));
        turn(picker, R.id.m_province_view, 2);
        assertEquals("浙江省", selected(picker, R.id.m_province_view));
        assertEquals(Arrays.asList("杭州市", "宁波市"), rows(picker, R.id.m_city_view));
        assertEquals(Arrays.asList("上城区", "西湖区", "滨江区"), rows(picker, R.id.m_area_view));
        turn(picker, R.id.m_city_view, 1);
        assertEquals(Arrays.asList("海曙区", "江北区"), rows(picker, R.id.m_area_view));
        tap(picker.findViewById(R.id.m_submit_btn));
        assertFalse(picker.isShowing());
        assertEquals("浙江省·宁波市·海曙区", text(editor, R.id.m_area_input));

        tap(editor.findViewById(R.id.navigationbar_rightImage));
        assertTrue(Driver.until(editor::isFinishing));
        assertEquals("浙江省·宁波市·海曙区", App.sLastLoginUser.getLocation());
        assertEquals("浙江省·宁波市·海曙区", RetrofitApi.getApis(AuthorApi.class).getUserDetail(me).blockingFirst()
                .getJSONObject("data").getJSONObject("user").getString("location"));
    }

    // MyAreaPickerView: 取消 closes the sheet without a pick; the shown location stays and saving sends it back
    // as it was.
    @Test
    public void areaPickerCancel() throws Exception {
        int me = Driver.login("13800000001", "123456").getUserId();
        EditActivity editor = areaEditor();
        String before = text(editor, R.id.m_area_input);
        Dialog picker = ShadowDialog.getLatestDialog();
        turn(picker, R.id.m_province_view, 1);
        tap(picker.findViewById(R.id.m_close_btn));
        assertFalse(picker.isShowing());
        assertEquals(before, text(editor, R.id.m_area_input));
        tap(editor.findViewById(R.id.navigationbar_rightImage));
        assertTrue(Driver.until(editor::isFinishing));
        assertEquals(before, RetrofitApi.getApis(AuthorApi.class).getUserDetail(me).blockingFirst()
                .getJSONObject("data").getJSONObject("user").getString("location"));
    }

    // MyWorkCategoryView, WheelView, for the personal certification's field: the child wheel lists the turned parent's children; the pick
    // shows as "parent·child"; 取消 on a later turn keeps it.
    @Test
    public void categoryWheelsHaveTwoLevels() throws Exception {
        Driver.loginNew();
        PersonalAuthenticationActivity form = Robolectric.buildActivity(PersonalAuthenticationActivity.class)
                .setup().get();
        Driver.settle();
        tap(form.findViewById(R.id.m_area_item));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof MyWorkCategoryView);
        assertEquals(Arrays.asList("歌手", "词曲作者"), rows(picker, R.id.m_child_view));
        turn(picker, R.id.m_parent_view, 1);
        assertEquals(Arrays.asList("主播", "配音演员"), rows(picker, R.id.m_child_view));
        turn(picker, R.id.m_child_view, 1);
        tap(picker.findViewById(R.id.m_submit_btn));
        assertFalse(picker.isShowing());
        assertEquals("声音·配音演员", text(form, R.id.m_area_input));

        tap(form.findViewById(R.id.m_area_item));
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("音乐", selected(again, R.id.m_parent_view));
        turn(again, R.id.m_child_view, 1);
        tap(again.findViewById(R.id.m_close_btn));
        assertFalse(again.isShowing());
        assertEquals("声音·配音演员", text(form, R.id.m_area_input));
    }

    // MySheetPickerView, as the privacy settings' sheet: the saved choice is checked; tapping it again saves nothing and leaves the
    // sheet open; its close button shuts it without a save.
    @Test
    public void sheetIgnoresTheCheckedRowAndCloses() throws Exception {
        Driver.loginNew();
        PrivacySettingsActivity privacy = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        Driver.settle();
        tap(privacy.findViewById(R.id.m_listen_pubic_item));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        View checked = Driver.findText(root, "所有人");
        while (checked.findViewById(R.id.m_check) == null) {
            checked = (View) checked.getParent();
        }
        assertEquals(View.VISIBLE, checked.findViewById(R.id.m_check).getVisibility());
        Driver.clickText(root, "所有人");
        Driver.settle();
        assertTrue(sheet.isShowing());
        assertFalse(Driver.toasted("保存成功"));
        tap(sheet.findViewById(R.id.m_close_btn));
        assertFalse(sheet.isShowing());
        String saved = RetrofitApi.getApis(MemberUserApi.class).getConfigValue("privacyConfig").blockingFirst()
                .getString("data");
        assertTrue(saved == null || JSON.parseObject(saved).getIntValue("listenMyWorkType") == 0);
    }

    /** The owner's work page of work 5 (音乐), once its title shows. */
    private static AudioActivity work() throws Exception {
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, new Intent().putExtra("id", 5)).setup().get();
        assertTrue(Driver.until(() -> text(audio, R.id.m_title).length() > 0));
        Driver.settle();
        return audio;
    }

    /** The rows of the category sheet that the work page's category opens. */
    private static boolean sheetShows(AudioActivity audio, String row) throws Exception {
        tap(audio.findViewById(R.id.m_category));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof MyCategoryPickerView);
        boolean shown = Driver.findText(sheet.getWindow().getDecorView(), row) != null;
        sheet.dismiss();
        return shown;
    }

    // MyContentTypeView, MyCategoryPickerView, for a work's category: with no CONTENT_TYPE cache the work page asks
    // workType/getWorkTypeList, names the type and caches the list; a cached list is read without asking; a cached
    // "NONE" leaves the name empty and the category sheet without rows.
    @Test
    public void contentTypeFromCacheOrRequest() throws Exception {
        Driver.login("13800000001", "123456");
        RunApp.media();
        CacheDiskStaticUtils.remove("CONTENT_TYPE");
        AudioActivity asked = work();
        assertTrue(Driver.until(() -> "音乐".equals(text(asked, R.id.m_category))));
        assertTrue(CacheDiskStaticUtils.getString("CONTENT_TYPE").contains("有声书"));
        assertTrue(sheetShows(asked, "有声书"));

        CacheDiskStaticUtils.put("CONTENT_TYPE", "[{\"id\":1,\"name\":\"缓存的音乐\"},{\"id\":2,\"name\":\"缓存的书\"}]");
        AudioActivity cached = work();
        assertEquals("缓存的音乐", text(cached, R.id.m_category));
        assertTrue(sheetShows(cached, "缓存的书"));
        assertFalse(sheetShows(cached, "有声书"));

        CacheDiskStaticUtils.put("CONTENT_TYPE", "NONE");
        AudioActivity none = work();
        assertEquals("", text(none, R.id.m_category));
        assertFalse(sheetShows(none, "音乐"));
        CacheDiskStaticUtils.remove("CONTENT_TYPE");
    }

    // MyAlertDialog, as the update offer: "取消" and the close button both shut the offer without a download.
    @Test
    public void alertCancelAndCloseStartNothing() throws Exception {
        Driver.login("13800000001", "123456");
        JSONObject version = new JSONObject();
        version.put("version", 21);
        version.put("url", "files/wtch-2.0.0.apk");
        Driver.backend().config("ANDROID_VERSION", version);
        for (int button : new int[]{R.id.m_cancel_btn, R.id.m_close_btn}) {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(Driver.until(() -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            Dialog offer = ShadowDialog.getLatestDialog();
            tap(offer.findViewById(button));
            assertFalse(offer.isShowing());
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        }
        version.put("version", 20);
        Driver.backend().config("ANDROID_VERSION", version);
    }
}
