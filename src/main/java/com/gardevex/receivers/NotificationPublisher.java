/*
 * Turns a broadcast into a posted notification, unless the splash screen reports being in the
 * foreground. It reads a push key, a message body and a silent flag from the intent extras, and
 * briefly wakes the screen if it is off. It then builds a notification that opens the splash
 * screen carrying the push key, registers the channel matching the silent flag, and posts under an
 * id derived from the key. Any exception along the way is printed and the broadcast is dropped.
 */
package com.gardevex.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.SplashScreenActivity;

public class NotificationPublisher extends BroadcastReceiver {
    /**
     * These are the extra names the sender fills in. A null notification key throws when the id is
     * computed at notify, the catch swallows it, and nothing is posted.
     */
    public static String NOTIFICATION_KEY = "notification_key";
    public static String NOTIFICATION_BODY_KEY = "notification_body_key";
    public static String NOTIFICATION_SILENT_KEY = "notification_silent_key";
    /**
     * Not used for posting: onReceive registers and posts on the channel the silent flag picks.
     */
    String channelId = "1";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Log.w("msg", "onReceive----------" + context);
            if (context != null && SplashScreenActivity.mIsInForegroundMod) {
                return;
            }
            PowerManager manager=(PowerManager)context.getSystemService(Context.POWER_SERVICE);
            // Wake locks are taken only when the display is off or not interactive. acquire(3000)
            // makes each lock release itself after three seconds, and ON_AFTER_RELEASE keeps the
            // screen lit a little longer.
            if(!manager.isInteractive() || !manager.isScreenOn()) {
                PowerManager.WakeLock wake = manager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,"NotificationPublisher:MyLock");
                wake.acquire(3000);
                PowerManager.WakeLock cpuWake = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"NotificationPublisher:MyCpuLock");
                cpuWake.acquire(3000);

            }

            // The same push key always hashes to the same notification id, so a repeat broadcast
            // with that key replaces the earlier notification instead of adding another.
            String pushKey = intent.getStringExtra(NOTIFICATION_KEY);
            String msgBody = intent.getStringExtra(NOTIFICATION_BODY_KEY);
            boolean isSilent = intent.getBooleanExtra(NOTIFICATION_SILENT_KEY, false);


            Intent notifyIntent = new Intent(context, SplashScreenActivity.class);
            notifyIntent.putExtra("pushkey", pushKey);
            NotificationCompat.Builder builder = null;


            String builderChannelId;
            // Silent broadcasts use a separate channel because sound is a channel property on this
            // API. The importance chosen below follows the same split: LOW for silent, DEFAULT
            // otherwise.
            if (isSilent) {
                builderChannelId = "assassin_notification_default_nosound";
            } else
                builderChannelId = "assassin_notification_default";


            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent. Its pushkey extra is replaced by the key of the latest broadcast.
            builder = new NotificationCompat.Builder(context, builderChannelId)
                    .setContentTitle(context.getResources().getString(R.string.notification_title))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msgBody))
                    .setContentText(msgBody)
                    .setContentIntent(PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                    .setChannelId(builderChannelId)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);


            Bitmap myBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_banner);

            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(myBitmap);


            builder.setSmallIcon(R.drawable.bell);
            // This replaces the big-text style set in the builder chain, so the expanded view
            // shows the banner image rather than the full message text.
            builder.setStyle(bigPictureStyle);
            Bitmap appIconBg = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
            builder.setLargeIcon(appIconBg);

            String name = context.getString(R.string.channel_name);
            String description = context.getString(R.string.notification_description);
            int importance = isSilent ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(builderChannelId, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);


            // Gets an instance of the NotificationManager service
            NotificationManager mNotifyMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Builds the notification and issues it.
            mNotifyMgr.notify(pushKey.hashCode(), builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
