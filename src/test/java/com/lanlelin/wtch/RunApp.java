/*
 * Runs the app interactively on a simulated device. main runs the nested Device class through
 * JUnit so that Robolectric builds the manifest's Application, and Device opens SplashActivity,
 * then reads one command per line from standard input. backend() starts the Backend once per JVM,
 * points the wtch.* system properties at it, and creates the manifest's content providers for the
 * current Application; media() makes Robolectric's MediaPlayer take audio lengths from the
 * Backend. Device keeps its own back stack of Screens. After each command, settle advances the
 * device clock while it launches started activities and services, removes finished ones, delivers
 * their results, and prints toasts and permission requests as they appear.
 */
package com.lanlelin.wtch;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: boots the manifest's Application and SplashActivity under Robolectric, with the backend
 * stand-in on a loopback port, then plays the device's part from standard input (see README).
 * Not a test: surefire does not run it.
 */
public class RunApp {

    /**
     * Runs Device through JUnitCore rather than calling it directly, so the Robolectric runner
     * sets up the Android environment; any failure's trace is printed and the process exits with
     * 1, otherwise with 0.
     */
    public static void main(String[] args) {
        int code = 0;
        for (Failure failure : JUnitCore.runClasses(Device.class).getFailures()) {
            System.out.println(failure.getTrace());
            code = 1;
        }
        System.exit(code);
    }

    /** Starts the backend stand-in once and points the app's hosts at it. */
    public static Backend backend() throws Exception {
        // Holder.backend is static, so the Backend and the properties below are set up once per
        // JVM, however many times this is called; the port comes from -Dwtch.backend.port and is 0
        // when that is unset.
        if (Holder.backend == null) {
            Holder.backend = Backend.start(Integer.getInteger("wtch.backend.port", 0));
            // The api property gets the api/v1/app/ path appended to the Backend's URL, while the
            // WeChat, QQ and Weibo properties get the bare URL.
            System.setProperty("wtch.api", Holder.backend.url() + "api/v1/app/");
            System.setProperty("wtch.wxapi", Holder.backend.url());
            // -Dwtch.config.KEY=JSON sets what common/getConfig answers for KEY (e.g. a newer ANDROID_VERSION).
            for (String name : System.getProperties().stringPropertyNames()) {
                // substring(12) strips the 12-character prefix "wtch.config.", so
                // -Dwtch.config.ANDROID_VERSION={...} configures the key ANDROID_VERSION with the
                // parsed JSON value.
                if (name.startsWith("wtch.config.")) {
                    Holder.backend.config(name.substring(12), JSON.parse(System.getProperty(name)));
                }
            }
            System.setProperty("wtch.qqapi", Holder.backend.url());
            System.setProperty("wtch.weiboapi", Holder.backend.url());
        }
        // Runs on every call, not only the first, because each Robolectric test has its own
        // Application; installProviders skips the work when this Application already has its
        // providers.
        installProviders();
        return Holder.backend;
    }

