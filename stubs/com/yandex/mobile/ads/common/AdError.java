// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), not rebuilt here: no ad is ever shown; every load ends with "no fill".
package com.yandex.mobile.ads.common;

/** Why a loaded ad could not be shown. */
public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }
}
