package com.lanlelin.wtch.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.ui.user.agreement.AgreementActivity;
import com.lanlelin.wtch.ui.user.setting.interestsetting.InterestSettingActivity;
import com.lanlelin.wtch.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Backend backend;
    private LoginActivity login;
    private final List<ActivityController<LoginActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Driver.backend();
        App.reset();
        ReflectionHelpers.setStaticField(MyApplication.class, "INSTANCE", RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        login = open();
    }

    /** The EventBus outlives each test: the login screens built here stop listening when it ends. */
    @After
    public void closeScreens() {
        for (ActivityController<LoginActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private LoginActivity open() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        screens.add(screen);
        return screen.get();
    }

    private static String mobile() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    private void tap(int id) throws Exception {
        login.findViewById(id).performClick();
        Driver.settle();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private Intent started(Class<?> type) throws Exception {
        assertTrue(Driver.until(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void smsCode(String mobile) throws Exception {
        type(R.id.et_login_mobile, mobile);
        tap(R.id.btn_login);
        assertTrue(Driver.until(() -> backend.smsCode(0, mobile) != null));
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_txt_code).getVisibility());
    }

    // Log in with an SMS code: the agreement must be ticked and the mobile given; a wrong code is refused;
    // a first login opens InterestSettingActivity with isFirst.
    @Test
    public void codeLogin() throws Exception {
        String mobile = mobile();
        tap(R.id.btn_login);
        assertEquals(login.getString(R.string.agreement_must_checked), toast());
        tap(R.id.agreement_view);
        tap(R.id.btn_login);
        assertEquals(login.getString(R.string.mobile_not_null), toast());
        smsCode(mobile);
        type(R.id.et_txt_code, "000000".equals(backend.smsCode(0, mobile)) ? "111111" : "000000");
        tap(R.id.btn_login);
        assertTrue(Driver.until(() -> "验证码错误".equals(toast())));
        type(R.id.et_txt_code, backend.smsCode(0, mobile));
        tap(R.id.btn_login);
        assertTrue(started(InterestSettingActivity.class).getBooleanExtra("isFirst", false));
        assertEquals(mobile, App.getUserMobile());
    }

    // Log in with a password (MD5'd): a wrong one is refused, the right one opens MainActivity.
    @Test
    public void passwordLogin() throws Exception {
        tap(R.id.tv_right);
        tap(R.id.agreement_view);
        type(R.id.et_login_name, "13800000001");
        tap(R.id.btn_login);
        assertEquals(login.getString(R.string.account_password_not_null), toast());
        type(R.id.et_login_password, "654321");
        tap(R.id.btn_login);
        assertTrue(Driver.until(() -> "帐号或密码错误！".equals(toast())));
        type(R.id.et_login_password, "123456");
        tap(R.id.btn_login);
        started(MainActivity.class);
        assertEquals("林间", App.getUserNickname());
    }

    private void weChatAnswer(String code) throws Exception {
        Intent answer = Driver.fromWeChat(new Intent().putExtra("_wxapi_command_type", 1)
                .putExtra("_wxapi_baseresp_errcode", 0).putExtra("_wxapi_sendauth_resp_token", code));
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    // WeChat's auth code goes through WXEntryActivity (WeChat API stand-in) to login/thidLogin; the account
    // bound to WeChat (user 1002) is logged in.
    @Test
    public void weChatLogin() throws Exception {
        tap(R.id.btn_login_wx);
        weChatAnswer("ahua");
        started(MainActivity.class);
        assertEquals(1002, App.getUserId());
    }

    // An unbound WeChat account is answered 10022; the next login requests a code and binds the mobile
    // through login/thidBind; WeChat then logs in to that account.
    @Test
    public void bindMobileToWeChat() throws Exception {
        String mobile = mobile();
        String wxCode = "wx" + mobile;
        tap(R.id.btn_login_wx);
        weChatAnswer(wxCode);
        assertTrue(Driver.until(() -> "该账号未绑定手机号，请先绑定".equals(toast())));
        tap(R.id.agreement_view);
        smsCode(mobile);
        type(R.id.et_txt_code, backend.smsCode(0, mobile));
        tap(R.id.btn_login);
        started(InterestSettingActivity.class);
        int userId = App.getUserId();
        assertTrue(App.getUserNickname().startsWith("微信用户"));

        login = open();
        tap(R.id.btn_login_wx);
        weChatAnswer(wxCode);
        started(MainActivity.class);
        assertEquals(userId, App.getUserId());
    }

    // QQ's answer (request 11101) and Weibo's (32973) reach QQService and WeiboService, whose user info leads to
    // login/thidLogin; a cancelled answer says so, and a Weibo answer without a token fails.
    @Test
    public void qqAndWeiboResults() throws Exception {
        String unbound = "该账号未绑定手机号，请先绑定";
        answer(11101, Activity.RESULT_OK, new Intent().putExtra("key_response",
                "{\"openid\":\"QQ" + mobile() + "\",\"access_token\":\"t\"}"), unbound);
        answer(11101, Activity.RESULT_CANCELED, null, login.getString(R.string.cancal_login));
        answer(32973, Activity.RESULT_OK, new Intent(), login.getString(R.string.login_fail));
        answer(32973, Activity.RESULT_OK, new Intent().putExtra("uid", "WB" + mobile()).putExtra("access_token", "t"),
                unbound);
    }

    /** Delivers a sign-in app's answer to the login screen and waits for the toast that it leads to. */
    private void answer(int requestCode, int resultCode, Intent data, String text) throws Exception {
        int shown = ShadowToast.shownToastCount();
        shadowOf(login).callOnActivityResult(requestCode, resultCode, data);
        assertTrue(text, Driver.until(() -> ShadowToast.shownToastCount() > shown && text.equals(toast())));
    }

    // The service agreement and the privacy policy open from the login screen with their config text.
    @Test
    public void readAgreements() throws Exception {
        tap(R.id.btn_fwxy);
        Intent intent = started(AgreementActivity.class);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        WebView text = agreement.findViewById(R.id.wvWebView);
        assertTrue(Driver.until(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("用户服务协议"));
        tap(R.id.btn_ysxy);
        assertEquals("PRIVACY", started(AgreementActivity.class).getStringExtra("key"));
    }
}
