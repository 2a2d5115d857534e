package com.ralvidor.babyinside.data

import io.reactivex.Observable
import org.robolectric.shadows.ShadowLooper

/**
 * The first value of a stream that delivers on the main thread (observeOn(mainThread)), running
 * the main looper until it comes; fails after five seconds.
 */
fun <T : Any> awaitOnMainThread(source: Observable<T>, accept: (T) -> Boolean = { true }): T {
    var value: T? = null
    // Only accepted values are kept. The callback runs on the main looper, which the loop below
    // drives.
    val subscription = source.subscribe { if (accept(it)) value = it }
    val end = System.currentTimeMillis() + 5000
    while (value == null && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        // The sleep gives the stream's background threads time to produce.
        Thread.sleep(10)
    }
    subscription.dispose()
    return value ?: throw AssertionError("nothing came in five seconds")
}
