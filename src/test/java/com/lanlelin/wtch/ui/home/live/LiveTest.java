package com.lanlelin.wtch.ui.home.live;

import com.lanlelin.wtch.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    // E1
    @Test
    public void browseRooms() throws Exception {
        Driver.login("13800000001", "123456");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        Driver.settle();
    }
}
