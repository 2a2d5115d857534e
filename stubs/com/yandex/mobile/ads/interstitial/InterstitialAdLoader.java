// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), not rebuilt here: it fills no ad itself; every request goes to the Unity Ads adapter, its one mediation network.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.Mediation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads interstitial ads through the Unity Ads adapter: its ad comes back as an InterstitialAd,
 * its failure as the request's AdRequestError.
 */
public class InterstitialAdLoader {
    /** The requests whose adapter has not answered yet; held here so that they live until it does. */
    private static final Set<MediatedAd> LOADING = new HashSet<>();

    private final Context context;
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
        this.context = context;
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        MediatedAd ad = new MediatedAd(Mediation.adapter(Mediation.UNITY_INTERSTITIAL_ADAPTER), listener);
        LOADING.add(ad);
        ad.adapter.loadInterstitial(context, ad, new HashMap<>(), Mediation.serverExtras(context, configuration.getAdUnitId()));
    }

    /** One request: the adapter's answer goes to the load listener, and its shown ad's events to the event listener. */
    private static class MediatedAd implements InterstitialAd, MediatedInterstitialAdapter.MediatedInterstitialAdapterListener {
        private final MediatedInterstitialAdapter adapter;
        private final InterstitialAdLoadListener loadListener;
        private InterstitialAdEventListener eventListener;

        MediatedAd(MediatedInterstitialAdapter adapter, InterstitialAdLoadListener loadListener) {
            this.adapter = adapter;
            this.loadListener = loadListener;
        }

        @Override
        public void setAdEventListener(InterstitialAdEventListener listener) {
            eventListener = listener;
        }

        @Override
        public void show(Activity activity) {
            adapter.showInterstitial(activity);
        }

        @Override
        public void onInterstitialLoaded() {
            LOADING.remove(this);
            if (loadListener != null) loadListener.onAdLoaded(this);
        }

        @Override
        public void onInterstitialFailedToLoad(MediatedAdRequestError error) {
            LOADING.remove(this);
            adapter.onInvalidate();
            if (loadListener != null) loadListener.onAdFailedToLoad(new AdRequestError(error.getCode(), error.getDescription()));
        }

        @Override
        public void onInterstitialShown() {
            if (eventListener != null) eventListener.onAdShown();
        }

        @Override
        public void onInterstitialDismissed() {
            if (eventListener != null) eventListener.onAdDismissed();
        }

        @Override
        public void onInterstitialClicked() {
            if (eventListener != null) eventListener.onAdClicked();
        }

        /**
         * Impressions and show failures never reach the event listener here, unlike the SDK, which
         * reports both.
         */
        @Override
        public void onInterstitialLeftApplication() {
        }
    }
}
