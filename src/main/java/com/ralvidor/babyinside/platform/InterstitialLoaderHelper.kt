/*
 * Loads one interstitial ad at a time through the Google Mobile Ads SDK and publishes its
 * lifecycle as InterstitialState values. The helper is itself the load callback: startLoad passes
 * this to InterstitialAd.load. On success, onAdLoaded stores the ad and emits Loaded. On failure,
 * onAdFailedToLoad clears the ad, emits NotLoaded and schedules a retry on the main looper 60
 * seconds later. showInterstitial shows the ad only while the state is Loaded, and the full-screen
 * callback moves the state to Opened and then Closed. A new load starts only from startLoad or
 * from a failure retry.
 */
package com.ralvidor.babyinside.platform

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.tracker.TrackerHelper

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class InterstitialLoaderHelper(
    private val context: Context,
    private val trackerHelper: TrackerHelper
) : InterstitialAdLoadCallback() {
    private var interstitialAd: InterstitialAd? = null
    private val addUnitId: String by lazy { "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX" }

    /**
     * Retries are posted to the main looper, so the Loading emission in the runnable happens on
     * the main thread.
     */
    private val reloadHandler = Handler(Looper.getMainLooper())
    private val reloadRunnable = Runnable {
        stateSubject.onNext(InterstitialState.Loading)
        startLoad()
    }

    /**
     * Starting as NotLoaded means a new subscriber to stateObservable immediately receives the
     * current state.
     */
    private val stateSubject: BehaviorSubject<InterstitialState> = BehaviorSubject.createDefault(
        InterstitialState.NotLoaded
    )

    val stateObservable: Observable<InterstitialState>
        get() = stateSubject

    val state: InterstitialState?
        get() = stateSubject.value

    fun startLoad() {
        InterstitialAd.load(
            context,
            addUnitId, AdManagerAdRequest.Builder().build(),
            this
        )
    }

    fun showInterstitial(activity: Activity) {
        // Opened and Closed also fail this check, so the ad is not shown before a load completes
        // or again after it was shown.
        if (InterstitialState.Loaded == stateSubject.value) {
            trackerHelper.trackEvent(
                R.string.interstitial,
                R.string.interstitial_show
            )
            interstitialAd?.show(activity)
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        interstitialAd.fullScreenContentCallback = fullScreenContentCallback
        this.interstitialAd = interstitialAd
        // Skipping a repeat Loaded spares subscribers a duplicate emission, while the new ad still
        // replaces the stored reference above.
        if (InterstitialState.Loaded == stateSubject.value) {
            return
        }
        stateSubject.onNext(InterstitialState.Loaded)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        interstitialAd = null

        // NotLoaded is emitted only when the state changes. A retry is scheduled after every
        // failure.
        if (InterstitialState.NotLoaded != stateSubject.value) {
            stateSubject.onNext(InterstitialState.NotLoaded)
        }

        startReloadHandler()
    }

    private fun startReloadHandler() {
        // Removing any pending retry first keeps at most one queued. For example, two failures 10
        // s apart leave a single retry 60 s after the second failure.
        reloadHandler.removeCallbacks(reloadRunnable)
        reloadHandler.postDelayed(reloadRunnable, RELOAD_AD_TIMEOUT)
    }

    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            // Repeated callbacks are ignored so that each transition is emitted once.
            if (InterstitialState.Opened == stateSubject.value) {
                return
            }
            stateSubject.onNext(InterstitialState.Opened)
        }

        override fun onAdDismissedFullScreenContent() {
            if (InterstitialState.Closed == stateSubject.value) {
                return
            }
            stateSubject.onNext(InterstitialState.Closed)
        }
    }

    enum class InterstitialState {
        NotLoaded, Loading, Loaded, Opened, Closed
    }

    companion object {
        private const val RELOAD_AD_TIMEOUT: Long = 60000
    }
}
