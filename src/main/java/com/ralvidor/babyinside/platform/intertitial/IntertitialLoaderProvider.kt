package com.ralvidor.babyinside.platform.intertitial

/**
 * Supplies the single loader and the helper that adds a delay between shows.
 */
interface IntertitialLoaderProvider {
    fun get(): InterstitialLoaderHelper
    fun getDouble(): DoubleOpenInterstitialHelper
}
