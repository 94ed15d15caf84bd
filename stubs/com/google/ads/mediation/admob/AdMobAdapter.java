// Stand-in for Google Mobile Ads (not served): the AdMob adapter class, used only as the key of request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
