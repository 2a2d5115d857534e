package com.ralvidor.babyinside.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.danikula.videocache.HttpProxyCacheServer
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryAppRating
import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.mvp.view.MainView
import com.ralvidor.babyinside.platform.InAppBillingManager
import com.ralvidor.babyinside.platform.InterstitialLoaderHelper
import com.ralvidor.babyinside.platform.MobileAdsInitialisationHelper
import com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper
import com.ralvidor.babyinside.platform.broadcast.BroadcastReceiversManager
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator
import com.ralvidor.babyinside.ui.navigation.navigators.KegelTrainingNavigator
import com.ralvidor.babyinside.ui.navigation.navigators.LoginNavigator

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@InjectViewState
class PresenterMain(
    private val loginNavigator: LoginNavigator,
    private val calendarNavigator: CalendarNavigator,
    private val kegelTrainingNavigator: KegelTrainingNavigator,
    private val repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
    private val repositoryUser: RepositoryUser,
    private val repositoryAppRating: RepositoryAppRating,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryEveryDayArticle: RepositoryEveryDayArticles,
    private val inAppBillingManager: InAppBillingManager,
    private val interstitialLoaderHelper: InterstitialLoaderHelper,
    private val rewardedVideoLoaderHelper: RewardedVideoLoaderHelper,
    private val trackerHelper: TrackerHelper,
    private val broadcastReceiversManager: BroadcastReceiversManager,
    private val proxyCacheServer: HttpProxyCacheServer
) : MvpPresenter<MainView>() {

    /**
     * %d is filled with the current obstetric week, e.g. week 12 gives ".../child/12.mp4".
     */
    companion object {
        const val VIDEO_WEEK_INFO_PLACEHOLDER =
            "https://api-prod.weekly-media.example/media/weeks/child/%d.mp4"
    }

    /**
     * Holds every subscription started here so onDestroy can drop them together.
     */
    private var compositeDisposable = CompositeDisposable()

    fun onCreate(firstStart: Boolean) {
        if (firstStart) {
            // App-start count for rating is bumped once per creation, not on restored state.
            repositoryAppRating.onAppStarted()
        }

        // Unconfirmed users always land on the welcome screen; workers and calendar are skipped
        // for them.
        if (!repositoryUser.isConfirmed()) {
            loginNavigator.newRootWelcomeScreen()
        } else {
            if (firstStart) {
                // Reminder workers are scheduled only on a fresh start of a confirmed user.
                broadcastReceiversManager.runRemindNextWeekNotificationWorker()
                broadcastReceiversManager.runStartMyBabyNotificationWorker()
            }
            loginNavigator.showCalendar()
        }

        compositeDisposable.addAll(
            inAppBillingManager
                .payCompleteObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isPurchased -> repositoryPreferences.setBreathTrainingPurchased(isPurchased) },
                    { it.printStackTrace() }
                ),

            MobileAdsInitialisationHelper.initObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Ad loading starts only after the ads SDK reports successful initialisation;
                    // false emissions are ignored.
                    if (it) {
                        interstitialLoaderHelper.startLoad()
                        rewardedVideoLoaderHelper.startLoad()
                    }
                }
        )
    }

    override fun onDestroy() {
        // clear() disposes current subscriptions but keeps the container usable.
        compositeDisposable.clear()
    }

    /**
     * week is not used; the article shown is taken from the current period info.
     */
    fun handleNewWeekNotification(week: Int) {
        trackerHelper.run {
            trackEvent(R.string.push,
                R.string.push_open,
                mapOf(Pair("type", "О смене недели"))
            )
        }
        showWeekArticle()
    }

    fun handleNewWeightNotification() {
        trackerHelper.run {
            trackEvent(R.string.push,
                R.string.push_open,
                mapOf(Pair("type", "Напоминание взвеситься"))
            )
        }
    }

    fun handleNewKegelTrainingNotification() {
        trackerHelper.run {
            trackEvent(R.string.push,
                R.string.push_open,
                mapOf(Pair("type", "Напоминание об упр. Кегеля"))
            )
        }
    }

    fun handleShowDailyArticle() {
        // Articles are keyed by day number starting at one, so a day count of 0 asks for article
        // 1.
        compositeDisposable.add(repositoryEveryDayArticle.getArticleByDay(repositoryUser.getDaysCount() + 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { article -> calendarNavigator.showEveryDayArticle(article) },
                { it.printStackTrace() }
            )
        )
    }

    fun handleShowWeekArticle() {
        showWeekArticle()
    }

    fun handleShowVideoUrl() {
        showWeekVideo()
    }

    fun handleDeepLinkNotification(authority: String) {
        // Unknown authorities are ignored silently.
        when (authority) {
            "today_article" -> showWeekArticle()
            "hospital_bag" -> calendarNavigator.showHospitalBagThings()
            "daily_article" -> handleShowDailyArticle()
            "kegel" -> kegelTrainingNavigator.showKegelExercise()
            "services" -> viewState.navigateToServices()
            "main_video" -> showWeekVideo()
            else -> {
            }
        }
    }

    fun handleOpenMyBaby() {
        trackerHelper.run {
            trackEvent(R.string.push,
                R.string.push_open,
                mapOf(Pair("type", "Мой малыш"))
            )
        }
        calendarNavigator.navigateToMyBaby()
    }

    fun handleOpenServices() = viewState.navigateToServices()

    fun handleOpenKegelTraining() = kegelTrainingNavigator.showKegelExercise()

    private fun showWeekArticle() {
        // Only the first emitted period info is used, so later updates don't reopen the screen.
        compositeDisposable.add(repositoryCalendarPeriodInfo.getMetricsPeriodInfo()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { calendarNavigator.showWeekInfo(it) },
                {
                    it.printStackTrace()
                }
            )
        )
    }

    private fun showWeekVideo() {
        // Navigation to the player waits 500 ms before running on the main thread.
        compositeDisposable.add(Completable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val url = String.format(
                    VIDEO_WEEK_INFO_PLACEHOLDER,
                    repositoryUser.getCurrentObstetricWeek()
                )
                // Playback goes through the local caching proxy, so watched video can be replayed
                // from cache.
                val proxyUrl = proxyCacheServer.getProxyUrl(url)
                calendarNavigator.navigateToVideoPlayer(proxyUrl)
            }, {
                it.printStackTrace()
            })
        )
    }

}
