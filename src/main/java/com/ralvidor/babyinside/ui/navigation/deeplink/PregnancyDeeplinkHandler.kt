/*
 * Routes an incoming intent to a screen or action of the pregnancy part of the app. A non-empty
 * URI authority is matched against fixed names, and then the intent action is matched separately,
 * so one intent can trigger both paths. Some routes only log a push-open analytics event, some
 * send an event to the attached listener, and some call a navigator directly. Others first load
 * data on the io scheduler with RxJava, then navigate on the main thread. Events sent while no
 * listener is set are dropped, so setListener must come before navigate for listener-based routes.
 */
package com.ralvidor.babyinside.ui.navigation.deeplink

import android.content.Intent
import com.danikula.videocache.HttpProxyCacheServer
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator
import com.ralvidor.babyinside.ui.navigation.navigators.KegelTrainingNavigator
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PregnancyDeeplinkHandler(
    private val repositoryEveryDayArticle: RepositoryEveryDayArticles,
    private val repositoryUser: RepositoryUser,
    private val repositoryCalendarPeriodInfo: Lazy<RepositoryCalendarPeriodInfo>,
    private val proxyCacheServer: Lazy<HttpProxyCacheServer>,
    private val calendarNavigator: CalendarNavigator,
    private val kegelTrainingNavigator: KegelTrainingNavigator,
    private val trackerHelper: TrackerHelper
) : DeeplinkHandler {

    /**
     * Collects the subscriptions started by the routes that load data before navigating.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Nullable so removeListener can detach it; sendEvent then drops events silently.
     */
    private var listener: DeeplinkHandler.IListener? = null

    /**
     * Authority names recognised in deeplink URIs; any other authority is ignored.
     */
    companion object {
        private const val SERVICES = "services"
        private const val COMMUNITY = "community"
        private const val TODAY_ARTICLE = "today_article"
        private const val MAIN_VIDEO = "main_video"
        private const val KEGEL_ARTICLE = "kegel"
        private const val DAILY_ARTICLE = "daily_article"
        private const val HOSPITAL_BAG = "hospital_bag"
    }

    override fun setListener(listener: DeeplinkHandler.IListener) {
        this.listener = listener
    }

    override fun removeListener() {
        this.listener = null
    }

    private fun sendEvent(event: DeeplinkHandler.Event) {
        listener?.sendEvent(event)
    }

    /**
     * Both branches run for one intent: an intent with authority "services" and action
     * "open_services_action" sends OpenServicesEvent twice.
     */
    override fun navigate(intent: Intent) {
        intent.data?.authority?.also {
            if (it.isNotEmpty()) handleDeepLinkNotification(it)
        }
        when (intent.action) {
            "open_services_action" -> sendEvent(OpenServicesEvent)
            "open_kegel_training_action" -> handleOpenKegelTraining()
            "open_current_every_day_article_action" -> {
                // -1 marks a missing extra; only other values lead to the week article.
                with(intent.getIntExtra("every_day_article_value", -1)) {
                    if (this != -1) handleNewWeekNotification(this)
                }
            }
            "open_my_baby_pregnancy_action" -> handleOpenMyBaby()
            "new_training" -> handleNewKegelTrainingNotification()
            "new_weight" -> handleNewWeightNotification()
            "show_week_article" -> showWeekArticle()
            "show_daily_article" -> handleShowDailyArticle()
            "show_video" -> showWeekVideo()
        }
    }

    /**
     * Requests the article for the day after repositoryUser.daysCount, so daysCount 10 asks for
     * day 11. Failures only print a stack trace and no screen opens.
     */
    private fun handleShowDailyArticle() {
        compositeDisposable.add(repositoryEveryDayArticle
            .getArticleByDay(repositoryUser.daysCount + 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { calendarNavigator.showEveryDayArticle(it) },
                { it.printStackTrace() }
            ))
    }

    /**
     * Logs a push-open analytics event, then opens the current week article.
     */
    private fun handleNewWeekNotification(value: Int) {
        val params = mapOf("type" to "О смене недели")
        trackerHelper.trackEvent(R.string.push, R.string.push_open, params)
        showWeekArticle()
    }

    /**
     * Only records the push open; no screen is opened for this action.
     */
    private fun handleNewWeightNotification() {
        val params: Map<String, String?> = mapOf("type" to "Напоминание взвеситься")
        trackerHelper.trackEvent(R.string.push, R.string.push_open, params)
    }

    /**
     * Like the weight reminder, this only records the push open.
     */
    private fun handleNewKegelTrainingNotification() {
        val params = mapOf("type" to "Напоминание об упр. Кегеля")
        trackerHelper.trackEvent(R.string.push, R.string.push_open, params)
    }

    /**
     * Names outside the companion constants fall through the when and do nothing.
     */
    private fun handleDeepLinkNotification(name: String) {
        when (name) {
            SERVICES -> sendEvent(OpenServicesEvent)
            COMMUNITY -> sendEvent(OpenPostsEvent)
            TODAY_ARTICLE -> showWeekArticle()
            MAIN_VIDEO -> showWeekVideo()
            KEGEL_ARTICLE -> kegelTrainingNavigator.showKegelExercise()
            DAILY_ARTICLE -> handleShowDailyArticle()
            HOSPITAL_BAG -> calendarNavigator.showHospitalBagThings()
        }
    }

    /**
     * Records the push open before navigating, so the event is logged even if navigation fails.
     */
    private fun handleOpenMyBaby() {
        val params = mapOf("type" to "Мой малыш")
        trackerHelper.trackEvent(R.string.push, R.string.push_open, params)
        calendarNavigator.navigateToMyBaby()
    }

    private fun handleOpenKegelTraining() {
        kegelTrainingNavigator.showKegelExercise()
    }

    /**
     * Calling get on the Lazy creates the repository only when this route runs. firstOrError takes
     * just the first period info. If the stream completes without emitting, the resulting error is
     * only printed.
     */
    private fun showWeekArticle() {
        compositeDisposable.add(repositoryCalendarPeriodInfo.get()
            .metricsPeriodInfo
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { calendarNavigator.showWeekInfo(it) },
                { it.printStackTrace() }
            ))
    }

    private fun showWeekVideo() {
        // The cache server is obtained inside fromCallable, so the Lazy is first resolved on the
        // io thread rather than the caller's.
        compositeDisposable.add(Single.fromCallable { proxyCacheServer.get() }
            .map {
                // Fills %d with the current obstetric week, so week 12 gives a path ending in
                // 12.mp4. The proxy cache then returns the address the video player loads.
                it.getProxyUrl(
                    String.format(
                        "https://api.app-media.example/media/weeks/child/%d.mp4",
                        repositoryUser.currentObstetricWeek
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { calendarNavigator.navigateToVideoPlayer(it) },
                { it.printStackTrace() }
            ))
    }
}
