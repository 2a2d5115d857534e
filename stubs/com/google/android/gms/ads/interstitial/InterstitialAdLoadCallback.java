// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not rebuilt here: no ad is ever shown; every load ends with "no fill".
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** The result of {@link InterstitialAd#load}. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
