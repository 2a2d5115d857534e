/*
 * Writes the GDPR consent and age restriction flags into Unity Ads metadata. Each non-null value
 * gets its own MetaData object and commit. A null argument leaves its key unchanged.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.unity3d.ads.metadata.MetaData
import com.yandex.mobile.ads.mediation.intermediate.UnityPrivacySettingsConfigurator

internal class DefaultUnityPrivacySettingsConfigurator : UnityPrivacySettingsConfigurator {
    override fun configure(context: Context, userConsent: Boolean?, ageRestrictedUser: Boolean?) {
        userConsent?.let {
            val metaData = MetaData(context)
            metaData["gdpr.consent"] = it
            metaData.commit()
        }

        ageRestrictedUser?.let {
            val metaData = MetaData(context)
            metaData["user.nonbehavioral"] = it
            metaData.commit()
        }
    }
}
