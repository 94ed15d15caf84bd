package com.raltanor.colorful.keyboard.dictionaries;

import android.os.Handler;
import android.os.Looper;

/**
 * Loads dictionaries off the main thread and reports to a listener on the main thread.
 */
public class DictionaryBackgroundLoader {

    public interface Listener {
        void onDictionaryLoadingStarted(Dictionary dictionary);

        void onDictionaryLoadingDone(Dictionary dictionary);

        void onDictionaryLoadingFailed(Dictionary dictionary, Throwable exception);
    }

    public static void loadDictionaryInBackground(final Listener listener, final Dictionary dictionary) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onDictionaryLoadingStarted(dictionary);
        }
        new Thread(() -> {
            try {
                dictionary.loadAllResources();
                if (listener != null) {
                    main.post(() -> listener.onDictionaryLoadingDone(dictionary));
                }
            } catch (final Throwable e) {
                if (listener != null) {
                    main.post(() -> listener.onDictionaryLoadingFailed(dictionary, e));
                }
            }
        }, "DictionaryLoader").start();
    }
}
