/*
 * Tracks an interstitial ad's lifecycle as a state machine held in a BehaviorSubject that starts
 * at Initial. Subclasses supply interstitialAd and the load work, and report back through the
 * IntertitialListener callbacks. Those callbacks move the state to Loaded, NotLoaded, Opened or
 * Closed and ignore a repeat of the current state. show acts only on Loaded or NotLoaded, and a
 * load error destroys the ad and schedules a retry 15 s later on the main thread.
 */
package com.ralvidor.babyinside.platform.intertitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.elvishew.xlog.Logger
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference

abstract class InterstitialLoaderHelper(
    protected val repositoryFeaturesStatus: RepositoryFeaturesStatus,
    protected val appMode: AppMode,
    protected val addUnitId: String,
    private val trackerHelper: TrackerHelper,
    private val logger: Logger,
) : IntertitialListener {
    private val stateSubject: BehaviorSubject<InterstitialState> =
        BehaviorSubject.createDefault(InterstitialState.Initial)
    private val reloadHandler = Handler(Looper.getMainLooper())
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Null when show has never stored an activity or the stored one has been collected, so the
     * retry then loads with null.
     */
    private val activity: Activity? get() = activityRef?.get()
    private val reloadRunnable = Runnable {
        load(activity)
    }

    abstract val interstitialAd: Interstitial
    /**
     * The base version only emits Loading; an override that skips this call leaves the state
     * unchanged while it loads.
     */
    open fun load(activity: Activity?) {
        stateSubject.onNext(InterstitialState.Loading)
    }

    val stateObservable: Observable<InterstitialState> = stateSubject.hide()
    val state: InterstitialState? get() = stateSubject.value
    val isOpened get() = state == InterstitialState.Opened
    val isClosed get() = state == InterstitialState.Closed
    val isLoaded get() = state == InterstitialState.Loaded
    val isInitial get() = state == InterstitialState.Initial
    private val compositeDisposable = CompositeDisposable()

    abstract fun type(): String

    fun show(activity: Activity) {
        if (repositoryFeaturesStatus.isAdsPurchased()) {
            return
        }
        // After the purchase check, Loaded sends the tracking pair for the current app mode and
        // shows the ad. NotLoaded remembers the activity for later retries and starts a load.
        // Initial, Loading, Opened and Closed do nothing.
        when (stateSubject.value) {
            InterstitialState.Loaded -> {
                val (eventCategory, eventAction) = when (appMode) {
                    AppMode.Pregnancy -> R.string.interstitial to R.string.interstitial_show
                    AppMode.Baby -> R.string.babytracker to R.string.babytracker_interstitial_show
                }
                trackerHelper.trackEvent(eventCategory, eventAction)
                interstitialAd.show(activity)
            }
            InterstitialState.NotLoaded -> {
                activityRef = WeakReference(activity)
                load(activity)
            }
            else -> {}
        }
    }

    fun destroy() {
        logger.d("${type()}.destroy, state[$state]")
        compositeDisposable.clear()
        interstitialAd.destroy()
    }

    override fun onLoaded() {
        logger.d("${type()}.onLoaded, state[$state]")
        if (InterstitialState.Loaded == stateSubject.value) {
            return
        }
        stateSubject.onNext(InterstitialState.Loaded)
    }

    override fun onLoadError(throwable: Throwable) {
        logger.d("${type()}.onLoadError, error[${throwable.localizedMessage}], state[$state]")
        if (InterstitialState.NotLoaded == stateSubject.value) {
            return
        }
        // The failed ad is destroyed before NotLoaded is pushed; the guard above means a second
        // error while already NotLoaded neither destroys again nor restarts the timer.
        destroy()
        stateSubject.onNext(InterstitialState.NotLoaded)
        startReloadHandler()
    }

    override fun onShowedFullScreenContent() {
        logger.d("${type()}.onShowedFullScreenContent, state[$state]")
        if (InterstitialState.Opened == stateSubject.value) {
            return
        }
        stateSubject.onNext(InterstitialState.Opened)
    }

    override fun onDismissedFullScreenContent() {
        logger.d("${type()}.onDismissedFullScreenContent, state[$state]")
        if (InterstitialState.Closed == stateSubject.value) {
            return
        }
        stateSubject.onNext(InterstitialState.Closed)
    }

    private fun startReloadHandler() {
        // Removing first keeps at most one retry pending, so errors in quick succession restart
        // the 15 s wait instead of queuing several loads.
        reloadHandler.removeCallbacks(reloadRunnable)
        reloadHandler.postDelayed(reloadRunnable, RELOAD_AD_TIMEOUT)
    }

    enum class InterstitialState {
        Initial, NotLoaded, Loading, Loaded, Opened, Closed;

        val isOpened get() = this == Opened
        val isClosed get() = this == Closed
        val isLoaded get() = this == Loaded
    }

    interface Interstitial {
        fun show(activity: Activity)
        fun destroy()
    }

    companion object {
        /**
         * 1000 ms × 15 = 15000 ms between a load error and the retry.
         */
        private const val RELOAD_AD_TIMEOUT = 1000L * 15
    }
}
