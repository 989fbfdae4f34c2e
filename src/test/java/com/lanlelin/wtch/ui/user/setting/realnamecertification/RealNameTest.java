/*
 * Exercises real-name verification in three ways: the form's local checks, a refusal that surfaces
 * through settings and the failure screen, and the IDCard rule on its own. byHint finds the name
 * field by its hint text. status() rebuilds the settings screen to read the verification label.
 * Each form test logs in with its own account, so the statuses do not mix.
 */
package com.lanlelin.wtch.ui.user.setting.realnamecertification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.setting.UserSettingActivity;
import com.lanlelin.wtch.ui.user.setting.certified.CertifiedErrorActivity;
import com.lanlelin.wtch.util.IDCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanlelin.wtch.Driver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /**
     * Depth-first search that returns the first EditText whose hint matches, or null.
     * String.valueOf turns a missing hint into "null" instead of throwing. Non-groups end the loop
     * at once because the instanceof check runs on every iteration.
     */
    private static EditText byHint(View root, String hint) {
        if (root instanceof EditText && hint.equals(String.valueOf(((EditText) root).getHint()))) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = byHint(((ViewGroup) root).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A fresh settings screen is built and settled on each call, so the label reflects the latest
     * server state.
     */
    private static String status() throws Exception {
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        Driver.settle();
        return ((TextView) settings.findViewById(R.id.m_status_item)).getText().toString();
    }

    // The form checks the ID number (checksum) and the name before it applies; the identity check stand-in never
    // passes, so the screen stays and the user is still not verified.
    @Test
    public void formChecksThenApplies() throws Exception {
        Driver.loginByCode("13700001201");
        RealNameAuthenticationActivity form = Robolectric.buildActivity(RealNameAuthenticationActivity.class)
                .setup().get();
        View submit = form.findViewById(R.id.m_submit_btn);
        EditText card = form.findViewById(R.id.m_icard_txt);
        // Each tap corrects one input, which shows the order of the checks: the ID number is
        // checked for presence and then for validity, and only after that the name.
        tap(submit);
        assertEquals("请输入身份证号", Driver.toast());
        // The check character of this number fails the rule (see idCardRule), while the same
        // digits ending in X pass.
        card.setText("110105194912310021");
        tap(submit);
        assertEquals("请输入正确的身份证号", Driver.toast());
        card.setText("11010519491231002X");
        tap(submit);
        assertEquals("请输入姓名", Driver.toast());
        byHint(form.getWindow().getDecorView(), "请输入真实姓名").setText("林小间");
        tap(submit);
        // Driver.toasted checks whether this text was shown at all, so the absence of a failure
        // and the screen staying open are both asserted.
        assertFalse(Driver.toasted("提交失败"));
        assertFalse(form.isFinishing());
        assertEquals("未认证", status());
    }

    // An ID number the server's check refuses is a failed verification: "提交失败", the hub then says
    // "认证失败", and the failure screen shows the reason and reopens the form.
    @Test
    public void refusedNumberShowsFailure() throws Exception {
        Driver.loginByCode("13700001202");
        RealNameAuthenticationActivity form = Robolectric.buildActivity(RealNameAuthenticationActivity.class)
                .setup().get();
        ((EditText) form.findViewById(R.id.m_icard_txt)).setText("110105491231002");
        byHint(form.getWindow().getDecorView(), "请输入真实姓名").setText("林小间");
        tap(form.findViewById(R.id.m_submit_btn));
        assertTrue(Driver.until(() -> "提交失败".equals(Driver.toast())));

        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // The status loads asynchronously, so the label is polled until it reports the failure.
        assertTrue(Driver.until(() -> "认证失败".equals(
                ((TextView) settings.findViewById(R.id.m_status_item)).getText().toString())));
        tap(settings.findViewById(R.id.m_true_name_item));
        android.content.Intent error = shadowOf(settings).getNextStartedActivity();
        assertEquals(CertifiedErrorActivity.class.getName(), error.getComponent().getClassName());
        CertifiedErrorActivity screen = Robolectric.buildActivity(CertifiedErrorActivity.class, error).setup().get();
        assertEquals("身份证号码校验未通过", ((TextView) screen.findViewById(R.id.m_info_txt)).getText().toString());
        tap(screen.findViewById(R.id.m_submit_btn));
        assertTrue(screen.isFinishing());
        assertEquals(RealNameAuthenticationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // The ID rule: area, a real birth day, and the check character of 18-character numbers.
    @Test
    public void idCardRule() throws Exception {
        assertTrue(IDCard.IDCardValidate("11010519491231002X"));
        assertTrue(IDCard.IDCardValidate("11010519491231002x"));
        // A 15-character number has no check character, so only its area and date are checked.
        assertTrue(IDCard.IDCardValidate("110105491231002"));
        assertFalse(IDCard.IDCardValidate("110105194912310021"));
        // The date 1990-02-30 does not exist, so the birth-day check fails.
        assertFalse(IDCard.IDCardValidate("11010519900230001X"));
        assertFalse(IDCard.IDCardValidate("990105194912310023"));
        // This has 16 characters, which is neither accepted length.
        assertFalse(IDCard.IDCardValidate("1101051949123100"));
    }
}
