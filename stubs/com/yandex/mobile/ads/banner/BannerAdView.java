// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), not rebuilt here: it fills no ad itself; every request goes to the Unity Ads adapter, its one mediation network.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.Mediation;

import java.util.HashMap;
import java.util.Map;

/** A banner view that loads through the Unity Ads adapter: it shows the adapter's banner, or reports its failure. */
public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;
    private MediatedBannerAdapter adapter;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * This stub has no destroy() to free the adapter, while the real BannerAdView has one.
     */
    public void loadAd(AdRequest request) {
        if (adapter != null) adapter.onInvalidate();
        adapter = Mediation.adapter(Mediation.UNITY_BANNER_ADAPTER);
        Map<String, Object> size = new HashMap<>();
        size.put(MediatedBannerAdapter.WIDTH, adSize != null ? adSize.getWidth() : 0);
        size.put(MediatedBannerAdapter.HEIGHT, adSize != null ? adSize.getHeight() : 0);
        adapter.loadBanner(getContext(), new MediatedBannerAdapter.MediatedBannerAdapterListener() {
            @Override
            public void onAdLoaded(View view) {
                removeAllViews();
                addView(view);
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(MediatedAdRequestError error) {
                if (listener != null) listener.onAdFailedToLoad(new AdRequestError(error.getCode(), error.getDescription()));
            }

            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onAdLeftApplication() {
                // onReturnedToApplication is never called in this stub, unlike the real SDK, which
                // calls it when the user comes back after leaving.
                if (listener != null) listener.onLeftApplication();
            }

            @Override
            public void onAdImpression() {
                if (listener != null) listener.onImpression(null);
            }
        }, size, Mediation.serverExtras(getContext(), adUnitId));
    }
}
