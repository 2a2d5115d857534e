// Stand-in for a part of the Yandex Mobile Ads Unity adapter (com.yandex.ads.adapter:unityads) that the project uses but does not hold; written from the project's calls.
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdRequestError

/** The errors that the adapter reports to the ads SDK. */
internal class UnityAdsErrorFactory {
    fun createUnityAdsError(errorMessage: String?): MediatedAdRequestError =
        MediatedAdRequestError(MediatedAdRequestError.NO_FILL, errorMessage ?: "Unity Ads failed to load an ad")

    fun createNotReadyError(placementId: String): MediatedAdRequestError =
        MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, "Unity Ads is not ready to load placement $placementId")

    fun createNotSupportedError(): MediatedAdRequestError =
        MediatedAdRequestError(MediatedAdRequestError.UNKNOWN_ERROR, "Unity Ads is not supported on this device")
}
