// Stand-in for the mediation API of the Yandex Mobile Ads SDK (com.monetization.ads.mediation), not rebuilt here.
package com.monetization.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import java.util.Map;

/**
 * An interstitial adapter of a mediated network, which the ads SDK loads by class name: it loads
 * with the network's settings (server extras) and tells the listener how the load went.
 */
public abstract class MediatedInterstitialAdapter {

    public interface MediatedInterstitialAdapterListener {
        void onInterstitialLoaded();

        void onInterstitialFailedToLoad(MediatedAdRequestError error);

        void onInterstitialShown();

        void onInterstitialDismissed();

        void onInterstitialClicked();

        void onInterstitialLeftApplication();
    }

    public abstract void loadInterstitial(Context context, MediatedInterstitialAdapterListener listener,
                                          Map<String, Object> localExtras, Map<String, String> serverExtras);

    public abstract void showInterstitial(Activity activity);

    public abstract void onInvalidate();
}
