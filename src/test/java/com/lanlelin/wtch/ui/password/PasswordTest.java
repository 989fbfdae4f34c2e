/*
 * A Robolectric test of the password reset flow. It first creates an account by SMS login through
 * LoginRepository, then drives PasswordActivity by finding its fields by hint and pressing the
 * reset button. It checks each outcome through the latest toast or through the SMS codes the
 * backend has stored.
 */
package com.lanlelin.wtch.ui.password;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.ui.login.LoginRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private PasswordActivity screen;

    /**
     * Recursive depth-first search that returns the first EditText whose hint equals the text, or
     * null.
     */
    private EditText field(View view, String hint) {
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void type(String hint, String text) {
        field(screen.getWindow().getDecorView(), hint).setText(text);
    }

    private void next() throws Exception {
        screen.findViewById(R.id.btn_reset_password).performClick();
        Driver.settle();
    }

    /**
     * Descends through each group's last child until it reaches a TextView, then returns that
     * view's text.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        while (view instanceof ViewGroup && !(view instanceof TextView)) {
            ViewGroup group = (ViewGroup) view;
            view = group.getChildAt(group.getChildCount() - 1);
        }
        return ((TextView) view).getText().toString();
    }

    // Reset the password: mobile, SMS code (type 1, countdown), the new password twice; a wrong code is refused
    // by the backend; afterwards the new password logs in.
    @Test
    public void resetPassword() throws Exception {
        Backend backend = Driver.backend();
        // The app singleton and the utility library are pointed at the test application before any
        // repository call or screen uses them.
        ReflectionHelpers.setStaticField(MyApplication.class, "INSTANCE", RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // The last eight digits of the current microseconds make a fresh number on each run;
        // 1234567890123 µs gives "13767890123".
        String mobile = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        LoginRepository account = new LoginRepository();
        account.getCode(mobile);
        assertTrue(Driver.until(() -> backend.smsCode(0, mobile) != null));
        // Logs in with the type-0 login code, so the account exists before its password is reset.
        account.loginByCode(mobile, backend.smsCode(0, mobile), "test");
        assertTrue(Driver.until(() -> App.sLastLoginUser != null && mobile.equals(App.getUserMobile())));

        screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        // With the mobile field empty, the button is refused.
        next();
        assertEquals(screen.getString(R.string.mobile_not_null), toast());
        type("请输入手机号", mobile);
        next();
        screen.findViewById(R.id.btn_get_code).performClick();
        // The countdown starts on the app's answer, which comes after the backend has stored the code.
        assertTrue(Driver.until(() -> ((TextView) screen.findViewById(R.id.et_txt_code)).getText().toString()
                .endsWith("秒后重新获取")));
        // The reset code is stored under type 1, apart from the type-0 login code used above.
        assertTrue(backend.smsCode(1, mobile) != null);
        next();
        assertEquals(screen.getString(R.string.code_not_null), toast());
        String code = backend.smsCode(1, mobile);
        // Flipping the first digit always gives a wrong code of the same length: "482913" becomes
        // "082913", and "012345" becomes "112345".
        type("验证码", (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        next();
        type("请输入新密码", "pass77");
        type("请再次输入新密码", "pass78");
        next();
        // Mismatched passwords are refused by the screen before any request is sent.
        assertEquals(screen.getString(R.string.password_not_equals), toast());
        type("请再次输入新密码", "pass77");
        next();
        // Only the backend refuses the altered code, so this waits for its answer.
        assertTrue(Driver.until(() -> "验证码错误".equals(toast())));
        // After the refusal, the left navigation button is tapped, the right code is typed, and
        // the button is pressed twice.
        screen.findViewById(R.id.navigationbar_leftImage).performClick();
        type("验证码", code);
        next();
        next();
        // The screen finishing marks the reset as done.
        assertTrue(Driver.until(() -> screen.isFinishing()));
        assertEquals(screen.getString(R.string.password_reset_success), toast());
        // Logging in with the new password returns the account with this mobile.
        assertEquals(mobile, Driver.login(mobile, "pass77").getMobile());
    }
}
