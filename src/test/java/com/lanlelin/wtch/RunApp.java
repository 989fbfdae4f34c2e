package com.lanlelin.wtch;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: boots the manifest's Application and SplashActivity under Robolectric, with the backend
 * stand-in on a loopback port, then plays the device's part from standard input (see README).
 * Not a test: surefire does not run it.
 */
public class RunApp {

    public static void main(String[] args) {
        int code = 0;
        for (Failure failure : JUnitCore.runClasses(Device.class).getFailures()) {
            System.out.println(failure.getTrace());
            code = 1;
        }
        System.exit(code);
    }

    private static Application providersOf;

    /** Creates the manifest's content providers (e.g. Picasso's), as the system does; Robolectric leaves them out. */
    private static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (app == null || app == providersOf) {
            return;
        }
        providersOf = app;
        android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (android.content.pm.ProviderInfo info : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends android.content.ContentProvider> type =
                    (Class<? extends android.content.ContentProvider>) Class.forName(info.name);
            Robolectric.setupContentProvider(type, info.authority);
        }
    }

    /** Starts the backend stand-in once and points the app's hosts at it. */
    public static Backend backend() throws Exception {
        if (Holder.backend == null) {
            Holder.backend = Backend.start(Integer.getInteger("wtch.backend.port", 0));
            System.setProperty("wtch.api", Holder.backend.url() + "api/v1/app/");
            System.setProperty("wtch.wxapi", Holder.backend.url());
        }
        installProviders();
        return Holder.backend;
    }

    private static class Holder {
        static Backend backend;
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {
        private final List<Screen> stack = new ArrayList<>();
        private Application app;
        private int toastsShown;
        private Intent permissionRequest;
        private Screen permissionCaller;
        private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
        private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

        /** An activity on the back stack, with the one that started it for a result. */
        private static class Screen {
            ActivityController<? extends Activity> controller;
            Intent intent;
            Screen caller;
            int requestCode = -1;
        }

        @Test
        public void run() throws Exception {
            backend();
            app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, "com.lanlelin.wtch.ui.splash.SplashActivity");
            open(launch, null, -1);
            settle(2000);
            show();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            System.out.println("> ready");
            for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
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

        private boolean command(String name, String arg) throws Exception {
            switch (name) {
                case "tap":
                    View view = find(arg, false);
                    System.out.println(view == null ? "! no view " + arg : "tapped " + describe(view));
                    if (view instanceof android.widget.AdapterView && find(arg, true) != null) {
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
                case "back":
                    Dialog dialog = dialog();
                    if (dialog != null) {
                        dialog.onBackPressed();
                    } else {
                        top().controller.get().onBackPressed();
                    }
                    settle(1000);
                    break;
                case "swipe":
                    // swipe NAME up|down: turns the pager NAME to its next (up) or previous (down) page.
                    String[] how = arg.split("\\s+", 2);
                    View pager = find(how[0], false);
                    if (pager instanceof androidx.viewpager2.widget.ViewPager2) {
                        // As a finger does it: the next page is laid out while dragging and selected on release.
                        androidx.viewpager2.widget.ViewPager2 pager2 = (androidx.viewpager2.widget.ViewPager2) pager;
                        boolean vertical = pager2.getOrientation() == androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL;
                        pager2.beginFakeDrag();
                        pager2.fakeDragBy((how.length > 1 && how[1].equals("down") ? 0.6f : -0.6f)
                                * (vertical ? pager2.getHeight() : pager2.getWidth()));
                        pager2.endFakeDrag();
                        settle(1500);
                        System.out.println("page " + pager2.getCurrentItem() + " of " + describe(pager));
                    } else {
                        System.out.println("! no pager " + how[0]);
                    }
                    settle(1500);
                    break;
                case "link":
                    open(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)), null, -1);
                    settle(1500);
                    break;
                case "intent":
                    String[] pieces = arg.split("\\s+");
                    Intent intent = new Intent().setClassName(app, pieces[0]);
                    for (int i = 1; i < pieces.length; i++) {
                        String[] pair = pieces[i].split("=", 2);
                        intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
                    }
                    open(intent, null, -1);
                    settle(1500);
                    break;
                case "grant":
                case "deny":
                    answerPermissions(name.equals("grant"), arg);
                    settle(1500);
                    break;
                case "push":
                    // Puts a file from this machine into the device's Pictures folder, where the pickers look.
                    java.io.File source = new java.io.File(arg);
                    java.io.File target = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                            android.os.Environment.DIRECTORY_PICTURES), source.getName());
                    target.getParentFile().mkdirs();
                    java.nio.file.Files.copy(source.toPath(), target.toPath(),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    System.out.println("pushed " + target.getName());
                    break;
                case "wait":
                    settle(arg.isEmpty() ? 2000 : Integer.parseInt(arg));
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
                    System.out.println("! commands: tap, type, swipe, back, link, intent, grant, deny, push, wait, show, shot, quit");
            }
            return true;
        }

        private Screen top() {
            return stack.get(stack.size() - 1);
        }

        /** Starts the activity an intent names, as the system would. */
        private void open(Intent intent, Screen caller, int requestCode) throws Exception {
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
            if (!stack.isEmpty()) {
                top().controller.pause().stop();
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            Screen screen = new Screen();
            screen.intent = intent;
            screen.caller = caller;
            screen.requestCode = requestCode;
            stack.add(screen);
            screen.controller = Robolectric.buildActivity(type, intent).setup();
        }

        private void destroy(Screen screen) {
            try {
                screen.controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }

        /** Runs the main looper until the app is quiet, launching and finishing activities as asked. */
        private void settle(long millis) throws Exception {
            long end = System.currentTimeMillis() + millis;
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() < end && !stack.isEmpty()) {
                boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
                shadowOf(Looper.getMainLooper()).idle();
                busy |= launchStarted();
                busy |= removeFinished();
                if (busy) {
                    quietSince = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - quietSince > 400) {
                    break;
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            }
        }

        private boolean launchStarted() throws Exception {
            boolean any = false;
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity();
                Screen caller = stack.isEmpty() ? null : top();
                if (PERMISSIONS.equals(started.intent.getAction())) {
                    // Android's own permission dialog: answered by grant or deny.
                    permissionRequest = started.intent;
                    permissionCaller = caller;
                    System.out.println("asks for " + String.join(", ",
                            started.intent.getStringArrayExtra(PERMISSION_NAMES)));
                } else {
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
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(
                        service.getComponent().getClassName());
                Robolectric.buildService(type, service).create().startCommand(0, 1);
                any = true;
            }
            List<Toast> toasts = shadowOf(app).getShownToasts();
            for (; toastsShown < toasts.size(); toastsShown++) {
                Toast toast = toasts.get(toastsShown);
                CharSequence text = org.robolectric.util.ReflectionHelpers.getField(shadowOf(toast), "text");
                if (text == null && toast.getView() != null) {
                    // A toast with its own view (utilcode's ToastUtils): its texts.
                    text = texts(toast.getView());
                }
                System.out.println("toast: " + text);
            }
            return any;
        }

        private static String texts(View view) {
            if (view instanceof TextView) {
                return String.valueOf(((TextView) view).getText());
            }
            StringBuilder all = new StringBuilder();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
            return all.toString();
        }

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
                destroy(screen);
                if (screen.caller != null && stack.contains(screen.caller)) {
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf(screen.caller.controller.get()).receiveResult(screen.intent,
                            shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    top().controller.restart().start().resume();
                }
                any = true;
            }
            return any;
        }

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

        /** The latest dialog still shown over the top activity (a finished activity's dialogs go with its windows). */
        private Dialog dialog() {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                Dialog dialog = dialogs.get(i);
                android.content.Context owner = dialog.getContext();
                while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                    owner = ((android.content.ContextWrapper) owner).getBaseContext();
                }
                if (dialog.isShowing() && (!(owner instanceof Activity) || stack.isEmpty()
                        || owner == top().controller.get())) {
                    return dialog;
                }
            }
            return null;
        }

        private View window() {
            Dialog dialog = dialog();
            return dialog != null ? dialog.getWindow().getDecorView()
                    : top().controller.get().getWindow().getDecorView();
        }

        /** Finds a shown view by id name, or else by its text (or hint, for fields). */
        private View find(String key, boolean field) {
            List<View> views = new ArrayList<>();
            collect(window(), views);
            for (View view : views) {
                if (key.equals(idName(view)) && (!field || view instanceof TextView)) {
                    return view;
                }
            }
            for (View view : views) {
                if (view instanceof TextView) {
                    TextView text = (TextView) view;
                    if (key.equals(String.valueOf(text.getText()).trim())
                            || (field && view instanceof EditText && key.equals(String.valueOf(text.getHint())))) {
                        return field || view.isClickable() ? view : clickableParent(view);
                    }
                }
            }
            return null;
        }

        private View clickableParent(View view) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    return v;
                }
            }
            return view;
        }

        private void collect(View view, List<View> out) {
            if (!view.isShown()) {
                return;
            }
            out.add(view);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), out);
                }
            }
        }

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

        private String describe(View view) {
            String id = idName(view);
            String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()).trim() : "";
            String hint = view instanceof EditText && ((EditText) view).getHint() != null
                    ? " hint=\"" + ((EditText) view).getHint() + "\"" : "";
            return view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"") + hint;
        }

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

        private void screenshot(String file) throws Exception {
            View root = window();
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
