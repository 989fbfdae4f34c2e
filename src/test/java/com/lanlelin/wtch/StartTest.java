package com.lanlelin.wtch;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.joanzapata.iconify.Iconify;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // The app boots: MyApplication.onCreate sets up the icon font that the texts' {ali-…} keys use (SplashTest
    // goes on from the splash).
    @Test
    public void appBoots() throws Exception {
        RunApp.backend();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertFalse(Iconify.compute(app, "{ali-edit}").toString().contains("ali-edit"));
    }

    // After initThirdSdk the app's image loader (QuickModule's GlideProcessor) shows the backend's picture
    // (a1001.png, one colour), not its error image.
    @Test
    public void imageLoaderShowsBackendPicture() throws Exception {
        String url = RunApp.backend().url() + "files/a1001.png";
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.initThirdSdk();
        ImageView view = new ImageView(Robolectric.buildActivity(SplashActivity.class).setup().get());
        QuickModule.imageProcessor().loadNet(url, view, 16, 16);
        assertTrue(Driver.until(() -> {
            Drawable shown = view.getDrawable();
            if (shown instanceof TransitionDrawable) {
                shown = ((TransitionDrawable) shown).getDrawable(1);
            }
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getPixel(8, 8) == 0xff5a8cdc;
        }));
    }
}
