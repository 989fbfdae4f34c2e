/*
 * Debounces incoming messages into a single system notification. Each notify call records the
 * latest message, adds one to the count and restarts a TIMEOUT timer on the main thread; show runs
 * only once the timer expires. For example, three messages 400 ms apart give one notification 1000
 * ms after the third, showing that message's text prefixed with "[3条] ". cancelTimeout and show
 * both reset the count, so the next batch starts from zero.
 */
package com.lanlelin.wtch.module.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.ui.splash.SplashActivity;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * System notification of new IM messages. It goes out TIMEOUT ms late, the messages in between merged into one;
 * on return to the foreground cancelTimeout cancels a notification not yet sent.
 */
public class MessageNotification {

    private static final String CHANNEL_ID = "im_message";
    private static final int NOTIFICATION_ID = 520;
    private static final long TIMEOUT = 1000;

    private static final MessageNotification INSTANCE = new MessageNotification();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private V2TIMMessage lastMessage;
    private int pendingCount;
    /**
     * Kept as one instance so that removeCallbacks finds the exact Runnable that postDelayed
     * queued.
     */
    private final Runnable showRunnable = this::show;

    public static MessageNotification getInstance() {
        return INSTANCE;
    }

    /**
     * Channels exist only from Android O onward; creating one again with the same id does not add
     * a second channel.
     */
    void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void notify(V2TIMMessage msg) {
        lastMessage = msg;
        pendingCount++;
        // Removing the pending callback first restarts the delay, so the notification fires
        // TIMEOUT after the last message.
        handler.removeCallbacks(showRunnable);
        handler.postDelayed(showRunnable, TIMEOUT);
    }

    public void cancelTimeout() {
        handler.removeCallbacks(showRunnable);
        lastMessage = null;
        pendingCount = 0;
    }

    private void show() {
        Context context = MyApplication.getInstance();
        createChannel(context);
        String sender = lastMessage.getNickName();
        // Uses the sender id when the message has no nickname.
        if (sender == null || sender.isEmpty()) {
            sender = lastMessage.getSender();
        }
        // Messages without a text element show a fixed placeholder instead.
        String text = lastMessage.getTextElem() != null ? lastMessage.getTextElem().getText() : "[新消息]";
        if (pendingCount > 1) {
            text = "[" + pendingCount + "条] " + text;
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 onward.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(sender)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id means each new notification replaces the previous one instead of adding
        // another.
        manager.notify(NOTIFICATION_ID, builder.build());
        lastMessage = null;
        pendingCount = 0;
    }
}
