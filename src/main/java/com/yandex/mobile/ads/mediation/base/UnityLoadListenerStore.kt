/*
 * Tracks load listeners by placement id behind one lock, so that a listener left unreleased
 * elsewhere can still be garbage collected. Callers register with add. They take and clear one
 * placement's listeners with peek or all of them with peekAll, or they drop one with remove.
 */
package com.yandex.mobile.ads.mediation.base

import java.lang.ref.WeakReference
import java.util.Collections

/**
 * Keeps weak references to listeners grouped by placement id.
 */
internal class UnityLoadListenerStore<T : Any> {
    private val lock = Any()
    private val unityAdsOnAdLoadListeners = HashMap<String, MutableSet<WeakReference<T>>>()

    /**
     * Turns each reference set into its live listeners and leaves out placements whose references
     * have all been cleared.
     */
    private fun getActualLoadListeners(
        loadListeners: Map<String, Set<WeakReference<T>>>
    ): Map<String, Set<T>> {
        return loadListeners.mapValues { (_, value) ->
            value.mapNotNull { weakRef -> weakRef.get() }.toSet()
        }.filter { it.value.isNotEmpty() }
    }

    fun add(placementId: String, listener: T) {
        synchronized(lock) {
            // WeakReference compares by identity, so adding the same listener twice stores two
            // entries.
            unityAdsOnAdLoadListeners.getOrPut(placementId) {
                Collections.synchronizedSet(hashSetOf())
            }.add(WeakReference(listener))
        }
    }

    fun peek(placementId: String): Set<T> {
        return synchronized(lock) {
            // Takes the placement's entry out of the map, so a second call returns an empty set
            // until add runs again.
            unityAdsOnAdLoadListeners.remove(placementId)?.mapNotNullTo(HashSet()) { it.get() } ?: emptySet()
        }
    }

    fun peekAll(): Map<String, Set<T>> {
        return synchronized(lock) {
            // Takes a snapshot first and then clears the map, which also discards placements left
            // with only dead references.
            getActualLoadListeners(unityAdsOnAdLoadListeners).also { unityAdsOnAdLoadListeners.clear() }
        }
    }

    fun remove(placementId: String, listener: T) {
        synchronized(lock) {
            unityAdsOnAdLoadListeners[placementId]?.let {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next().get()
                    // Cleared references are pruned during the same pass. Listeners are matched
                    // with ==, and every matching entry is removed.
                    if (item == null || item == listener) {
                        iterator.remove()
                    }
                }
            }
        }
    }
}
