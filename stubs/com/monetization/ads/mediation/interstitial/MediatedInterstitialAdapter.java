// Stand-in for the mediation API of the Yandex Mobile Ads SDK (com.monetization.ads.mediation), not rebuilt here.
package com.monetization.ads.mediation.interstitial;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

/** An interstitial adapter of a mediated network; the app uses its listener. */
public abstract class MediatedInterstitialAdapter {

    public interface MediatedInterstitialAdapterListener {
        void onInterstitialLoaded();

        void onInterstitialFailedToLoad(MediatedAdRequestError error);

        void onInterstitialShown();

        void onInterstitialDismissed();

        void onInterstitialClicked();

        void onInterstitialLeftApplication();
    }
}
