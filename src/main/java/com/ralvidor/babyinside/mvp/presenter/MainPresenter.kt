package com.ralvidor.babyinside.mvp.presenter

import android.app.Activity
import android.content.Intent
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.repository.RemoteConfigRepository
import com.ralvidor.babyinside.data.repository.RepositoryAppVersion
import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.counters.RepositoryAppRating
import com.ralvidor.babyinside.data.repository.counters.RepositoryBabyDisplay
import com.ralvidor.babyinside.data.repository.counters.RepositoryPostsQuestion
import com.ralvidor.babyinside.mvp.view.MainView
import com.ralvidor.babyinside.platform.MobileAdsInitialisationHelper
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.intertitial.InterstitialLoaderHelper.InterstitialState
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.deeplink.DeeplinkHandler
import com.ralvidor.babyinside.presentation.navigation.deeplink.OpenPostsEvent
import com.ralvidor.babyinside.presentation.navigation.deeplink.OpenServicesEvent
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * The single host activity's presenter: picks the first screen, starts what each app start
 * needs, and routes deeplinks and notification intents to their screens.
 */
class MainPresenter(
    private val mainNavigator: MainNavigator,
    private val loginNavigator: LoginNavigator,
    private val repositoryUser: RepositoryUser,
    private val repositoryAppRating: RepositoryAppRating,
    private val repositoryBabyDisplay: RepositoryBabyDisplay,
    private val repositoryPostsQuestion: RepositoryPostsQuestion,
    private val repositoryAppVersion: RepositoryAppVersion,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val repositoryCountry: RepositoryCountry,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryFeaturesStatus: RepositoryFeaturesStatus,
    private val intertitialLoaderProvider: IntertitialLoaderProvider,
    private val deeplinkHandler: DeeplinkHandler,
    private val postsDeeplinkHandler: DeeplinkHandler,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<MainView>() {

    /**
     * Holds every subscription started here so onDestroy can drop them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Events that a deeplink handler cannot carry out through a navigator: switching a tab of the
     * root screen is the view's job.
     */
    private val deeplinkListener = object : DeeplinkHandler.IListener {
        override fun sendEvent(event: DeeplinkHandler.Event) {
            when (event) {
                // Both handlers share this one listener, so either of them can switch the root's
                // tabs.
                OpenServicesEvent -> viewState.navigateToServices()
                OpenPostsEvent -> viewState.navigateToPosts()
            }
        }
    }

    /**
     * The listeners are set at construction, before any intent reaches handleDeeplink, and are
     * removed in onDestroy.
     */
    init {
        deeplinkHandler.setListener(deeplinkListener)
        postsDeeplinkHandler.setListener(deeplinkListener)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // One more app start for the counters that decide when to ask for a rating, show the baby
        // card and the question-to-the-community card.
        repositoryAppRating.start()
        repositoryBabyDisplay.start()
        repositoryPostsQuestion.start()

        // The country and the remote config are loaded again on each first attach of this
        // presenter.
        repositoryCountry.init()
        remoteConfigRepository.init()
        // The version settings are fetched off the main thread; a failure is only logged and the
        // start goes on.
        compositeDisposable.add(
            repositoryAppVersion.updateSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { it.printStackTrace() })
        )
        // Only the first Loaded state counts. firstElement ends the subscription after it, so
        // later reloads never call intertitialLoaded again.
        compositeDisposable.add(
            intertitialLoaderProvider.get().stateObservable
                .filter { it == InterstitialState.Loaded }
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.intertitialLoaded() }, { it.printStackTrace() })
        )
    }

    /**
     * Runs on a fresh start of the activity. There is no consent form to show (the app has no
     * consent SDK), so the ads SDK starts and the default flow follows at once. The first screen
     * is chosen before the default flow handles the launch intent, so a deeplink opens on top of
     * it.
     */
    fun checkUmp(activity: Activity) {
        openStartScreen()
        MobileAdsInitialisationHelper.init(activity)
        // Users who bought the removal of ads get no interstitial loaded.
        if (!repositoryFeaturesStatus.isAdsPurchased()) {
            intertitialLoaderProvider.getDouble().load(activity)
        }
        viewState.startDefaultFlow()
    }

    /**
     * The intent's data and action go to the handler of the current app mode, and post
     * notifications to the posts handler; each ignores what is not its own.
     */
    fun handleDeeplink(intent: Intent) {
        deeplinkHandler.navigate(intent)
        postsDeeplinkHandler.navigate(intent)
    }

    fun showInterstitial(activity: Activity) {
        // This shows the interstitial from the same double loader that checkUmp loads.
        intertitialLoaderProvider.getDouble().show(activity)
    }

    override fun onDestroy() {
        // Dropping the listeners stops the injected handlers from calling into this presenter once
        // it is gone.
        deeplinkHandler.removeListener()
        postsDeeplinkHandler.removeListener()
        // clear disposes the subscriptions but leaves the container usable.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Users who have not confirmed their dates go through the welcome screens; the others start
     * on the root of their app mode.
     */
    private fun openStartScreen() {
        // An unconfirmed user always gets the welcome flow, whatever app mode is stored.
        if (!repositoryUser.isConfirmed()) {
            loginNavigator.newRootWelcomeScreen()
            return
        }
        // Each AppMode has its own root screen, so a new mode needs a branch here.
        when (repositoryPreferences.appMode) {
            AppMode.Pregnancy -> mainNavigator.newRootCalendar()
            AppMode.Baby -> mainNavigator.newRootBaby()
        }
    }
}
