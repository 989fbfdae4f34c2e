package com.lanlelin.wtch.ui.publish;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.common.App;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Scanner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the publishing jobs, not a test: the editors started for a result, files on the device's storage,
 * and the owner's works on the backend.
 */
public final class Steps {

    private Steps() {
    }

    /** The seed user logged in, past the splash (which sets up the SDKs) and with the permissions granted. */
    public static void start() throws Exception {
        // utilcode keeps the first test's Application (and its activity list) unless told of this test's one.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        Driver.login("13800000001", "123456");
        com.lanlelin.wtch.MyApplication.getInstance().initThirdSdk();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
    }

    /** Taps a text in the latest dialog (a sheet). */
    public static void tapInDialog(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        Driver.clickText(dialog.getWindow().getDecorView(), text);
    }

    /** Builds the activity that the caller started for a result. */
    public static <T extends Activity> T started(Activity caller, Class<T> type) throws Exception {
        Driver.settle();
        ShadowActivity.IntentForResult started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
        assertNotNull("started " + type.getSimpleName(), started);
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the finished callee's result back to the caller, as the system does. */
    public static void answer(Activity caller, Activity callee) throws Exception {
        Driver.until(callee::isFinishing);
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        Driver.settle();
    }

    /** Puts a file into a public storage folder, where the pickers list it. */
    public static File put(String folder, String name, byte[] data) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), data);
        return file;
    }

    /** Silent MPEG-1 layer III (32 kbit/s, 32 kHz, mono: 144-byte frames of 36 ms). */
    public static byte[] silentMp3(int ms) {
        int frames = ms / 36;
        byte[] out = new byte[frames * 144];
        for (int f = 0; f < frames; f++) {
            out[f * 144] = (byte) 0xff;
            out[f * 144 + 1] = (byte) 0xfb;
            out[f * 144 + 2] = (byte) 0x18;
            out[f * 144 + 3] = (byte) 0xc0;
        }
        return out;
    }

    /** A 1x1 PNG. */
    public static byte[] png() {
        return java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    }

    /** The logged-in user's work of this status and title on the backend, or null. */
    public static JSONObject myWork(int status, String title) throws Exception {
        JSONArray list = get("getMyContents?status=" + status + "&keyWords=" + URLEncoder.encode(title, "UTF-8"))
                .getJSONObject("data").getJSONArray("list");
        for (int i = 0; i < list.size(); i++) {
            if (title.equals(list.getJSONObject(i).getString("title"))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** A GET on the app's API as the logged-in user. */
    public static JSONObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Driver.backend().url() + "api/v1/app/" + path).openConnection();
        c.setRequestProperty("token", App.sLastLoginUser.getToken());
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next());
        }
    }

    /** A POST of a JSON body on the app's API as the logged-in user. */
    public static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Driver.backend().url() + "api/v1/app/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", App.sLastLoginUser.getToken());
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        c.getOutputStream().write(body.toJSONString().getBytes("UTF-8"));
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next());
        }
    }

    /** Collects the EventBus events posted while registered (the app's event 12 after publishing). */
    public static class Events {
        public final java.util.List<com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter<?>> got = new java.util.ArrayList<>();

        public Events() {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        @org.greenrobot.eventbus.Subscribe
        public void on(com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter<?> event) {
            got.add(event);
        }

        public Object data(int code) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            for (com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter<?> e : got) {
                if (e.getEventCode() == code) {
                    return e.getData();
                }
            }
            return null;
        }
    }
}
