// Stand-in for a part of the Yandex Mobile Ads Unity adapter (com.yandex.ads.adapter:unityads) that the project uses but does not hold; written from the project's calls.
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.mediation.intermediate.UnityAdsLoader

/**
 * Loads Unity placements for the interstitial and rewarded views: until the SDK has started,
 * loads wait; each result goes to every listener waiting on that placement.
 */
internal class UnityAdsLoadController(
    private val loader: UnityAdsLoader,
    private val store: UnityLoadListenerStore<Listener>,
) : UnityAdsLoader.Listener {

    interface Listener {
        fun onNotReadyToLoad(placementId: String)
        fun onUnityAdsAdLoaded(placementId: String?)
        fun onUnityAdsFailedToLoad(errorCode: Int?, placementId: String?, message: String?)
        fun onUnsupported()
    }

    private val lock = Any()
    private var initialized = false
    private val waiting = LinkedHashSet<String>()
    private val ready = HashSet<String>()

    fun load(placementId: String, listener: Listener) {
        store.add(placementId, listener)
        val loadNow = synchronized(lock) {
            ready.remove(placementId)
            if (!initialized) waiting.add(placementId)
            initialized
        }
        if (loadNow) loader.load(placementId, this)
    }

    fun interrupt(placementId: String, listener: Listener) {
        store.remove(placementId, listener)
    }

    fun isAdReady(placementId: String): Boolean = synchronized(lock) { placementId in ready }

    /** The SDK has started: the waiting placements load now. */
    fun onInitialized() {
        val placements = synchronized(lock) {
            initialized = true
            waiting.toList().also { waiting.clear() }
        }
        placements.forEach { loader.load(it, this) }
    }

    /** The SDK could not start: every waiting listener hears that its placement cannot load. */
    fun onInitializationFailed() {
        synchronized(lock) { waiting.clear() }
        store.peekAll().forEach { (placementId, listeners) ->
            listeners.forEach { it.onNotReadyToLoad(placementId) }
        }
    }

    override fun onUnityAdsAdLoaded(placementId: String) {
        synchronized(lock) { ready.add(placementId) }
        store.peek(placementId).forEach { it.onUnityAdsAdLoaded(placementId) }
    }

    override fun onUnityAdsFailedToLoad(errorCode: Int?, placementId: String?, message: String?) {
        val listeners = if (placementId != null) store.peek(placementId) else store.peekAll().values.flatten()
        listeners.forEach { it.onUnityAdsFailedToLoad(errorCode, placementId, message) }
    }

    override fun onUnsupported(placementId: String) {
        store.peek(placementId).forEach { it.onUnsupported() }
    }
}
