package com.lanlelin.wtch;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.ui.login.LoginRepository;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper, not a test: the backend stand-in, a logged-in user, and letting the app's work settle.
 */
public final class Driver {

    private Driver() {
    }

    public static Backend backend() throws Exception {
        return RunApp.backend();
    }

    /** Logs in through the app's own LoginRepository, as LoginActivity does; the user is stored in App and Room. */
    public static User login(String mobile, String password) throws Exception {
        backend();
        LoginRepository repository = new LoginRepository();
        repository.loginByPassword(mobile, password, null);
        assertTrue("login answered", until(() -> {
            Data<?> data = repository.getLiveDataLogin().getValue();
            return data != null && !data.showLoading();
        }));
        assertTrue("login succeeded", repository.getLiveDataLogin().getValue().showSuccess());
        settle();
        return App.sLastLoginUser;
    }

    /** Whether a toast with this text was shown, also one that shows it in a view of its own (blankj's ToastUtils). */
    public static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            List<View> views = new ArrayList<>();
            views.add(toast.getView());
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
                    return true;
                }
                for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) {
                    views.add(((ViewGroup) view).getChildAt(j));
                }
            }
        }
        return ShadowToast.showedToast(text);
    }

    /** Logs in by SMS code (type 0) as LoginActivity does; a new mobile makes a new user. */
    public static User loginByCode(String mobile) throws Exception {
        backend();
        LoginRepository repository = new LoginRepository();
        repository.getCode(mobile);
        assertTrue("code sent", until(() -> backend().smsCode(0, mobile) != null));
        repository.loginByCode(mobile, backend().smsCode(0, mobile), null);
        assertTrue("login answered", until(() -> {
            Data<?> data = repository.getLiveDataLogin().getValue();
            return data != null && !data.showLoading();
        }));
        assertTrue("login succeeded", repository.getLiveDataLogin().getValue().showSuccess());
        settle();
        return App.sLastLoginUser;
    }

    /** Runs the main looper while background work (network, Room) finishes, until the condition holds or 10 s pass. */
    public static boolean until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return false;
    }

    /** Lets the app's work settle: runs the main looper until nothing new has come for a moment. */
    public static void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The latest toast's text, or null; ToastUtils shows its text in a custom view. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : toastText(toast);
    }

    static String toastText(android.widget.Toast toast) {
        android.widget.TextView message = toast.getView() == null ? null
                : (android.widget.TextView) toast.getView().findViewById(android.R.id.message);
        if (message != null) {
            return message.getText().toString();
        }
        return toast == org.robolectric.shadows.ShadowToast.getLatestToast()
                ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : null;
    }
}