    /** Lets Robolectric's MediaPlayer play the audio files the backend stand-in serves, at their length. */
    public static void media() {
        // Robolectric asks this provider for each data source the MediaPlayer is given. The
        // private dataSource field of DataSource is read by reflection to get the path or URL, and
        // the Backend answers its length in milliseconds. A length of 0 or less returns null,
        // which leaves the source without media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                Field field = DataSource.class.getDeclaredField("dataSource");
                field.setAccessible(true);
                int length = backend().audioLength(String.valueOf(field.get(source)));
                return length > 0 ? new ShadowMediaPlayer.MediaInfo(length, 0) : null;
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so reflection or backend failures
                // are rethrown unchecked.
                throw new IllegalStateException(e);
            }
        });
    }

    /** Creates the content providers the manifest declares (Picasso's, utilcode's), as Android does when the app starts. */
    private static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Holder.providersOf remembers which Application the providers were made for, so each one
        // is created once per Application.
        if (Holder.providersOf == app) {
            return;
        }
        Holder.providersOf = app;
        // GET_PROVIDERS fills in the providers array, and GET_META_DATA loads their meta-data,
        // which some providers read when they are created.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        // A manifest without providers gives a null array, which is treated as empty.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            // Creating the provider with its ProviderInfo gives it the manifest's authority and
            // attributes.
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    /**
     * Static state shared by backend(), media() and installProviders() across every test run in
     * this JVM.
     */
    private static class Holder {
        static Backend backend;
        static Application providersOf;
    }

    /**
     * A JUnit test class so that the Robolectric runner boots the app; NATIVE graphics mode makes
     * draw produce real pixels, which shot saves and frame relies on.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {
        /**
         * The app's back stack as this driver keeps it, with the top screen at the end; an empty
         * stack ends the command loop and stops settle.
         */
        private final List<Screen> stack = new ArrayList<>();
        private Application app;
        /**
         * How many of the application's shown toasts have already been printed, so launchStarted
         * prints each one once.
         */
        private int toastsShown;
        /**
         * The pending permission request and the screen that made it; set by launchStarted and
         * cleared once grant or deny answers it.
         */
        private Intent permissionRequest;
        private Screen permissionCaller;
        /**
         * The intent action and extra that Activity.requestPermissions uses to start the system's
         * permission dialog.
         */
        private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
        private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

        /** An activity on the back stack, with the one that started it for a result. */
        private static class Screen {
            ActivityController<? extends Activity> controller;
            Intent intent;
            Screen caller;
            /**
             * -1 when the activity was not started for a result; a result is then sent to caller
             * only when caller is set.
             */
            int requestCode = -1;
        }

        /**
         * The session: start the Backend and media, give the device a location and a microphone,
         * launch SplashActivity as the launcher does, print the first screen, then run commands
         * until quit, end of input, or an empty stack.
         */
        @Test
        public void run() throws Exception {
            backend();
            media();
            app = RuntimeEnvironment.getApplication();
            // The device's last known position (network provider): -Dwtch.location=lat,lng, Wuhan by default.
            String[] position = System.getProperty("wtch.location", "30.51,114.41").split(",");
            Location location = new Location(LocationManager.NETWORK_PROVIDER);
            location.setLatitude(Double.parseDouble(position[0]));
            location.setLongitude(Double.parseDouble(position[1]));
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
            // The microphone: silence, delivered in real time as a device's recorder does.
            org.robolectric.shadows.ShadowAudioRecord.setSourceProvider(record -> new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    try {
                        // Sleeps as long as a recorder would take to fill size bytes, counting two
                        // bytes per sample; 4096 bytes at 44100 Hz mono sleep 4096000 / 88200 = 46
                        // ms.
                        Thread.sleep(size * 1000L / (record.getSampleRate() * record.getChannelCount() * 2L));
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the thread reading the recorder can see
                        // the interruption.
                        Thread.currentThread().interrupt();
                    }
                    Arrays.fill(data, offset, offset + size, (byte) 0);
                    return size;
                }
            });
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, "com.lanlelin.wtch.ui.splash.SplashActivity");
            // The launch has no caller and request code -1, so nothing receives a result when
            // SplashActivity finishes.
            open(launch, null, -1);
            settle(2000);
            show();
            // Each line after "> ready" is one command; blank lines and lines starting with # are
            // skipped.
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            System.out.println("> ready");
            for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // Splits only at the first run of whitespace, so the argument keeps its spaces;
                // "type phone 138 0000" gives the command "type" and the argument "phone 138
                // 0000".
                String[] words = line.split("\\s+", 2);
                String arg = words.length > 1 ? words[1] : "";
                try {
                    if (!command(words[0], arg)) {
                        break;
                    }
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
                System.out.println("> ready");
            }
            System.out.println("> closed");
        }

        /**
         * Runs one command and prints what it did; it returns false only for quit, which ends the
         * session.
         */
        private boolean command(String name, String arg) throws Exception {
            switch (name) {
                case "hold":
                    // A long press; a menu it pops up is listed, and "tap ITEM" picks from it.
                    View held = find(arg, false);
                    System.out.println(held == null ? "! no view " + arg : "held " + describe(held));
                    if (held != null) {
                        held.performLongClick();
                        settle(1000);
                        // The popup menu stays recorded as the latest one, so a following tap can
                        // match its item titles.
                        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
                        for (int i = 0; menu != null && i < menu.getMenu().size(); i++) {
                            System.out.println("  menu item \"" + menu.getMenu().getItem(i).getTitle() + "\"");
                        }
                    }
                    break;
                case "tap":
                    // When a popup menu is recorded and one of its items has exactly this title,
                    // that item's listener is called instead of tapping a view.
                    android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
                    for (int i = 0; popup != null && i < popup.getMenu().size(); i++) {
                        android.view.MenuItem item = popup.getMenu().getItem(i);
                        if (arg.equals(String.valueOf(item.getTitle()))) {
                            System.out.println("tapped menu item \"" + arg + "\"");
                            // Clears the recorded menu first, so later taps do not match items of
                            // a menu that has closed.
                            org.robolectric.shadows.ShadowPopupMenu.setLatestPopupMenu(null);
                            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                            settle(1500);
                            return true;
                        }
                    }
                    // A named view that takes no clicks is replaced by the first clickable view
                    // inside it; failing that, by the clickable view around it.
                    View view = inner(find(arg, false));
                    if (view != null && !view.isClickable()) {
                        // A finger on a view that takes no clicks lands on the clickable view around it.
                        view = clickableParent(view);
                    }
                    System.out.println(view == null ? "! no view " + arg : "tapped " + describe(view));
                    // A disabled view is reported but never clicked.
                    if (view != null && !view.isEnabled()) {
                        System.out.println("! not enabled");
                    } else if (view != null && view.getParent() instanceof android.widget.AdapterView) {
                        // A row of a list: the list handles the tap.
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    } else if (view instanceof android.widget.AdapterView && find(arg, true) != null) {
                        // A row of a list: the list hands the tap on as an item click.
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
                        View row = find(arg, true);
                        while (row.getParent() != list) {
                            row = (View) row.getParent();
                        }
                        int position = list.getPositionForView(row);
                        list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    } else if (view != null) {
                        view.performClick();
                    }
                    settle(1500);
                    break;
                case "type":
                    // The first word names the field and the rest is its new text; with no text,
                    // the field is emptied. The text is set directly, with no key events.
                    String[] parts = arg.split("\\s+", 2);
                    View field = find(parts[0], true);
                    if (field instanceof TextView) {
                        ((TextView) field).setText(parts.length > 1 ? parts[1] : "");
                        System.out.println("typed into " + describe(field));
                    } else {
                        System.out.println("! no text field " + parts[0]);
                    }
                    settle(500);
                    break;
                case "enter":
                    View input = find(arg, true);
                    if (input instanceof TextView) {
                        // the keyboard's action key (search, send, done) of the field
                        System.out.println("entered on " + describe(input));
                        ((TextView) input).onEditorAction(((TextView) input).getImeOptions() & EditorInfo.IME_MASK_ACTION);
                    } else {
                        System.out.println("! no text field " + arg);
                    }
                    settle(1500);
                    break;
                case "back":
                    // A dialog showing over the top activity gets the back press; otherwise the
                    // activity does.
                    Dialog dialog = dialog();
                    if (dialog != null) {
                        dialog.onBackPressed();
                    } else {
                        // The back key, as the device sends it: onKeyDown first, onBackPressed when not taken.
                        Activity activity = top().controller.get();
                        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                    settle(1000);
                    break;
                case "swipe":
                    // swipe NAME up|down: turns the pager NAME to its next (up) or previous (down) page; drags other views.
                    String[] how = arg.split("\\s+", 2);
                    View pager = find(how[0], false);
                    if (pager instanceof androidx.viewpager2.widget.ViewPager2) {
                        // As a finger does it: the next page is laid out while dragging and selected on release.
                        androidx.viewpager2.widget.ViewPager2 pager2 = (androidx.viewpager2.widget.ViewPager2) pager;
                        boolean vertical = pager2.getOrientation() == androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL;
                        pager2.beginFakeDrag();
                        // Dragging by 0.6 of the page size moves past the pager's halfway point;
                        // the negative value used for "up" moves to the next page, so a 1080 px
                        // wide horizontal pager is dragged by -648 px.
                        pager2.fakeDragBy((how.length > 1 && how[1].equals("down") ? 0.6f : -0.6f)
                                * (vertical ? pager2.getHeight() : pager2.getWidth()));
                        pager2.endFakeDrag();
                        settle(1500);
                        System.out.println("page " + pager2.getCurrentItem() + " of " + describe(pager));
                    } else if (pager instanceof android.widget.ScrollView) {
                        // A wheel: the finger drags it by one row and lets go; it settles on the row in its middle.
                        ViewGroup wheel = (ViewGroup) pager;
                        // "up" drags the wheel by one row, and "down" by minus one.
                        Driver.drag(wheel, how.length > 1 && how[1].equals("down") ? -1 : 1);
                        settle(1500);
                        View middle = null;
                        ViewGroup rows = (ViewGroup) wheel.getChildAt(0);
                        for (int i = 0; i < rows.getChildCount(); i++) {
                            View row = rows.getChildAt(i);
                            // The middle row is the one whose top is at or above the wheel's
                            // vertical center in scrolled coordinates and whose bottom lies below
                            // it.
                            if (row.getTop() <= wheel.getScrollY() + wheel.getHeight() / 2
                                    && row.getBottom() > wheel.getScrollY() + wheel.getHeight() / 2) {
                                middle = row;
                            }
                        }
                        System.out.println("turned " + describe(pager) + " to " + (middle == null ? "?" : describe(middle)));
                    } else if (pager != null) {
                        // Any other view takes a finger's drag (the home feed's touch listener, a paged list).
                        boolean down = how.length > 1 && how[1].equals("down");
                        System.out.println("dragged " + (down ? "down " : "up ") + describe(pager));
                        drag(pager, down);
                    } else {
                        System.out.println("! no view " + how[0]);
                    }
                    settle(1500);
                    break;
                case "link":
                    // The link has no component; open resolves it through the package manager and
                    // reports when nothing handles it.
                    open(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)), null, -1);
                    settle(1500);
                    break;
                case "intent":
                    // The format is CLASS key=value ...; values prefixed with int: become int
                    // extras and all others strings, so id=int:5 puts the int 5, and a key without
                    // "=" gets an empty string.
                    String[] pieces = arg.split("\\s+");
                    Intent intent = new Intent().setClassName(app, pieces[0]);
                    for (int i = 1; i < pieces.length; i++) {
                        String[] pair = pieces[i].split("=", 2);
                        String value = pair.length > 1 ? pair[1] : "";
                        if (value.startsWith("int:")) {
                            intent.putExtra(pair[0], Integer.parseInt(value.substring(4)));
                        } else {
                            intent.putExtra(pair[0], value);
                        }
                    }
                    if (intent.hasExtra("_wxapi_command_type")) {
                        // WeChat's sign-in and share answers come as the WeChat app sends them. A pay answer never
                        // comes: the WeChat app is not here, and only a test may report a payment as paid.
                        if (intent.getIntExtra("_wxapi_command_type", 0) == ConstantsAPI.COMMAND_PAY_BY_WX) {
                            System.out.println("! no WeChat Pay answer comes here: the WeChat app is not here");
                            break;
                        }
                        Driver.fromWeChat(intent);
                    }
                    open(intent, null, -1);
                    settle(1500);
                    break;
                case "result":
                    // A sign-in app's answer to the top activity: result OK for the request code, with string extras.
                    String[] words = arg.split("\\s+");
                    Intent answer = new Intent();
                    for (int i = 1; i < words.length; i++) {
                        String[] pair = words[i].split("=", 2);
                        answer.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
                    }
                    shadowOf(top().controller.get()).callOnActivityResult(Integer.parseInt(words[0]), Activity.RESULT_OK, answer);
                    settle(1500);
                    break;
                case "grant":
                case "deny":
                    answerPermissions(name.equals("grant"), arg);
                    settle(1500);
                    break;
                case "file":
                    putFile(arg);
                    break;
                case "wait":
                    // With MS given, the device's clock runs for that long, so timers (e.g. the token check) come due.
                    settle(arg.isEmpty() ? 2000 : Integer.parseInt(arg), !arg.isEmpty());
                    break;
                case "home":
                    // The home key: the app goes to the background; "front" brings it back as the launcher does.
                    top().controller.pause().stop();
                    settle(1000);
                    break;
                case "front":
                    top().controller.restart().resume();
                    settle(1500);
                    break;
                case "im":
                    // im FROM TEXT: a Tencent IM message from user FROM arrives for the signed-in user.
                    String[] im = arg.split("\\s+", 2);
                    // The text is everything after the sender's id, and it is empty when nothing
                    // follows.
                    com.tencent.imsdk.v2.V2TIMManager.getInstance().receiveC2CTextMessage(im[0], im.length > 1 ? im[1] : "");
                    settle(1500);
                    break;
                case "show":
                    show();
                    break;
                case "shot":
                    screenshot(arg.isEmpty() ? "screen.png" : arg);
                    break;
                case "quit":
                    return false;
                default:
                    // An unknown command prints the list of commands and still returns true.
                    System.out.println("! commands: tap, hold, type, enter, swipe, back, home, front, im, link, intent, result, grant, deny, file, wait, show, shot, quit");
            }
            return true;
        }

        /**
         * Assumes a non-empty stack; every caller runs while at least one screen is open.
         */
        private Screen top() {
            return stack.get(stack.size() - 1);
        }

        /**
         * A finger's drag over the view, sent through the window as the screen sends it: down at 0.3 of the view's
         * height below its middle (above, for down), moves over 0.6 of its height, up.
         */
        private void drag(View view, boolean down) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            int x = at[0] + view.getWidth() / 2;
            int distance = (down ? 1 : -1) * view.getHeight() * 6 / 10;
            int y = at[1] + view.getHeight() / 2 - distance / 2;
            View root = window();
            long time = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i <= 11; i++) {
                // The first event is DOWN and the twelfth is UP; Math.min holds the UP event at
                // the last move's position.
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(time, time + i * 10, action, x, y + distance * Math.min(i, 10) / 10, 0);
                root.dispatchTouchEvent(event);
                event.recycle();
            }
        }

        /** Starts the activity an intent names, as the system would. */
        private void open(Intent intent, Screen caller, int requestCode) throws Exception {
            // An implicit intent is resolved to one default activity, and that component is
            // written into the intent, so later lookups by component work.
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (info == null) {
                    System.out.println("! nothing handles " + intent);
                    return;
                }
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                intent.setComponent(component);
            }
            // For a singleTask activity already on the stack, that instance is reused rather than
            // a new one being built.
            if (app.getPackageManager().getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    Screen screen = stack.get(i);
                    if (screen.intent.getComponent().equals(component)) {
                        // singleTask: the one instance comes back with the intent; the screens above it close.
                        Screen last = top();
                        // Copies the sublist, because a subList view would change as the screens
                        // are removed from the stack.
                        List<Screen> above = new ArrayList<>(stack.subList(i + 1, stack.size()));
                        stack.removeAll(above);
                        // The top pauses first. The reused screen restarts only if it was covered,
                        // and it gets the intent through onNewIntent before it resumes. Then the
                        // screens above it are destroyed; the old top was still only paused, so it
                        // stops first, while the others were already stopped.
                        last.controller.pause();
                        if (last != screen) {
                            screen.controller.restart();
                        }
                        screen.controller.newIntent(intent).resume();
                        for (Screen closed : above) {
                            try {
                                (closed == last ? closed.controller.stop() : closed.controller).destroy();
                            } catch (RuntimeException e) {
                                System.out.println("! " + e);
                            }
                        }
                        return;
                    }
                }
            }
            // CLEAR_TASK destroys every screen before the new one opens. CLEAR_TOP destroys the
            // topmost screen of this component and all screens above it, and a fresh instance is
            // then built.
            int flags = intent.getFlags();
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    destroy(stack.remove(stack.size() - 1));
                }
            } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).intent.getComponent().equals(component)) {
                        while (stack.size() > i) {
                            destroy(stack.remove(stack.size() - 1));
                        }
                        break;
                    }
                }
            }
            // As on a device: the screen below pauses, the new one comes up, then the one below stops.
            Screen below = stack.isEmpty() ? null : top();
            if (below != null) {
                below.controller.pause();
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            Screen screen = new Screen();
            screen.intent = intent;
            screen.caller = caller;
            screen.requestCode = requestCode;
            // The screen goes onto the stack before the activity is built, so it is already in
            // place while the activity is created.
            stack.add(screen);
            screen.controller = Robolectric.buildActivity(type, intent).setup();
            if (below != null) {
                below.controller.stop();
            }
        }

        /**
         * Failures while tearing down are printed, not thrown, so the callers' loops go on with
         * the next screen.
         */
        private void destroy(Screen screen) {
            try {
                screen.controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }

        /** Runs the main looper until the app is quiet, launching and finishing activities as asked. */
        private void settle(long millis) throws Exception {
            // Settles for up to millis and may return once the app is quiet.
            settle(millis, false);
        }

        /**
         * Runs the device's clock for up to millis (all of it when full), until the app is quiet for 400 ms. While
         * the app's work is in flight (a request, a query) the clock stands still, so what comes due next does not
         * depend on the machine's speed. Gives up after a minute more, printing what is still pending.
         */
        private void settle(long millis, boolean full) throws Exception {
            // giveUp is wall-clock time, while ran and quiet count device milliseconds, which
            // advance only while no background work is in flight. With no full run and an app that
            // goes quiet at once, each pass adds 20 ms to quiet, and settle returns after about
            // 400 device ms rather than the whole 1500.
            org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
            long giveUp = System.currentTimeMillis() + millis + 60000;
            long quiet = 0;
            for (long ran = 0; ran < millis && !stack.isEmpty(); ) {
                boolean busy = false;
                // Task by task, so that work posted faster than it runs cannot hold this loop.
                for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                    looper.runOneTask();
                    busy = true;
                }
                // Lets running scrolls advance once per pass, as a device frame would.
                computeScroll(top().controller.get().getWindow().getDecorView());
                busy |= launchStarted();
                busy |= removeFinished();
                // Any main-looper task, launch or finish resets the quiet time to zero.
                quiet = busy ? 0 : quiet;
                List<Thread> working = Driver.working();
                if (System.currentTimeMillis() > giveUp) {
                    System.out.println("! still pending:" + (looper.isIdle() ? "" : " main-thread work")
                            + (working.isEmpty() ? "" : " " + pending(working)));
                    break;
                }
                // Quiet long enough: one frame is drawn, and settle returns only if that frame
                // posted no main-looper work, started no background work and started no activity;
                // otherwise counting starts over.
                if (!full && quiet >= 400 && working.isEmpty()) {
                    // The screen draws; what that starts (a list binding its next row) settles too.
                    frame();
                    Thread.sleep(20);
                    if (looper.isIdle() && Driver.working().isEmpty() && shadowOf(app).peekNextStartedActivity() == null) {
                        return;
                    }
                    quiet = 0;
                }
                Thread.sleep(20);
                // Checks background threads before and after the sleep, and advances the clock by
                // 20 ms only when both checks are empty, so timers do not come due while a request
                // is still running.
                if (working.isEmpty() && Driver.working().isEmpty()) {
                    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
                    ran += 20;
                    quiet += 20;
                }
            }
            // The last frame is also drawn when the time runs out, when settle gives up, or when
            // the stack empties.
            frame();
        }

        /**
         * Names each pending thread with its top stack frame, so a hang shows where it stopped.
         */
        private String pending(List<Thread> threads) {
            List<String> names = new ArrayList<>();
            for (Thread thread : threads) {
                StackTraceElement[] stack = thread.getStackTrace();
                names.add(thread.getName() + (stack.length > 0 ? " at " + stack[0] : ""));
            }
            return String.join(", ", names);
        }

        /** Draws the top window once, as the screen would: scrolls in progress (a ViewPager's page change) land. */
        private void frame() {
            // No screen means no window to draw.
            if (stack.isEmpty()) {
                return;
            }
            View root = window();
            // A window that has not been laid out has zero size; Bitmap.createBitmap rejects a
            // zero width or height, so drawing is skipped.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                try {
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                    // Runs what the draw posted, such as a row bound by a list during layout.
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
            }
        }

        /** Moves scrolling views (a pager turning its page) on, as each drawn frame does on a device. */
        private void computeScroll(View view) {
            // Visits every view of the tree, hidden ones too, calling computeScroll before
            // descending into children.
            view.computeScroll();
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    computeScroll(((ViewGroup) view).getChildAt(i));
                }
            }
        }

        /**
         * Drains what the app started since the last pass and reports whether anything was opened,
         * started or asked for.
         */
        private boolean launchStarted() throws Exception {
            boolean any = false;
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
                // Takes the same start off the plain queue as well, so the second loop does not
                // open it again.
                shadowOf(app).getNextStartedActivity();
                Screen caller = stack.isEmpty() ? null : top();
                if (PERMISSIONS.equals(started.intent.getAction())) {
                    // Android's own permission dialog: answered by grant or deny.
                    permissionRequest = started.intent;
                    permissionCaller = caller;
                    System.out.println("asks for " + String.join(", ",
                            started.intent.getStringArrayExtra(PERMISSION_NAMES)));
                } else {
                    // The top screen becomes the caller only when a request code was given; a
                    // plain start gets no caller and -1.
                    open(started.intent, started.requestCode >= 0 ? caller : null, started.requestCode);
                }
                any = true;
            }
            Intent plain;
            while ((plain = shadowOf(app).getNextStartedActivity()) != null) {
                open(plain, null, -1);
                any = true;
            }
            Intent service;
            // Each started service is built from its intent's class, created, and given one start
            // command with flags 0 and startId 1.
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(
                        service.getComponent().getClassName());
                Robolectric.buildService(type, service).create().startCommand(0, 1);
                any = true;
            }
            List<Toast> toasts = shadowOf(app).getShownToasts();
            // Prints only the toasts shown since the last call, continuing from toastsShown.
            for (; toastsShown < toasts.size(); toastsShown++) {
                System.out.println("toast: " + Driver.toastText(toasts.get(toastsShown)));
            }
            return any;
        }

        /**
         * Walks from the top down, so removing a screen leaves the indices still to be visited in
         * place.
         */
        private boolean removeFinished() {
            boolean any = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                Activity activity = screen.controller.get();
                if (!activity.isFinishing()) {
                    continue;
                }
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                // As on a device: the finishing top screen pauses, the one below comes back, then it stops.
                boolean back = wasTop && !stack.isEmpty();
                if (back) {
                    screen.controller.pause();
                } else {
                    destroy(screen);
                }
                // The result is delivered only while the caller is still on the stack, and before
                // the caller resumes, as on a device.
                if (screen.caller != null && stack.contains(screen.caller)) {
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf(screen.caller.controller.get()).receiveResult(screen.intent,
                            shadow.getResultCode(), shadow.getResultIntent());
                }
                if (back) {
                    top().controller.restart().resume();
                    try {
                        screen.controller.stop().destroy();
                    } catch (RuntimeException e) {
                        System.out.println("! " + e);
                    }
                }
                any = true;
            }
            return any;
        }

        /**
         * Answers the pending request for the named permissions, or for all of them when no names
         * are given. Each requested permission's result comes from checkSelfPermission, so a
         * permission left unnamed keeps its current state. The caller receives RESULT_OK with the
         * names and results in the extras that requestPermissions expects, and the request is
         * cleared.
         */
        private void answerPermissions(boolean granted, String names) {
            if (permissionRequest == null) {
                System.out.println("no pending permission request");
                return;
            }
            String[] requested = permissionRequest.getStringArrayExtra(PERMISSION_NAMES);
            List<String> named = Arrays.asList(names.isEmpty() ? requested : names.split("\\s+"));
            int[] results = new int[requested.length];
            for (int i = 0; i < requested.length; i++) {
                if (named.contains(requested[i])) {
                    if (granted) {
                        shadowOf(app).grantPermissions(requested[i]);
                    } else {
                        shadowOf(app).denyPermissions(requested[i]);
                    }
                }
                results[i] = app.checkSelfPermission(requested[i]);
                System.out.println((results[i] == PackageManager.PERMISSION_GRANTED ? "granted " : "denied ")
                        + requested[i]);
            }
            Intent result = new Intent().putExtra(PERMISSION_NAMES, requested)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            shadowOf(permissionCaller.controller.get()).receiveResult(permissionRequest, Activity.RESULT_OK, result);
            permissionRequest = null;
        }

        /** The newest showing dialog of the top activity (one left open under a newer activity stays hidden). */
        private Dialog dialog() {
            // Dialogs are checked newest first, so the latest showing dialog wins.
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                Dialog dialog = dialogs.get(i);
                // A dialog shows in its activity's window: hidden while another activity is on top.
                android.content.Context owner = dialog.getContext();
                // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity or a
                // base context is reached.
                while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                    owner = ((android.content.ContextWrapper) owner).getBaseContext();
                }
                // A dialog whose context leads to no Activity counts as showing whatever screen is
                // on top.
                if (dialog.isShowing() && (!(owner instanceof Activity) || stack.isEmpty() || owner == top().controller.get())) {
                    return dialog;
                }
            }
            return null;
        }

        /**
         * Looking up views, dragging and drawing all use a showing dialog's window when there is
         * one, and the top activity's window otherwise.
         */
        private View window() {
            Dialog dialog = dialog();
            return dialog != null ? dialog.getWindow().getDecorView()
                    : top().controller.get().getWindow().getDecorView();
        }

        /** Finds a shown view by id name, or else by its text (or hint, for fields); views on the screen first. */
        private View find(String key, boolean field) {
            // Views at least partly on screen are searched first; only if none matches are shown
            // views outside the visible area searched.
            View view = find(key, field, true);
            return view != null ? view : find(key, field, false);
        }

        private View find(String key, boolean field, boolean onScreen) {
            List<View> views = new ArrayList<>();
            collect(window(), views);
            if (onScreen) {
                // getGlobalVisibleRect returns false when no part of the view is visible.
                views.removeIf(v -> !v.getGlobalVisibleRect(new android.graphics.Rect()));
            }
            // An id match wins over a text match anywhere in the window; with field set, only a
            // TextView may match by id.
            for (View view : views) {
                if (key.equals(idName(view)) && (!field || view instanceof TextView)) {
                    return view;
                }
            }
            for (View view : views) {
                if (view instanceof TextView) {
                    TextView text = (TextView) view;
                    // Text is compared trimmed and with line breaks as spaces, so "Sign\nin"
                    // matches "Sign in"; a hint matches only for an EditText when a field is
                    // wanted.
                    if (key.equals(String.valueOf(text.getText()).trim().replace('\n', ' '))
                            || (field && view instanceof EditText && key.equals(String.valueOf(text.getHint())))) {
                        // A matched text that takes no clicks, outside a field lookup, is replaced
                        // by the clickable view or list row around it.
                        return field || view.isClickable() ? view : clickableParent(view);
                    }
                }
            }
            return null;
        }

        /** A tap on a view that takes no clicks lands on the first clickable view shown inside it (an id-less button). */
        private View inner(View view) {
            // Returns the view as it is when it is null, clickable, or has no children; otherwise
            // the first clickable descendant in tree order, skipping hidden ones.
            if (view == null || view.isClickable() || !(view instanceof ViewGroup)) {
                return view;
            }
            List<View> views = new ArrayList<>();
            collect(view, views);
            for (View v : views) {
                if (v.isClickable()) {
                    return v;
                }
            }
            return view;
        }

        private View clickableParent(View view) {
            // Climbs the parents to the first view that is clickable or is a direct row of an
            // AdapterView, and falls back to the view itself.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable() || v.getParent() instanceof android.widget.AdapterView) {
                    return v;
                }
            }
            return view;
        }

        private void collect(View view, List<View> out) {
            // Collects the shown views in pre-order, parent before children, so lookups prefer
            // outer views.
            if (!view.isShown()) {
                return;
            }
            out.add(view);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    // Pages of a pager beside the current one are off screen.
                    if (group.getWidth() > 0 && (child.getRight() <= group.getScrollX()
                            || child.getLeft() >= group.getScrollX() + group.getWidth())) {
                        continue;
                    }
                    collect(child, out);
                }
            }
        }

        /**
         * Views without an id, or whose id has no resource entry, give null.
         */
        private String idName(View view) {
            if (view.getId() == View.NO_ID) {
                return null;
            }
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return null;
            }
        }

        /**
         * Builds a line such as: EditText #phone "" hint="Mobile"; a CompoundButton shows [on] or
         * [off], and other views show [selected] when selected.
         */
        private String describe(View view) {
            String id = idName(view);
            String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()).trim() : "";
            String hint = view instanceof EditText && ((EditText) view).getHint() != null
                    ? " hint=\"" + ((EditText) view).getHint() + "\"" : "";
            String state = view instanceof android.widget.CompoundButton
                    ? (((android.widget.CompoundButton) view).isChecked() ? " [on]" : " [off]")
                    : view.isSelected() ? " [selected]" : "";
            return view.getClass().getSimpleName() + state + (id != null ? " #" + id : "")
                    + (text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"") + hint;
        }

        /**
         * Prints a header naming the top activity and any dialog over it, then every collected
         * view that has an id name or non-empty text.
         */
        private void show() {
            if (stack.isEmpty()) {
                System.out.println("(no activity)");
                return;
            }
            Dialog dialog = dialog();
            System.out.println("== " + (dialog != null ? "dialog " + dialog.getClass().getName() + " over " : "")
                    + top().controller.get().getClass().getName());
            List<View> views = new ArrayList<>();
            collect(window(), views);
            for (View view : views) {
                boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
                if (idName(view) != null || text) {
                    System.out.println("  " + describe(view));
                }
            }
        }

        /** Copies a host file into a public storage folder of the device (Music for audio, else Pictures, or FOLDER). */
        private void putFile(String arg) throws Exception {
            // An optional second word names the folder; without it, files ending in a common audio
            // extension, in any letter case, go to Music and all others to Pictures, so song.MP3
            // goes to Music. An existing file of the same name is replaced.
            String[] parts = arg.split("\\s+");
            java.io.File src = new java.io.File(parts[0]);
            String folder = parts.length > 1 ? parts[1]
                    : parts[0].matches("(?i).*\\.(mp3|m4a|aac|wav|ogg|flac|amr)$") ? android.os.Environment.DIRECTORY_MUSIC
                    : android.os.Environment.DIRECTORY_PICTURES;
            java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(folder);
            dir.mkdirs();
            java.io.File dest = new java.io.File(dir, src.getName());
            java.nio.file.Files.copy(src.toPath(), dest.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            System.out.println("put " + dest);
        }

        private void screenshot(String file) throws Exception {
            View root = window();
            // A window without a size still gives a 1x1 image, because a bitmap of width or height
            // 0 cannot be made; the file is written relative to the working directory.
            int width = Math.max(root.getWidth(), 1);
            int height = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file + " (" + width + "x" + height + ")");
        }
    }
}
