/*
 * Checks the bound-mobile change screen in order: an empty number is refused, then an empty code,
 * then sending a code starts the countdown, a wrong code is refused and the real code changes the
 * number on the logged-in user. The real code is read from the test backend after the countdown
 * shows, and the wrong code is chosen so that it differs from the stored one. Each run logs in
 * with a generated number and changes to a second generated number.
 */
package com.lanlelin.wtch.ui.user.setting.accountsafe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.ui.user.setting.accountsafe.mobilechange.MobileChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanlelin.wtch.Driver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MobileChangeTest {

    // The number and the SMS code are checked, the code counts down, a wrong code is refused, and the right one
    // changes the bound number.
    @Test
    public void changeBoundMobile() throws Exception {
        // The microseconds from nanoTime are taken modulo 100000000 and zero-padded to eight
        // digits, so the result is always an eleven-digit number with this prefix; for example, 42
        // microseconds past a multiple of 10^8 gives 13300000042.
        Driver.loginByCode(String.format("133%08d", (System.nanoTime() / 1000) % 100000000));
        // The prefix differs from the login number's, so the new number can never equal the old
        // one even if the two timings collide.
        String mobile = String.format("132%08d", (System.nanoTime() / 1000) % 100000000);
        MobileChangeActivity change = Robolectric.buildActivity(MobileChangeActivity.class).setup().get();
        View next = change.findViewById(R.id.btn_next_btn);
        tap(next);
        assertEquals("手机号不能为空", Driver.toast());
        ((EditText) change.findViewById(R.id.m_mobile_view)).setText(mobile);
        tap(next);
        tap(next);
        assertEquals("验证码不能为空", Driver.toast());

        tap(change.findViewById(R.id.btn_get_code));
        // The countdown starts on the app's answer, which comes after the backend has stored the code.
        assertTrue(Driver.until(() -> "60秒后重新获取".equals(((TextView) change.findViewById(R.id.et_txt_code)).getText().toString())));
        // The first argument to smsCode is passed as it stands; a null result would mean no code
        // was stored for the new number.
        assertTrue(Driver.backend().smsCode(1, mobile) != null);
        ((EditText) change.findViewById(R.id.m_code_text)).setText("000000".equals(Driver.backend().smsCode(1, mobile))
                ? "111111" : "000000");
        tap(next);
        // The wrong-code refusal comes from the server reply, so the test waits for the toast
        // instead of reading it at once.
        assertTrue(Driver.until(() -> "验证码错误".equals(Driver.toast())));

        ((EditText) change.findViewById(R.id.m_code_text)).setText(Driver.backend().smsCode(1, mobile));
        tap(next);
        assertTrue(Driver.until(change::isFinishing));
        // toasted is used here instead of toast, since other toasts may have appeared after the
        // success message.
        assertTrue(Driver.toasted("手机号更改成功"));
        // The change must also reach the in-memory login user, not only the server.
        assertEquals(mobile, App.sLastLoginUser.getMobile());
    }
}
