// Stand-in for the mediation API of the Yandex Mobile Ads SDK (com.monetization.ads.mediation), not rebuilt here.
package com.monetization.ads.mediation.rewarded;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

public interface MediatedRewardedAdapterListener {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(MediatedAdRequestError error);

    void onRewardedAdShown();

    void onRewardedAdDismissed();

    void onRewardedAdClicked();

    void onRewardedAdLeftApplication();

    void onRewarded(MediatedReward reward);
}
