package com.lanlelin.wtch.module.push;

import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    // A10 + A8: an FCM token is kept for the IM offline push; MainActivity signs the user in to Tencent IM and the
    // TRTC voice room with the user's name.
    @Test
    public void pushTokenAndImLogin() throws Exception {
        Robolectric.buildService(GoogleFCMMsgService.class).create().get().onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", ThirdPushTokenMgr.getInstance().getThirdPushToken());

        Driver.login("13800000001", "123456");
        MyApplication.getInstance().initThirdSdk();
        Robolectric.buildActivity(MainActivity.class).setup();
        Driver.settle();
        assertEquals("1001", V2TIMManager.getInstance().getLoginUser());
        assertEquals("林间", TRTCVoiceRoom.sharedInstance(MyApplication.getInstance()).getSelfName());
    }
}
