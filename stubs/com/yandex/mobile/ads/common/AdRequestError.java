// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), not rebuilt here: it fills no ad itself; every request goes to the Unity Ads adapter, its one mediation network.
package com.yandex.mobile.ads.common;

/** Why an ad request brought no ad. */
public class AdRequestError {
    /**
     * No getCode here, unlike the SDK.
     */
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
