/*
 * Receives Firebase Cloud Messaging pushes and turns those that carry a notification body into
 * system notifications, each opening the screen named by an "activity_name" value in the data map.
 * onMessageReceived passes such messages to sendNotification, which uses isAppIsInBackground to
 * choose between two paths. The foreground path reads title and body from the notification part
 * and posts id 0 on channel "1". The background path reads title, body, image URL and target from
 * the data map, sounds and vibrates, and posts a big-picture notification with id 1 on CHANNEL_ID.
 * New registration tokens are rebroadcast inside the app under the action "registrationComplete".
 */
package com.gardevex.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.base_module.PreferenceManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.ArtMojiActivity;
import com.gardevex.activity.DiyActivity;
import com.gardevex.activity.SplashScreenActivity;
import com.gardevex.activity.ThemeDetailActivity;
import com.gardevex.activity.WallpaperActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.renrorex.activity.StickerActivity;

import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * A string resource id used as a notification id; onDeletedMessages cancels by this id, while
     * sendNotification posts with ids 0 and 1.
     */
    private int NOTIFICATION = R.string.local_service_started;

    /**
     * String.valueOf receives the int resource id, so the channel id is that number written in
     * decimal, not the resource's text; the background path creates this channel and posts to it.
     */
    public static final String CHANNEL_ID = String.valueOf(R.string.notification_channel_id);
    /**
     * Null until onCreate runs; onDeletedMessages relies on it being set.
     */
    private NotificationManager mNM = null;

    /**
     * The system creates services through a public no-argument constructor.
     */
    public MyFirebaseMessagingService() {
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Fetched once per service instance and kept for onDeletedMessages.
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        // Called when pending messages were dropped before delivery; removes the notification
        // posted under NOTIFICATION, if any.
        mNM.cancel(NOTIFICATION);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.w("msg", "MESSAGE RECEIVED!!");
        // Only messages whose notification part has a non-null body produce a notification;
        // data-only messages are just logged. Even in the background path, sendNotification is
        // reached only through this check.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            Log.w("msg", "RECEIVED MESSAGE IF: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage);
        } else {
            // Null when the data map has no "message" key; the value is only logged.
            final String message = remoteMessage.getData().get("message");
            Log.w("msg", "RECEIVED MESSAGE ELSE: " + message);

        }

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Sent through LocalBroadcastManager, so only receivers in this app's process that
        // register for "registrationComplete" get the token, under the extra "token".
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", s);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean isAppIsInBackground(Context context) {
        Log.w("msg", "isAppIsInBackground : ");
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // The loop does not break on a match; later matches leave the result false.
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        Log.w("msg", "activeProcess : ");
                        isInBackground = false;

                    }
                }
            }
        }

        return isInBackground;
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        Intent intent;
        // These empty defaults stand when the JSON lookup fails, so routing then falls through to
        // SplashScreenActivity.
        String activity_name="";
        String theme_name ="";


        // The foreground path takes routing data from the data map via JSONObject and display text
        // from the notification part.
        if (!isAppIsInBackground(this)) {
            intent = new Intent();
            Log.w("msg", "dataChat : " + remoteMessage.getData().toString());
            final String title = remoteMessage.getNotification().getTitle();
            final String message = remoteMessage.getNotification().getBody();
            final String clickAction = remoteMessage.getNotification().getClickAction();
            Log.w("msg", "Message Notification Title: " + title);
            Log.w("msg", "Message Notification Body: " + message);
            Log.w("msg", "Message Notification click_action: " + clickAction);
            try {
                Map<String, String> params = remoteMessage.getData();
                // getString throws if "activity_name" is absent; the catch below keeps the empty
                // default.
                JSONObject json = new JSONObject(params);
                Log.w("msg", "JSON_OBJECT : " + json.toString());
                activity_name = json.getString("activity_name");
                // "themeName" is optional here, and an absent key gives "" rather than an
                // exception.
                if (json.has("themeName")) {
                    theme_name = json.getString("themeName");
                } else {
                    theme_name = "";
                }

                Log.w("msg", "activity_name== " + activity_name);
                Log.w("msg", "theme_name== " + theme_name);


            } catch (Throwable t) {
                // Any failure while parsing is only logged, so a malformed payload still produces
                // a notification.
                Log.w("msg", "throwable == " +t.getMessage());

            }

            // Targets are matched by substring, and the first match wins. "RgbThemeDetailActivity"
            // contains "ThemeDetailActivity", so here both names open ThemeDetailActivity; the
            // background path tests the longer name instead.
            if (activity_name.contains("OnlineGameListActivity")) {
                Log.w("msg", "notification to == OnlineGameListActivity");
                // The flag lets the activity start from a non-activity context such as this
                // service.
                intent = new Intent(this, GameZoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (activity_name.contains("ArtMojiActivity")) {
                intent = new Intent(this, ArtMojiActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (activity_name.contains("ThemeDetailActivity")) {
                Log.w("msg", "notification to == RgbThemeDetailActivity");
                // Stores true under the preference "from_firebase_theme" before building the
                // intent; this route is the only one that sets it.
                PreferenceManager.saveData(this, "from_firebase_theme", true);

                intent = new Intent(this, ThemeDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Carries the theme name read above, "" when the payload has none.
                intent.putExtra("theme_name",theme_name);

            } else if (activity_name.contains("StickerNewActivity")) {
                Log.w("msg", "notification to == StickerNewActivity");
                intent = new Intent(this, StickerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (activity_name.contains("WallpaperActivity")) {
                Log.w("msg", "notification to == WallpaperActivity");
                intent = new Intent(this, WallpaperActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (activity_name.contains("DiyActivity")) {
                Log.w("msg", "notification to == DiyActivity");
                intent = new Intent(this, DiyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // DiyActivity gets both extras as false; the keys must stay spelled exactly as
                // here.
                intent.putExtra("thmeEdit", false);
                intent.putExtra("fromDiyList", false);

            } else {
                Log.w("msg", "notification to == SplashScreenActivity");
                intent = new Intent(this, SplashScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }




            PendingIntent pendingIntent;
            // Apps targeting Android 12 or later must give PendingIntent an explicit mutability
            // flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Foreground notifications use request code 0. For an equal intent, whose extras are
                // not compared, FLAG_UPDATE_CURRENT puts this push's extras into the existing
                // PendingIntent.
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                // Before Android 12 the foreground intent is one-shot, so it can be sent only
                // once.
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            }



            // The sound is attached to the builder; on Android 8 and later, the channel settings
            // govern the sound instead.
            Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            // The channel id "1" must match the id of the channel created below, or nothing shows
            // on Android 8 and later.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"1")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(remoteMessage.getNotification().getTitle())
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            //For API 26 and above
            //notification channel must be registered with our notification manager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //create channel
                String mChannelID = "1";

                String mChannelName = "Channel human readable title";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;

                // Creating a channel whose id already exists does not reset it, so this call can
                // run on every push.
                NotificationChannel notificationChannel = new NotificationChannel(mChannelID, mChannelName, importance);


                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The fixed id 0 makes each foreground push replace the previous one, while background
            // pushes use id 1, so one of each can be shown.
            notificationManager.notify(0,
                    notificationBuilder.build());

        } else {
            // Here every field comes from the data map; title, image and body are null when their
            // keys are missing.
            Log.w("msg", "remote message background " + remoteMessage.getData().toString());
            Map<String, String> data = remoteMessage.getData();
            String title = data.get("title");
            String imgURL = data.get("image");
            String text = data.get("body");
             // Unlike the foreground path, this stays null when "themeName" is absent, and it is
             // passed as is to the theme route.
             theme_name = data.get("themeName");
             // A missing "activity_name" in the data map is treated as "", which routes to
             // SplashScreenActivity.
             activity_name = data.get("activity_name");
             if (activity_name == null) activity_name = "";



                intent = new Intent();
                Log.w("msg", "activity_name e== " +activity_name);
                Log.w("msg", "theme_name e== " +theme_name);
                if (activity_name.contains("OnlineGameListActivity")) {
                    Log.w("msg", "notification to == OnlineGameListActivity");
                    intent = new Intent(this, GameZoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if (activity_name.contains("ArtMojiActivity")) {
                    intent = new Intent(this, ArtMojiActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if (activity_name.contains("RgbThemeDetailActivity")) {
                    Log.w("msg", "notification to == RgbThemeDetailActivity");
                    PreferenceManager.saveData(this, "from_firebase_theme", true);

                    intent = new Intent(this, ThemeDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("theme_name",theme_name);

                } else if (activity_name.contains("WallpaperActivity")) {
                    Log.w("msg", "notification to == WallpaperActivity");
                    intent = new Intent(this, WallpaperActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if (activity_name.contains("StickerNewActivity")) {
                    Log.w("msg", "notification to == StickerNewActivity");
                    intent = new Intent(this, StickerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if (activity_name.contains("DiyActivity")) {
                    Log.w("msg", "notification to == DiyActivity");
                    intent = new Intent(this, DiyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("thmeEdit", false);
                    intent.putExtra("fromDiyList", false);
                } else {
                    Log.w("msg", "256 notification to == SplashScreenActivity");
                    intent = new Intent(this, SplashScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Request code 1 keeps this PendingIntent apart from the foreground one under
                    // code 0, so one cannot overwrite the other's extras.
                    pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    // Before Android 12 this path omits FLAG_ONE_SHOT, so its intent can be sent
                    // more than once.
                    pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                }



                Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), defaultSoundUri);
                // Plays the default notification sound right away, separately from the
                // notification; on Android 9 and later, looping is then turned off.
                r.play();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                r.setLooping(false);
            }
                //Vibrate
                // Get instance of Vibrator from current Context

                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // The pattern waits 100 ms, vibrates 300 ms, pauses 300 ms and vibrates 300 ms; -1
                // plays it once.
                v.vibrate(new long[] { 100, 300,300,300}, -1);

                //For API 26 and above
                int importance = NotificationManager.IMPORTANCE_HIGH;
                //notification channel must be registered with our notification manager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channel importance is HIGH, and it takes effect only when the channel is
                    // first created under CHANNEL_ID.
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "hello", importance);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(mChannel);
                }
                NotificationCompat.BigPictureStyle bigTextStyle = new NotificationCompat.BigPictureStyle();
                bigTextStyle.setBigContentTitle(title);
                bigTextStyle.setSummaryText(text);
                // The expanded image comes from the "image" URL in the data map, via
                // ThemeDetailActivity.getBitmapFromURL.
                bigTextStyle.bigPicture(ThemeDetailActivity.getBitmapFromURL(imgURL));
                // Ongoing stops the user from swiping the notification away, while auto-cancel
                // removes it when tapped.
                Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.app_icon)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent)
                        .setStyle(bigTextStyle)
                        .setAutoCancel(true)
                        .setOngoing(true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .build();
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                // The fixed id 1 makes each background push replace the previous one.
                notificationManager.notify(1, notification);


        }


    }

    /**
     * Gives a holder of this binder the enclosing service instance.
     */
    private class LocalBinder extends Binder {
        public MyFirebaseMessagingService getService() {
            return MyFirebaseMessagingService.this;
        }
    }

}
