package com.ralvidor.babyinside.mvp.presenter

import com.ralvidor.babyinside.mvp.view.DetermineLoadingView
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * The short "calculating" pause of the welcome flow between the picked date and its result.
 */
@InjectViewState
class PresenterDetermineLoading(
    private val loginNavigator: LoginNavigator
) : MvpPresenter<DetermineLoadingView>() {

    private var timer: Disposable? = null

    /**
     * Called on every view creation; a new call starts the pause again.
     */
    fun startLoadingTimer() {
        // Disposing the earlier timer keeps a recreated view from navigating twice.
        timer?.dispose()
        // The navigation runs on the main thread once LOADING_MILLIS have passed.
        timer = Completable.timer(LOADING_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loginNavigator.navigateToObstetricDate() }
    }

    override fun onDestroy() {
        // A timer still pending here would otherwise navigate after the presenter is gone.
        timer?.dispose()
        super.onDestroy()
    }

    private companion object {
        const val LOADING_MILLIS = 2000L
    }
}
