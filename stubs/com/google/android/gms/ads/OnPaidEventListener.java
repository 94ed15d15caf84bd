// Stand-in for Google Mobile Ads (not served): paid-event callback (never called here).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
