// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), not rebuilt here: it fills no ad itself; every request goes to the Unity Ads adapter, its one mediation network.
package com.yandex.mobile.ads.common;

/** Why a loaded ad could not be shown. */
public class AdError {
    /**
     * No getDescription here, unlike the SDK's AdError.
     */
    private final String description;

    public AdError(String description) {
        this.description = description;
    }
}
