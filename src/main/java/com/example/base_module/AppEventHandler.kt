/*
 * Cleans up event names and sends them with a Bundle to Firebase Analytics through one shared
 * instance. Callers get the instance from getInstance, pass a FirebaseAnalytics to
 * setFirebaseEvents, and only then log events. Until that call the analytics reference is null, so
 * logging does nothing. Any exception thrown while cleaning or logging is caught and written to
 * the log.
 */
package com.example.base_module

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.annotation.Size
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

open class AppEventHandler {
    // Enables verbose logging of each event when true
    val flavour: Boolean
        get() = false
    private var map: HashMap<String, String> = hashMapOf()
    private var firebaseAnalytics: FirebaseAnalytics? = null


    fun logFirebaseEventsMessagesNewModel(
        @Size(max = 40, min = 1) eventName0: String,
        mBundle: Bundle = Bundle()
    ) {
        try {
            // For example, "My Event, A" becomes "my_event__a". A name whose raw length is over 40
            // is cut to its first 40 characters after the replacements.
            var eventName: String =
                if (eventName0.length > 40) eventName0.trim().toString()
                    .lowercase(Locale.ROOT).replace(" ", "_").replace(",", "_")
                    .substring(0, 40)
                else eventName0.trim().toString().lowercase(Locale.ROOT)
                    .replace(" ", "_")
                    .replace(",", "_")
            if (flavour) Log.e("EVENTS", " $eventName  $mBundle")

            firebaseAnalytics?.logEvent(eventName, mBundle)
        } catch (e: Exception) {
            Log.e("EVENTS", "exception logFirebaseEventsMessages: $e")
        }
    }

    fun setFirebaseEvents(
        mContext: Context,
        mFirebaseAnalytics: FirebaseAnalytics
    ): AppEventHandler {

        this.firebaseAnalytics = mFirebaseAnalytics
        return this
    }

    companion object {

        private var eventHandler: AppEventHandler? = null
        fun getInstance(): AppEventHandler {
            // The instance is checked once without the lock and again inside it, so concurrent
            // first calls create only one instance.
            return eventHandler ?: synchronized(this) {

                eventHandler ?: AppEventHandler().also { eventHandler = it }
            }
        }
    }
}
