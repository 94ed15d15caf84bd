// Stand-in for Google Mobile Ads (not served): the reward of a rewarded ad (never given here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
