/*
 * Applies user consent and age-restriction flags, either possibly null, for a Context.
 */
package com.yandex.mobile.ads.mediation.intermediate

import android.content.Context

internal interface UnityPrivacySettingsConfigurator {
    fun configure(context: Context, userConsent: Boolean?, ageRestrictedUser: Boolean?)
}
