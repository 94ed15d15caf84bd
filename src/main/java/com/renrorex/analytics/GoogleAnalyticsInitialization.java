/*
 * Lazily creates one process-wide analytics Tracker from the tracker id string resource and
 * returns that same instance to every later caller.
 */
package com.renrorex.analytics;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.renrorex.R;

public class GoogleAnalyticsInitialization {

    private static Tracker sTracker;
    public static com.google.android.gms.analytics.GoogleAnalytics sAnalytics;

    public static Tracker getDefaultTracker(Context context) {
        // Only the first caller's context is used; once sTracker is set, later contexts are
        // ignored.
        if (sTracker == null) {
            sAnalytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context);
            sTracker = sAnalytics.newTracker(context.getString(R.string.google_analytics_tracker_id));
        }
        return sTracker;
    }
}
