package com.lanlelin.wtch;

import android.view.ViewGroup;
import android.widget.TextView;

import com.joanzapata.iconify.Iconify;
import com.lanlelin.wtch.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // A1: the app boots: MyApplication.onCreate sets up the icon font, and SplashActivity shows its layout.
    @Test
    public void appBootsToSplash() throws Exception {
        RunApp.backend();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertFalse(Iconify.compute(app, "{ali-edit}").toString().contains("ali-edit"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        TextView name = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), name.getText().toString());
    }
}
