/*
 * Loads a rewarded video through the Google Mobile Ads SDK, using an ad unit id from string
 * resources, and publishes its lifecycle as State values. The helper is its own load callback. A
 * successful load emits Loaded and stores the ad. A failure emits NotLoaded and schedules a retry
 * 60 seconds later on the main looper. reloadVideo posts the same retry runnable immediately, and
 * that runnable emits Loading before calling startLoad. Showing is allowed only in the Loaded
 * state, and the full-screen callback reports Opened and Closed.
 */
package com.ralvidor.babyinside.platform

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.tracker.TrackerHelper

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RewardedVideoLoaderHelper(
    private val context: Context,
    private val trackerHelper: TrackerHelper
) : RewardedAdLoadCallback() {
    enum class State {
        NotLoaded, Loading, Loaded, Opened, Closed
    }

    private var rewardedAd: RewardedAd? = null
    private val stateSubject: BehaviorSubject<State> = BehaviorSubject.createDefault(State.NotLoaded)
    private val reloadHandler = Handler(Looper.getMainLooper())
    private val reloadRunnable = Runnable {
        stateSubject.onNext(State.Loading)
        startLoad()
    }

    val stateObservable: Observable<State>
        get() = stateSubject

    fun startLoad() {
        RewardedAd.load(context,
            context.getString(R.string.admob_week_info_video_reverded_video),
            AdRequest.Builder().build(), this
        )
    }

    fun showInterstitial(activity: Activity) {
        if (stateSubject.value == State.Loaded) {
            // Copying the property into a local lets the null check smart-cast it.
            val rewardedAd = rewardedAd
            if (rewardedAd != null) {
                // The lambda runs when the user earns the reward and emits Opened.
                rewardedAd.show(activity) {
                    stateSubject.onNext(State.Opened)
                }
            }
        }
    }

    fun reloadVideo() {
        // Posting instead of calling startLoad directly runs the reload on the main thread even
        // when reloadVideo is called from another thread.
        reloadHandler.post(reloadRunnable)
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        if (State.Loaded == stateSubject.value) {
            return
        }
        stateSubject.onNext(State.Loaded)
        rewardedAd.fullScreenContentCallback = fullScreenContentCallback
        this.rewardedAd = rewardedAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        handleAdLoadError()
    }

    private fun handleAdLoadError() {
        // NotLoaded is emitted only when the state changes. A retry is scheduled after every
        // failure.
        if (State.NotLoaded != stateSubject.value) {
            stateSubject.onNext(State.NotLoaded)
        }
        startReloadHandler()
    }

    private fun startReloadHandler() {
        // Clearing a pending retry first means repeated failures never leave two retries queued.
        reloadHandler.removeCallbacks(reloadRunnable)
        reloadHandler.postDelayed(reloadRunnable, RELOAD_AD_TIMEOUT)
    }

    private val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            if (State.Opened == stateSubject.value) {
                return
            }
            stateSubject.onNext(State.Opened)
        }

        override fun onAdDismissedFullScreenContent() {
            if (State.Closed == stateSubject.value) {
                return
            }
            stateSubject.onNext(State.Closed)
        }
    }

    companion object {
        /**
         * Delay in milliseconds before a failed load is retried, i.e. 60 seconds.
         */
        private const val RELOAD_AD_TIMEOUT: Long = 60000
    }
}
