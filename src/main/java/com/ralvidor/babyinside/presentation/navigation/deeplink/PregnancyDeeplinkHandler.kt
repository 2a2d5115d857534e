/*
 * Turns an incoming Intent into navigation and analytics. The URI authority is checked first
 * against the companion labels, and then the intent action is checked on its own. Both checks run
 * for every intent, so one intent carrying both can trigger two navigations. Results reach the
 * screen in one of two ways: directly through CalendarNavigator or KegelTrainingNavigator, or as
 * events passed to the listener. The week article and the week video are loaded with RxJava on the
 * io scheduler and delivered on the main thread, and their subscriptions are collected in
 * compositeDisposable.
 */
package com.ralvidor.babyinside.presentation.navigation.deeplink

import android.content.Intent
import com.danikula.videocache.HttpProxyCacheServer
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.KegelTrainingNavigator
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
    private val trackerHelper: TrackerHelper,
) : DeeplinkHandler {

    /**
     * Events sent through this listener while it is null are silently dropped, so setListener must
     * be called before navigate for the services and community events to arrive.
     */
    private var listener: DeeplinkHandler.IListener? = null

    /**
     * Holds the subscriptions started by showWeekArticle and showWeekVideo.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun setListener(listener: DeeplinkHandler.IListener) {
        this.listener = listener
    }

    override fun removeListener() {
        listener = null
    }

    override fun navigate(intent: Intent) {
        val deepLinkLabel = intent.data?.authority
        // A missing URI or an empty authority skips label routing entirely, and only the action
        // switch below applies.
        if (deepLinkLabel?.isNotEmpty() == true) {
            handleDeepLinkNotification(deepLinkLabel)
        }

        when (intent.action) {
            "open_current_every_day_article_action" -> {
                // -1 means the extra is absent
                val everyDayArticleValue =
                    intent.getIntExtra("every_day_article_value", -1)
                // The value only gates this branch; handleNewWeekNotification does not use it and
                // always opens the current week's article.
                if (everyDayArticleValue != -1) {
                    handleNewWeekNotification(everyDayArticleValue)
                }
            }

            "new_weight" -> {
                handleNewWeightNotification()
            }

            "new_training" -> {
                handleNewKegelTrainingNotification()
            }

            "open_services_action" -> {
                listener?.sendEvent(OpenServicesEvent)
            }

            "open_my_baby_pregnancy_action" -> {
                handleOpenMyBaby()
            }

            "open_kegel_training_action" -> {
                handleOpenKegelTraining()
            }

            "show_daily_article" -> {
                handleShowDailyArticle()
            }

            "show_video" -> {
                showWeekVideo()
            }

            "show_week_article" -> {
                showWeekArticle()
            }
        }
    }

    private fun handleShowDailyArticle() {
        // Requests the article one past the user's day count; for example, a count of 10 opens
        // article 11.
        calendarNavigator.showEveryDayArticle(repositoryUser.getDaysCount() + 1)
    }

    private fun handleNewWeekNotification(everyDayArticleValue: Int) {
        trackerHelper.trackEvent(
            R.string.push,
            R.string.push_open,
            mapOf(
                "type" to "О смене недели"
            )
        )
        showWeekArticle()
    }

    /**
     * Only records the push-open event and does not navigate anywhere.
     */
    private fun handleNewWeightNotification() {
        trackerHelper.trackEvent(
            R.string.push,
            R.string.push_open,
            mapOf(
                "type" to "Напоминание взвеситься"
            )
        )
    }

    private fun handleNewKegelTrainingNotification() {
        trackerHelper.trackEvent(
            R.string.push,
            R.string.push_open,
            mapOf(
                "type" to "Напоминание об упр. Кегеля"
            )
        )
    }

    private fun handleDeepLinkNotification(deepLinkLabel: String) {
        // Labels are matched exactly and case-sensitively; an authority that matches no constant
        // does nothing.
        when (deepLinkLabel) {
            DAILY_ARTICLE -> {
                handleShowDailyArticle()
            }

            MAIN_VIDEO -> {
                showWeekVideo()
            }

            TODAY_ARTICLE -> {
                showWeekArticle()
            }

            SERVICES -> {
                listener?.sendEvent(OpenServicesEvent)
            }

            HOSPITAL_BAG -> {
                calendarNavigator.showHospitalBagThings()
            }

            KEGEL_ARTICLE -> {
                // This opens the same screen as the open_kegel_training_action action.
                kegelTrainingNavigator.showKegelExercise()
            }

            COMMUNITY -> {
                listener?.sendEvent(OpenPostsEvent)
            }
        }
    }

    private fun handleOpenMyBaby() {
        trackerHelper.trackEvent(
            R.string.push,
            R.string.push_open,
            mapOf(
                "type" to "Мой малыш"
            )
        )
        calendarNavigator.navigateToMyBaby()
    }

    private fun handleOpenKegelTraining() {
        kegelTrainingNavigator.showKegelExercise()
    }

    private fun showWeekArticle() {
        // The repository is created lazily on first use. Only the first emission of
        // metricsPeriodInfo is taken; if that stream completes without emitting, firstOrError
        // fails and the error is just printed.
        compositeDisposable.add(
            repositoryCalendarPeriodInfo.get()
                .metricsPeriodInfo
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    calendarNavigator.showWeekInfo(
                        data
                    )
                }, { error -> error.printStackTrace() })
        )
    }

    private fun showWeekVideo() {
        // fromCallable defers proxyCacheServer.get() until subscription, so the lazy instance is
        // created on the io thread rather than the caller's.
        compositeDisposable.add(Single.fromCallable {
            proxyCacheServer.get()
        }
            .map { server ->
                server.getProxyUrl(
                    String.format(
                        "https://api-prod.videos.example/media/weeks/child/%d.mp4",
                        repositoryUser.getCurrentObstetricWeek()
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ videoUrl ->
                calendarNavigator.navigateToVideoPlayer(
                    videoUrl
                )
            }, { error -> error.printStackTrace() }))
    }

    /**
     * These are the URI authority values that handleDeepLinkNotification recognizes.
     */
    companion object {
        private const val COMMUNITY = "community"
        private const val DAILY_ARTICLE = "daily_article"
        private const val HOSPITAL_BAG = "hospital_bag"
        private const val KEGEL_ARTICLE = "kegel"
        private const val MAIN_VIDEO = "main_video"
        private const val SERVICES = "services"
        private const val TODAY_ARTICLE = "today_article"
    }
}
