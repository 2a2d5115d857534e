/*
 * Wraps an InterstitialLoaderHelper to space out how often interstitials appear. The init block
 * watches the helper's state stream: each Closed stores the current time in userRepository and
 * starts loading the next ad. show asks the remote config for a delay and shows the ad only once
 * that many seconds have passed since the last close.
 */
package com.ralvidor.babyinside.platform.intertitial

import android.app.Activity
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.VarioqubConfigRepository
import com.ralvidor.babyinside.platform.intertitial.InterstitialLoaderHelper.InterstitialState
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DoubleOpenInterstitialHelper(
    private val interstitialHelper: InterstitialLoaderHelper,
    private val mainNavigator: MainNavigator,
    private val userRepository: RepositoryUser,
    private val varioqubeRepository: VarioqubConfigRepository
) {
    private val compositeDisposable = CompositeDisposable()

    init {
        // Reloading right after a close keeps an ad ready for the next show call.
        val disposable = interstitialHelper.stateObservable.doOnNext {
            if (it == InterstitialState.Closed) {
                userRepository.lastInterstitialShown = System.currentTimeMillis()
                interstitialHelper.load(null)
            }
        }.subscribe({}, { it.printStackTrace() })
        compositeDisposable.add(disposable)
    }

    fun load(activity: Activity) {
        mainNavigator.showDebugToast("Loading interstitials")
        interstitialHelper.load(activity)
    }

    fun show(activity: Activity) {
        val disposable = varioqubeRepository.fetchAdsDelaySeconds()
            .filter {
                // Example: a delay of 30 gives 30000 ms; if the last close was at T, the ad is
                // shown only when now exceeds T + 30000, otherwise nothing is emitted and show is
                // not called.
                System.currentTimeMillis() > userRepository.lastInterstitialShown + toMills(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mainNavigator.showDebugToast("Try show interstitial")
                interstitialHelper.show(activity)
            }, { it.printStackTrace() })
        compositeDisposable.add(disposable)
    }

    private fun toMills(seconds: Int): Int {
        return seconds * 1000
    }
}
