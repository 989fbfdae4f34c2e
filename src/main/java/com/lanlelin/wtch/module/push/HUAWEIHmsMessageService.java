package com.lanlelin.wtch.module.push;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;

/**
 * Entry of the Huawei push service; the Huawei push SDK is not in this project, so only the launcher badge
 * update is here.
 */
public class HUAWEIHmsMessageService extends Service {

    private static final String TAG = "HUAWEIHmsMessageService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sets the Huawei launcher badge to count; other launchers are left alone.
     */
    public static void updateBadge(Context context, int count) {
        if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launchIntent == null ? null : launchIntent.getComponent();
        if (launcher == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launcher.getClassName());
        extra.putInt("badgenumber", count);
        try {
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            LogUtils.eTag(TAG, "updateBadge: " + e.getMessage());
        }
    }
}
