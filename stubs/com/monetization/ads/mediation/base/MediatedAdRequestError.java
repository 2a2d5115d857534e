// Stand-in for the mediation API of the Yandex Mobile Ads SDK (com.monetization.ads.mediation), not rebuilt here.
package com.monetization.ads.mediation.base;

/** Why a mediated network brought no ad: a code and a description. */
public class MediatedAdRequestError {
    public static final int UNKNOWN_ERROR = 1;
    public static final int INTERNAL_ERROR = 2;
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public MediatedAdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
