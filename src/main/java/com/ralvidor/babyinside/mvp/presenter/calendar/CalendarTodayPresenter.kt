package com.ralvidor.babyinside.mvp.presenter.calendar

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.EveryDayArticle
import com.ralvidor.babyinside.data.model.calendar.CalendarFeed
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedArticle
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedMyBaby
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedRate
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedSlider
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedWeek
import com.ralvidor.babyinside.data.repository.RepositoryAppRating
import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods
import com.ralvidor.babyinside.mvp.view.CalendarTodayView
import com.ralvidor.babyinside.platform.InterstitialLoaderHelper
import com.ralvidor.babyinside.platform.StringUtil
import com.ralvidor.babyinside.platform.WeekEndingsConverter
import com.ralvidor.babyinside.platform.getDisposableObserver
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale

@InjectViewState
class PresenterCalendarToday(
        private val context: Context,
        private val repositoryUser: RepositoryUser,
        private val repositoryCalendarPeriods: RepositoryCalendarPeriods,
        private val repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
        private val repositoryEveryDayArticles: RepositoryEveryDayArticles,
        private val repositoryLang: RepositoryLang,
        private val repositoryPreferences: RepositoryPreferences,
        private val repositoryAppRating: RepositoryAppRating,
        private val weekEndingsConverter: WeekEndingsConverter,
        private val calendarNavigator: CalendarNavigator,
        private val trackerHelper: TrackerHelper,
        private val interstitialLoaderHelper: InterstitialLoaderHelper
) : MvpPresenter<CalendarTodayView>() {


    companion object {
        private const val MAX_PAGE_FEEDS_LIMIT = 4
        /**
         * With 4 feeds per page this allows 280 articles in total, which gives pagesCount = 280 /
         * 4 = 70 pages.
         */
        private const val MAX_FEEDS_LIMIT = 70 * MAX_PAGE_FEEDS_LIMIT
        private const val DATE_FORMAT_PATTERN = "dd MMMM yyyy"
    }

    /**
     * Resolved on every access so that a language change in repositoryLang is picked up without
     * recreating the presenter.
     */
    private val resources: Resources get() = LocaleUtil.getLocalizedResources(context, repositoryLang.locale)

    /**
     * Feed combining runs on its own new thread rather than the io pool.
     */
    private val dbScheduler: Scheduler = Schedulers.newThread()
    private val compositeDisposable = CompositeDisposable()

    private var currentPage = 1
    private val pagesCount = MAX_FEEDS_LIMIT / MAX_PAGE_FEEDS_LIMIT

    fun onViewCreated() {
        // Paging restarts at the first page each time the view is created.
        currentPage = 1
        compositeDisposable.addAll(
                repositoryCalendarPeriods.periods
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { periodList -> periodList.map { period -> period.title } }
                        .subscribe(
                                { updateTabs ->
                                    viewState.setTabs(updateTabs, getTabSelectedPosition())
                                },
                                Throwable::printStackTrace
                        ),

                loadCalendarFeeds().subscribe(
                        { feeds -> viewState.setCalendarFeeds(feeds) },
                        Throwable::printStackTrace
                ),

                Single
                        .fromCallable<String> {
                            val currentWeek = repositoryUser.currentWeek
                            val obstetricWeek = repositoryUser.currentObstetricWeek
                            val daysCount = repositoryUser.currentObstetricDaysCount
                            val newDate = resources.getString(R.string.calendar_today_new_date_placeholder, obstetricWeek, daysCount)
                            val conversionDate = weekEndingsConverter.convert(currentWeek, true)

                            // Locale.US only fixes the "%s (%s)" layout; the text inside has
                            // already been localized.
                            return@fromCallable String.format(Locale.US, "%s (%s)", newDate, conversionDate)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                        { date -> viewState.updateToolbarDate(date) },
                        Throwable::printStackTrace
                )
        )
    }

    override fun onDestroy() {
        // clear disposes the running subscriptions but leaves the container usable.
        compositeDisposable.clear()
    }

    fun onTabSelectedPosition(position: Int) {
        // Setting these before updatePeriodInfo means the refresh reads the newly selected period.
        repositoryCalendarPeriodInfo.isLast = repositoryCalendarPeriods.isLastPeriod(position)
        repositoryCalendarPeriodInfo.periodId = repositoryCalendarPeriods.getPeriodId(position)
        repositoryCalendarPeriodInfo.updatePeriodInfo()
    }

    fun onLoadNewFeedsPage() {
        currentPage++

        compositeDisposable.add(
                loadCalendarFeeds()
                        .singleOrError()
                        .subscribe(
                                { feeds -> viewState.setCalendarFeeds(feeds) },
                                Throwable::printStackTrace
                        )
        )
    }

    fun onClickConfirm() {
        calendarNavigator.navigateToSettings()
    }

    fun onClickOpenEveryDayArticle(article: EveryDayArticle) {
        calendarNavigator.showEveryDayArticle(article)
    }

    fun onClickWeekInfo() {
        // This subscription is not added to compositeDisposable, so clearing it in onDestroy does
        // not cancel it.
        repositoryCalendarPeriodInfo.metricsPeriodInfo
                .doOnNext { updateViewedArticles(it.id) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        getDisposableObserver(
                                onSuccess = { periodInfo ->
                                    calendarNavigator.showWeekInfo(periodInfo)
                                },
                                onError = { it.printStackTrace() }
                        )
                )
    }

    fun onClickMyBaby() {
        calendarNavigator.navigateToMyBaby()
    }

    fun onClickOpenRate() {
        repositoryAppRating.onAppRatted()
        calendarNavigator.openAppRattingScreen()
        refreshFeeds()
    }

    fun onClickCloseRate() {
        repositoryAppRating.onApRateDismiss()
        refreshFeeds()
    }

    fun getTabSelectedPosition() = repositoryCalendarPeriods.getPeriodPosition(repositoryCalendarPeriodInfo.periodId)
    fun isBreathTrainingAvailable() = repositoryPreferences.breathTrainingPurchased
    /**
     * Any language other than "ru" uses the default rate title.
     */
    fun isUseDefaultTitleForRate() = repositoryLang.lang != "ru"

    fun trackPageChangeListener(activity: Activity, position: Int) {
        // Interstitials are tried only on pages 0 and 2, and only once one has finished loading;
        // otherwise the page change is just tracked.
        if ((position == 0 || position == 2) && interstitialLoaderHelper.state == InterstitialLoaderHelper.InterstitialState.Loaded) {
            interstitialLoaderHelper.showInterstitial(activity)
        }
        when (position) {
            0 ->  trackerHelper.trackEvent(R.string.today_screen,
                    R.string.today_screen_collection_changed,
                    mapOf("Trimester_Shedule" to repositoryUser.currentTrimester.toString())
                )
            2 -> compositeDisposable.add(
                repositoryCalendarPeriodInfo.proportionsPeriodInfo
                    .subscribe(
                        { periodInfo ->
                            trackerHelper.trackEvent(R.string.today_screen,
                                R.string.today_screen_collection_changed,
                                mapOf("Baby_like" to periodInfo.getSection(0).description)
                            )
                        },
                        { it.printStackTrace() }
                    )
            )
        }
    }

    private fun loadCalendarFeeds(): Observable<List<CalendarFeed>> {
        return Observable.combineLatest(
                // расчет недель
                repositoryCalendarPeriodInfo.currentMetricPeriodInfo,
                //мой малыш
                repositoryCalendarPeriodInfo.getMyBabyPeriodInfo(repositoryUser.daysCount).toObservable(),
                // статьи на каждый день
                loadCalendarFeedPage().toObservable(),

                { metricPeriodInfo, myBabyPeriodInfo, everyDayArticles ->

                    val feeds = everyDayArticles

                    // всегда на первой позиции
                    feeds.add(0, CalendarFeedSlider())

                    //рейтинг открываем во вторую, если не оценили
                    if (repositoryAppRating.isNeedAppRating) {
                        feeds.add(1, CalendarFeedRate())
                    }

                    //рассчитанная неделя
                    val weekIndex = if (repositoryAppRating.isNeedAppRating) 2 else 1
                    feeds.add(weekIndex, CalendarFeedWeek(
                            metricPeriodInfo.periodId,
                            StringUtil.formatHtmlData(metricPeriodInfo.description),
                            isArticleViewed(metricPeriodInfo.id)
                    ))

                    // мой малыш на третьей позиции, если период найден
                    if (myBabyPeriodInfo.periodId >= 0) {
                        val weekEndings = weekEndingsConverter.convert(repositoryUser.currentObstetricWeek, true)
                        val daysCount = repositoryUser.currentObstetricDaysCount
                        // The day count is both the plural quantity and the number shown, for
                        // example "3 days".
                        val daysCountPlural = resources.getQuantityString(R.plurals.plurals_days, daysCount, daysCount)

                        feeds.add(2, CalendarFeedMyBaby(
                                myBabyPeriodInfo.periodId,
                                "${resources.getString(R.string.my_baby_title)}: $weekEndings $daysCountPlural",
                                myBabyPeriodInfo.description
                        ))
                    }
                    // Feeds are assembled with fixed indices: slider at 0, rate card at 1 when
                    // rating is needed, week card at 1 or 2, and my-baby at 2. With the rate card
                    // present, my-baby is inserted at 2 and pushes the week card to 3, so rate,
                    // my-baby, week is the resulting order.
                    return@combineLatest feeds.toList()
                })
                .subscribeOn(dbScheduler)
                .observeOn(AndroidSchedulers.mainThread())

    }

    private fun loadCalendarFeedPage(): Single<MutableList<CalendarFeed>> {
        // Paging stops past the last page: the counter is clamped back to pagesCount and a
        // never-emitting Single is returned, so combineLatest never emits and no new feed list
        // reaches the view.
        if (currentPage > pagesCount) {
            currentPage = pagesCount
            return Single.never()
        }

        return repositoryEveryDayArticles
                .getArticles(currentPage * MAX_PAGE_FEEDS_LIMIT)
                .map { everyDayArticles ->

                    val periodLastDate = repositoryUser.dateLastPeriod
                    val zoneId = ZoneId.systemDefault()
                    val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, repositoryLang.locale)
                    val lastPeriod = LocalDateTime.ofInstant(Instant.ofEpochMilli(periodLastDate), zoneId)

                    return@map everyDayArticles
                            .map {

                                // Article day numbers start at 1, so day 1 falls on the last
                                // period date itself and day 10 on nine days after it.
                                val days = it.day - 1
                                // The date is built in the system zone but converted to an instant
                                // as UTC, so the formatted day can shift by the device's offset
                                // from UTC.
                                val date = lastPeriod
                                        .plusDays(days.toLong())
                                        .atZone(ZoneOffset.UTC)
                                        .toInstant()
                                        .toEpochMilli()

                                return@map CalendarFeedArticle(
                                        it,
                                        dateFormat.format(Date(date)),
                                        resources.getQuantityString(R.plurals.plurals_days, 1, it.day)
                                )
                            }
                            .sortedByDescending { it.day }
                            .toMutableList()

                }
    }

    private fun refreshFeeds() {
        compositeDisposable.add(
                loadCalendarFeeds()
                        .singleOrError()
                        .subscribe(
                                { feeds -> viewState.setCalendarFeeds(feeds) },
                                Throwable::printStackTrace
                        )
        )
    }

    private fun updateViewedArticles(id: Long) {
        val articleViewIds = repositoryPreferences.articleViewIds
        // When no ids are stored yet, a new list is created and saved together with the first id;
        // an id already present is not saved a second time.
        val ids = articleViewIds.ids ?: mutableListOf()

        if (!ids.contains(id)) {
            ids.add(id)
            articleViewIds.ids = ids
            repositoryPreferences.articleViewIds = articleViewIds
        }
    }

    private fun isArticleViewed(id: Long) : Boolean {
        val articleViewIds = repositoryPreferences.articleViewIds
        val ids = articleViewIds.ids ?: return false
        // A missing id list reads as not viewed.
        return ids.size > 0 && ids.contains(id)
    }
}
