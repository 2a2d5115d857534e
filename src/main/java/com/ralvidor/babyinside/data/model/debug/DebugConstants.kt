/*
 * String labels for two ad formats: interstitial and banner.
 */
package com.ralvidor.babyinside.data.model.debug

object DebugConstants {
    const val INTERSTITIAL = "Interstitial"
    const val BANNER = "Banner"
}
