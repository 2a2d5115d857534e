/*
 * Builds a banner AdView from optional settings and puts it into a container, or shrinks the
 * container to nothing when the purchase flag is set. The setters store each setting in a field
 * and return this, so they can be chained. createAndAdd reads the fields as they are when it is
 * called, so all settings must be made before that call.
 */
package com.ralvidor.babyinside.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdViewCreator {

    private Context context;
    private AdListener adListener;
    private String adUnitId;
    private AdSize adViewSize;
    private ViewGroup.LayoutParams layoutParams;

    public AdViewCreator(Context context) {
        this.context = context;
    }

    public AdViewCreator setAdViewSize(AdSize adViewSize) {
        this.adViewSize = adViewSize;
        return this;
    }

    public AdViewCreator setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public AdViewCreator setAdListener(AdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public AdViewCreator setLayoutParam(ViewGroup.LayoutParams lp) {
        this.layoutParams = lp;
        return this;
    }

    /**
     * Removes the existing child only when the container holds exactly one. With zero children
     * nothing is removed; with two or more, all of them stay and the new banner is added after
     * them.
     */
    public void createAndAdd(ViewGroup bannerContainer, boolean isPurchased) {
        if (bannerContainer.getChildCount() == 1) {
            bannerContainer.removeViewAt(0);
        }

        if (!isPurchased) {
            AdView banner = new AdView(context);

            if (adViewSize != null) {
                banner.setAdSize(adViewSize);
            }

            // An empty unit id is treated like null and left unset on the banner.
            if (adUnitId != null && !adUnitId.isEmpty()) {
                banner.setAdUnitId(adUnitId);
            }

            if (adListener != null) {
                banner.setAdListener(adListener);
            } else {
                // The fallback listener only makes the banner visible once an ad loads; it never
                // hides it.
                banner.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        banner.setVisibility(View.VISIBLE);
                    }
                });
            }

            if (layoutParams != null) {
                banner.setLayoutParams(layoutParams);
            }

            AdRequest adRequest = new AdRequest.Builder().build();
            banner.loadAd(adRequest);
            bannerContainer.addView(banner);
        } else {
            // The container's layout params are changed in place to 0 by 0. That does not trigger
            // a new layout by itself, which is why requestLayout follows.
            ViewGroup.LayoutParams lp = bannerContainer.getLayoutParams();

            lp.height = 0;
            lp.width = 0;

            bannerContainer.requestLayout();
        }
    }
}
