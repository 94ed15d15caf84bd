/*
 * Sends Universal Analytics event hits through the single tracker kept by
 * GoogleAnalyticsInitialization, with the static strings here serving as category and action
 * names. One method adds a label to the event; the other two differ only in taking an Activity or
 * a FragmentActivity and build the same category-and-action event.
 */
package com.renrorex.analytics;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalytics {
    public static String stickers = "Stickers";
    public static String stickers_Online = "Sticker Online";
    public static String stickers_Downloaded = "Sticker Downloaded";
    public static String stickers_Download_Button = "Sticker Download Button";
    public static String stickers_Delete_Button = "Sticker Delete Button";
    public static String stickers_Dialog_delete = "Stickers Dialog Yes";
    public static String stickers_dialog_no = "Stickers Dialog No";




    /**
     * The first call in the process creates the shared tracker from this activity; later calls
     * reuse it whichever activity is passed.
     */
    public static void passEventWithLabel_forActivity(Activity activity, String category, String action, String label) {

        Tracker tracker = GoogleAnalyticsInitialization.getDefaultTracker(activity);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
    public static void passEvent_forActivity(Activity activity, String category, String action) {

        Tracker tracker = GoogleAnalyticsInitialization.getDefaultTracker(activity);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action )
                .build());
    }
    /**
     * A FragmentActivity is an Activity, so this sends exactly the same hit as
     * passEvent_forActivity.
     */
    public static void passEvent_forFragment(FragmentActivity activity, String category, String action) {

        Tracker tracker = GoogleAnalyticsInitialization.getDefaultTracker(activity);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action )
                .build());
    }
}
