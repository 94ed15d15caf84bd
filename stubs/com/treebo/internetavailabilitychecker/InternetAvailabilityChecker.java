// Stand-in for InternetAvailabilityChecker (not served): watches the default network through ConnectivityManager and tells listeners when connectivity changes.
package com.treebo.internetavailabilitychecker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InternetAvailabilityChecker {
    private static InternetAvailabilityChecker instance;

    private final ConnectivityManager connectivityManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Listeners are held weakly, so a screen that never removes itself is not kept alive. */
    private final List<WeakReference<InternetConnectivityListener>> listeners = new ArrayList<>();
    private boolean connected;

    private InternetAvailabilityChecker(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = isConnectedNow();
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                main.post(() -> update());
            }

            @Override
            public void onLost(Network network) {
                main.post(() -> update());
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
                main.post(() -> update());
            }
        });
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new InternetAvailabilityChecker(context);
    }

    public static synchronized InternetAvailabilityChecker getInstance() {
        if (instance == null) throw new IllegalStateException("call InternetAvailabilityChecker.init(context) first");
        return instance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        if (listener != null) listeners.add(new WeakReference<>(listener));
    }

    public void removeInternetConnectivityChangeListener(InternetConnectivityListener listener) {
        listeners.removeIf(ref -> ref.get() == null || ref.get() == listener);
    }

    private boolean isConnectedNow() {
        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private void update() {
        boolean now = isConnectedNow();
        if (now == connected) return;
        connected = now;
        for (WeakReference<InternetConnectivityListener> ref : new ArrayList<>(listeners)) {
            InternetConnectivityListener l = ref.get();
            if (l == null) listeners.remove(ref);
            else l.onInternetConnectivityChanged(now);
        }
    }
}
