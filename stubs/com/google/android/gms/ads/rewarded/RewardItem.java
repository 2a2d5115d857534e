// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not rebuilt here: no ad is ever shown; every load ends with "no fill".
package com.google.android.gms.ads.rewarded;

/** The reward of a watched rewarded ad. */
public interface RewardItem {
}
