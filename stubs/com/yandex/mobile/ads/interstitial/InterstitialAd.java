// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), not rebuilt here: no ad is ever shown; every load ends with "no fill".
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

/** A loaded interstitial ad (none is ever loaded here). */
public interface InterstitialAd {
    void setAdEventListener(InterstitialAdEventListener listener);

    void show(Activity activity);
}
