/*
 * Start-up work runs once per presenter, on the first view attach. Two calls start background work
 * and return at once. The affirmation is fetched on an IO thread and shown on the main thread. Its
 * subscription lives in one container that is cleared on destroy.
 */
package com.ralvidor.babyinside.mvp.presenter

import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.calendar.RepositorySplash
import com.ralvidor.babyinside.mvp.view.SplashView
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * The launch screen: shows an affirmation while the splash animation plays, and meanwhile starts
 * the slow work of the app start (finding the user's country, loading the first interstitial).
 */
class SplashPresenter(
    private val repositorySplash: RepositorySplash,
    private val repositoryCountry: RepositoryCountry,
    private val repositoryPreferences: RepositoryPreferences,
    private val intertitialLoaderProvider: IntertitialLoaderProvider,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<SplashView>() {

    /**
     * Holds the affirmation subscription so onDestroy can cancel it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Moxy calls this once per presenter, so a recreated view gets the kept description without a
     * second fetch.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        repositoryCountry.init()
        // No activity is passed here. MainPresenter later watches the state of the loader returned
        // by get() for Loaded.
        intertitialLoaderProvider.get().load(null)
        // A failed fetch is only printed, and the description stays as the layout set it.
        compositeDisposable.add(
            repositorySplash.getAffirmation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewState.updateDescription(it.description) },
                    { it.printStackTrace() }
                )
        )
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so a late result no longer reaches the view state.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
