// Stand-in for InternetAvailabilityChecker (not served): told on the main thread when the connection comes or goes.
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
