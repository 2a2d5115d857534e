// Stand-in for the mediation API of the Yandex Mobile Ads SDK (com.monetization.ads.mediation), not rebuilt here.
package com.monetization.ads.mediation.rewarded;

/** The reward that a mediated rewarded ad grants. */
public class MediatedReward {
    private final int amount;
    private final String type;

    public MediatedReward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
