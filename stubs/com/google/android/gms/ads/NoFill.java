// Stand-in for Google Mobile Ads (not served): every load ends in "no fill", posted on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void post(AdListener listener) {
        if (listener != null) post(() -> listener.onAdFailedToLoad(error()));
    }

    public static <T> void post(AdLoadCallback<T> callback) {
        if (callback != null) post(() -> callback.onAdFailedToLoad(error()));
    }
}
