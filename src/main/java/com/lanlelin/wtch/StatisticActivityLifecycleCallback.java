/*
 * Tracks whether any of the app's activities is visible by counting starts minus stops. When that
 * count goes from 0 to 1 or from 1 to 0, it switches the Tencent IM offline push between
 * foreground and background mode. On entering the background it adds an IM message listener and an
 * unread watcher, and on return it removes them, so those two act only while no activity is
 * visible. It also pauses the shared player when a live or audio screen resumes and restarts it on
 * MainActivity, and it sends activities rebuilt from saved state to the splash screen.
 */
package com.lanlelin.wtch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.module.push.HUAWEIHmsMessageService;
import com.lanlelin.wtch.module.push.MessageNotification;
import com.lanlelin.wtch.ui.home.live.LiveActivity;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.ui.splash.SplashActivity;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;
import com.telnelix.videomergedemo.AudioActivity;
import com.telnelix.videomergedemo.AudioEditActivity;

public class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "StatisticActivityLifecycleCallback";
    /**
     * Set from the last activity stopped or destroyed. It keeps a rotation's stop-then-start from
     * counting as leaving and entering the foreground, and it stops the re-created activity from
     * being redirected to the splash screen.
     */
    private boolean isChangingConfiguration;
    /**
     * Started minus stopped activities, where 0 means none is visible.
     */
    private int foregroundActivities = 0;
    /**
     * True only between pausing the player for a live or audio screen and restarting it on
     * MainActivity.
     */
    private boolean playerStopFlag = false; // 播放暂停标志位

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 被系统回收后重建时，重新从启动页进入
        if (savedInstanceState != null && !isChangingConfiguration) {
            // FLAG_ACTIVITY_NEW_TASK is required because the start goes through the Application
            // context rather than through the activity.
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(intent);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // With the pre-increment, only the start that lifts the count from 0 to 1 counts as
        // entering the foreground. For example, if A starts (1) and then B starts (2), the block
        // runs once.
        if (++foregroundActivities == 1 && !isChangingConfiguration) {
            LogUtils.i(TAG, "application enter foreground");
            V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    LogUtils.e(TAG, "doForeground err = " + code + ", desc = " + desc);
                }
                @Override
                public void onSuccess() {
                    LogUtils.i(TAG, "doForeground success");
                }
            });
            // Undoes the add calls made in onActivityStopped, so in the foreground this class
            // neither posts message notifications nor updates the badge. Any pending notification
            // timeout is cancelled as well.
            TUIKit.removeIMEventListener(mIMEventListener);
            ConversationManagerKit.getInstance().removeUnreadWatcher(mUnreadWatcher);
            MessageNotification.getInstance().cancelTimeout();
        }
        // Cleared on every start, so a flag left by a rotation affects only the one start that
        // follows it.
        isChangingConfiguration = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Pauses the player and sets the flag only if it is playing when one of these three
        // screens resumes. If it was already paused, nothing is recorded and MainActivity will not
        // restart it.
        if (activity instanceof LiveActivity || activity instanceof AudioActivity || activity instanceof AudioEditActivity) {
            if (MyPlayerManager.instance().isPlaying()) {
                MyPlayerManager.instance().pause();
                playerStopFlag = true;
            }
        } else if (activity instanceof MainActivity) {
            // Restarts playback only if the branch above paused it, then clears the flag so a
            // later return to MainActivity does not start it again.
            if (playerStopFlag) {
                playerStopFlag = false;
                MyPlayerManager.instance().start();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The background work runs only when the stop takes the count to 0 and is not part of a
        // configuration change. For example, rotating the only visible activity drops the count to
        // 0, but isChangingConfigurations is true, so push mode stays as it is.
        if (--foregroundActivities == 0 && !activity.isChangingConfigurations()) {
            LogUtils.i(TAG, "application enter background");
            int unReadCount = ConversationManagerKit.getInstance().getUnreadTotal();
            V2TIMManager.getOfflinePushManager().doBackground(unReadCount, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    LogUtils.e(TAG, "doBackground err = " + code + ", desc = " + desc);
                }
                @Override
                public void onSuccess() {
                    LogUtils.i(TAG, "doBackground success");
                }
            });
            // Because of the count check above, each add here runs once per entry into the
            // background and pairs with one remove in onActivityStarted.
            TUIKit.addIMEventListener(mIMEventListener);
            ConversationManagerKit.getInstance().addUnreadWatcher(mUnreadWatcher);
        }
        // Recorded after the check above, so it affects the next create and start calls, not this
        // stop.
        isChangingConfiguration = activity.isChangingConfigurations();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An activity lower in the stack is re-created for the change only when it is shown again.
        isChangingConfiguration = activity.isChangingConfigurations();
    }

    /**
     *  在线消息事件监听，IMSDK 低于 5.0.1 时发出系统通知
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            // The listener is registered only while in the background, so this check runs only for
            // messages that arrive then.
            if (TUIKitUtils.compareVersion(V2TIMManager.getInstance().getVersion(), "5.0.1") < 0) {
                MessageNotification.getInstance().notify(msg);
            }
        }
    };

    /**
     * 未读消息监听，更新桌面角标
     */
    private ConversationManagerKit.MessageUnreadWatcher mUnreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
        @Override
        public void updateUnread(int count) {
            // Passes each new unread total to updateBadge unchanged, using the application
            // instance as context, since no activity is visible while the watcher is registered.
            HUAWEIHmsMessageService.updateBadge(MyApplication.getInstance(), count);
        }
    };
}
