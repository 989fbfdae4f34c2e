package com.lanlelin.wtch;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.module.third.WxService;
import com.lanlelin.wtch.ui.login.LoginRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper, not a test: the backend stand-in, a logged-in user, and letting the app's work settle.
 */
public final class Driver {

    private Driver() {
    }

    public static Backend backend() throws Exception {
        // ButterKnife turns clicks back on from a task on the main looper, which a test that ended first never ran.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class,
                "enabled", true);
        return RunApp.backend();
    }

    /** The backend stand-in's base URL (its files are under files/). */
    public static String backendUrl() throws Exception {
        return backend().url();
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

    /**
     * Wraps an answer of the WeChat app (its _wxapi_* extras, as SendAuth.Resp.toBundle writes them) in the WeChat
     * SDK's message envelope, as WeChat sends it, so that IWXAPI.handleIntent accepts it.
     */
    public static Intent fromWeChat(Intent intent) {
        String content = "weixin://sendresp?appid=" + WxService.APP_ID;
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    /**
     * A new user, logged in by SMS code through the app's LoginRepository (the backend opens the account), after the
     * first-start agreement has initialized the SDKs (image loading among them).
     */
    public static User loginNew() throws Exception {
        backend();
        MyApplication.getInstance().initThirdSdk();
        return loginByCode(String.format("139%08d", (System.nanoTime() / 1000) % 100000000));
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

    /**
     * Clicks the shown view with this text, or what holds it (a list's row through its list, else the clickable view
     * holding it), and lets the app settle.
     */
    public static void clickText(android.view.View root, String text) throws Exception {
        android.view.View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && !(view.getParent() instanceof android.widget.AdapterView)
                && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        if (view.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
    }

    public static android.view.View findText(android.view.View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Puts a small picture into the device's Pictures folder, where the pickers look; returns its name. */
    public static String putPicture(String name) throws Exception {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return name;
    }

    /** Picks the named files on the picker that the activity started for a result, and hands the choice back. */
    public static void pick(android.app.Activity caller, String... names) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        android.app.Activity picker = org.robolectric.Robolectric.buildActivity(Class.forName(
                started.intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), started.intent).setup().get();
        for (String name : names) {
            clickText(picker.getWindow().getDecorView(), name);
        }
        if (!picker.isFinishing()) {
            findButton(picker.getWindow().getDecorView()).performClick();
        }
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    private static android.view.View findButton(android.view.View view) {
        if (view instanceof android.widget.Button && String.valueOf(((android.widget.Button) view).getText()).startsWith("完成")) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = findButton(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Drags a scrolling view (a wheel) by this many of its rows as a finger does, up for a positive count, holding
     * still before the release so that it does not fling.
     */
    public static void drag(ViewGroup scroll, int rows) {
        View row = ((ViewGroup) scroll.getChildAt(0)).getChildAt(0);
        int slop = android.view.ViewConfiguration.get(scroll.getContext()).getScaledTouchSlop();
        int x = scroll.getWidth() / 2;
        int y = scroll.getHeight() / 2;
        int distance = rows * row.getHeight() + Integer.signum(rows) * slop;
        long down = android.os.SystemClock.uptimeMillis();
        touch(scroll, down, 0, android.view.MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            touch(scroll, down, i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - distance * i / 10);
        }
        touch(scroll, down, 400, android.view.MotionEvent.ACTION_MOVE, x, y - distance);
        touch(scroll, down, 410, android.view.MotionEvent.ACTION_UP, x, y - distance);
    }

    private static void touch(View view, long down, long after, int action, int x, int y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + after, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Runs the main looper while background work (network, Room) finishes, until the condition holds or 10 s pass
     * with none of the app's work in flight (a minute at most).
     */
    public static boolean until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        long limit = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            if (!working().isEmpty()) {
                end = Math.min(limit, System.currentTimeMillis() + 10000);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return false;
    }

    /** Clicks the view and lets the app settle. */
    public static void tap(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** Every text in the view's tree, one a line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The non-empty texts a list shows, in order, after laying it out. */
    public static List<String> shownTexts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collectShown(view, out);
        return out;
    }

    private static void collectShown(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectShown(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Lets the app's work settle: runs the main looper until nothing new has come and none of the app's work is in
     * flight for a moment, or 10 s pass with none in flight (a minute at most).
     */
    public static void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        long limit = quietSince + 60000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
            if (!working().isEmpty()) {
                end = Math.min(limit, System.currentTimeMillis() + 10000);
                quietSince = System.currentTimeMillis();
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The app's background threads now at work: a request, a Room query, an image load (their pools' threads wait
     * while idle).
     */
    public static List<Thread> working() {
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        while (group.getParent() != null) {
            group = group.getParent();
        }
        Thread[] threads = new Thread[group.activeCount() * 2 + 16];
        List<Thread> busy = new ArrayList<>();
        for (int i = group.enumerate(threads) - 1; i >= 0; i--) {
            Thread.State state = threads[i].getState();
            if ((state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)
                    && threads[i].getName().matches("(RxCached|RxComputation|arch_disk_io|glide-|OkHttp|IntentService|backend).*")) {
                busy.add(threads[i]);
            }
        }
        return busy;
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
