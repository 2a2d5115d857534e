// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), not rebuilt here: it fills no ad itself; every request goes to the Unity Ads adapter, its one mediation network.
package com.yandex.mobile.ads.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The mediation set-up of the stand-in. Unity Ads is its one network, and its adapters are loaded
 * by class name. There is no ads server to hand out a network's settings: a request's ad unit
 * names the Unity placement, and the app's package names the Unity game.
 */
public final class Mediation {
    public static final String UNITY_INTERSTITIAL_ADAPTER = "com.yandex.mobile.ads.mediation.interstitial.UnityAdsInterstitialAdapter";
    public static final String UNITY_BANNER_ADAPTER = "com.yandex.mobile.ads.mediation.banner.UnityAdsBannerAdapter";

    private Mediation() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T adapter(String className) {
        try {
            return (T) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No mediation adapter " + className, e);
        }
    }

    public static Map<String, String> serverExtras(Context context, String adUnitId) {
        Map<String, String> extras = new HashMap<>();
        extras.put("game_id", context.getPackageName());
        extras.put("placement_id", adUnitId);
        return extras;
    }
}
