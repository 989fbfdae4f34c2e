package com.lanlelin.wtch.module.push;

import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    // An FCM token that comes before the IM sign-in is kept; MainActivity signs the user in to Tencent IM,
    // hands the token to the IM's offline push and signs in to the TRTC voice room.
    @Test
    public void pushTokenAndImLogin() throws Exception {
        Robolectric.buildService(GoogleFCMMsgService.class).create().get().onNewToken("fcm-token-1");
        Driver.login("13800000001", "123456");
        MyApplication.getInstance().initThirdSdk();
        Robolectric.buildActivity(MainActivity.class).setup();
        Driver.settle();
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.msg).append('\n');
        }
        assertTrue(log.toString(), log.indexOf("setOfflinePushConfig success") >= 0);
        assertTrue(log.toString(), log.indexOf("Tencent live 登录结果1,code：0") >= 0);
    }
}
