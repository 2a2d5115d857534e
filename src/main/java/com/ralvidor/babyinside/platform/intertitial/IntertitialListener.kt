/*
 * Callbacks through which an interstitial ad implementation reports its load and display events.
 */
package com.ralvidor.babyinside.platform.intertitial

interface IntertitialListener {
    fun onLoaded()
    fun onLoadError(throwable: Throwable)
    fun onShowedFullScreenContent()
    fun onDismissedFullScreenContent()
}
