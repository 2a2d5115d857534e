/*
 * Creates a UnityInterstitialView from a Context, ready for load.
 */
package com.yandex.mobile.ads.mediation.intermediate

import android.content.Context

internal interface UnityInterstitialViewFactory {
    fun create(context: Context): UnityInterstitialView
}
