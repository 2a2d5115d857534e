// Stand-in for the mediation API of the Yandex Mobile Ads SDK (com.monetization.ads.mediation), not rebuilt here.
package com.monetization.ads.mediation.banner;

import android.content.Context;
import android.view.View;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import java.util.Map;

/**
 * A banner adapter of a mediated network, which the ads SDK loads by class name: it loads with the
 * banner's size (local extras) and the network's settings (server extras).
 */
public abstract class MediatedBannerAdapter {
    /** Local extras: the banner's width and height in dp. */
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    public interface MediatedBannerAdapterListener {
        void onAdLoaded(View view);

        void onAdFailedToLoad(MediatedAdRequestError error);

        void onAdClicked();

        void onAdLeftApplication();

        void onAdImpression();
    }

    public abstract void loadBanner(Context context, MediatedBannerAdapterListener listener,
                                    Map<String, Object> localExtras, Map<String, String> serverExtras);

    public abstract void onInvalidate();
}
