package com.lanlelin.wtch;

import com.joanzapata.iconify.Iconify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // A1: the app boots: MyApplication.onCreate sets up the icon font that the texts' {ali-…} keys use (SplashTest
    // goes on from the splash).
    @Test
    public void appBoots() throws Exception {
        RunApp.backend();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertFalse(Iconify.compute(app, "{ali-edit}").toString().contains("ali-edit"));
    }
}
