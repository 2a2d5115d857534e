/*
 * Tracks whether the Mobile Ads SDK has finished initialising. `init` starts the SDK, and its
 * completion callback flips a shared subject from false to true, which callers observe through
 * `getInitObservable`.
 */
package com.ralvidor.babyinside.platform

import android.content.Context
import com.google.android.gms.ads.MobileAds
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

object MobileAdsInitialisationHelper {

    /**
     * Starts at false and becomes true only when the SDK reports completion. A BehaviorSubject
     * replays its latest value, so subscribers that arrive late still receive true at once.
     */
    private val initSubject = BehaviorSubject.createDefault(false)

    fun init(context: Context) {
        initDebugConfiguration(context)
        MobileAds.initialize(context) { onMobileAdsInitializationFinished() }
    }

    fun getInitObservable(): Observable<Boolean> {
        return initSubject
    }

    private fun onMobileAdsInitializationFinished() {
        initSubject.onNext(true)
    }

    private fun initDebugConfiguration(context: Context) {
    }
}
