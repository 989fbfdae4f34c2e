package com.lanlelin.wtch.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.ui.login.LoginActivity;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.ui.user.agreement.AgreementActivity;
import com.lanlelin.wtch.util.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Driver.backend();
        App.reset();
        // One process holds one Application; in this JVM each test has its own, which MyApplication.getInstance gives.
        ReflectionHelpers.setStaticField(MyApplication.class, "INSTANCE", RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SHARE_APP_TAG", 0);
    }

    private Class<?> started() throws Exception {
        Driver.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    // The first start shows the privacy text from common/getConfig; 不同意 closes the splash and stores nothing,
    // 同意 stores FIRST=false and goes on (here to login: nobody is stored); the next start skips the dialog.
    @Test
    public void agreementOnFirstStart() throws Exception {
        AppRepository.logout(new User());
        Driver.settle();
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView text = dialog.findViewById(R.id.m_content_view);
        assertTrue(Driver.until(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("隐私政策"));
        dialog.findViewById(R.id.m_cancel_btn).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(prefs.contains("FIRST"));

        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_confirm_btn).performClick();
        assertFalse(prefs.getBoolean("FIRST", true));
        assertEquals(LoginActivity.class, started());

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != dialog);
        assertEquals(LoginActivity.class, started());
    }

    // The last user in Room with a live token is refreshed from memberUser/getUserDetail and MainActivity opens;
    // with an expired token LoginActivity opens instead.
    @Test
    public void resumeSession() throws Exception {
        prefs.edit().putBoolean("FIRST", false).commit();
        User user = Driver.login("13800000001", "123456");
        user.setNickName("stale");
        AppRepository.insertUser(user);
        Driver.settle();
        App.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class, started());
        assertEquals("林间", App.sLastLoginUser.getNickName());
        assertEquals(user.getToken(), App.sLastLoginUser.getToken());

        App.sLastLoginUser.setTokenExpireTime(DateUtils.currentSeconds() + 60);
        AppRepository.insertUser(App.sLastLoginUser);
        Driver.settle();
        App.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class, started());
    }

    // The token check that starts with the app refreshes a token close to expiry through login/refreshToken;
    // the new token is accepted by the backend.
    @Test
    public void tokenRefresh() throws Exception {
        User user = Driver.login("13800000001", "123456");
        String old = user.getToken();
        user.setTokenExpireTime(DateUtils.currentSeconds() + 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(Driver.until(() -> !old.equals(App.sLastLoginUser.getToken())));
        assertTrue(App.sLastLoginUser.getTokenExpireTime() - 600 > DateUtils.currentSeconds());
        Map<String, Object> reply = RetrofitApi.getApis(MemberUserApi.class).getUserDetail().blockingFirst();
        assertEquals(0, ((Number) reply.get("code")).intValue());
    }

    // A request answered 401 (here: the token was replaced by a refresh elsewhere) clears the stored tokens and
    // opens LoginActivity.
    @Test
    public void reloginOn401() throws Exception {
        User user = Driver.login("13800000001", "123456");
        // Some screen other than login is on top.
        Robolectric.buildActivity(AgreementActivity.class, new Intent().putExtra("key", "AGREEMENT")).setup();
        String body = JSON.toJSONString(java.util.Collections.singletonMap("refreshToken", user.getRefreshToken()));
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("wtch.api") + "login/refreshToken")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute().close();
        Map<String, Object> reply = RetrofitApi.getApis(MemberUserApi.class).getUserDetail().blockingFirst();
        assertEquals(401, ((Number) reply.get("code")).intValue());
        assertEquals("", App.sLastLoginUser.getToken());
        assertEquals(0, App.sLastLoginUser.getTokenExpireTime());
        assertEquals("", App.sLastLoginUser.getRefreshToken());
        assertEquals(LoginActivity.class, started());
    }
}
