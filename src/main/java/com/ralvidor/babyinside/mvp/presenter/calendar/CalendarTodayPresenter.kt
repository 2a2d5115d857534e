/*
 * Drives the calendar "today" screen: it turns repository data into tabs, week info, a paged feed
 * list, a toolbar date, the disable-ads icon and the "baby was born" banner, and sends user
 * actions to navigators or repositories. Each repository stream is read through RxJava, built off
 * the main thread where it does work, and handed to viewState on the main thread.
 * onFirstViewAttach sets up every subscription and then asks for a periods refresh. Each value
 * sent to the view is also cached in a last* field so that attachView can send it again to a view
 * that attaches later. currentPage is shared by the paging calls and read when a feed load is
 * built.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.CalendarTabItem
import com.ralvidor.babyinside.data.model.EveryDayArticle
import com.ralvidor.babyinside.data.model.MyBabyPeriodInfo
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.model.calendar.CalendarFeed
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedArticle
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedBanner
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedHeader
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedMyBaby
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedRate
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedSlider
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedSymptoms
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedWeek
import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods
import com.ralvidor.babyinside.data.repository.counters.RepositoryAppRating
import com.ralvidor.babyinside.data.repository.counters.RepositoryBabyDisplay
import com.ralvidor.babyinside.mvp.view.CalendarTodayView
import com.ralvidor.babyinside.platform.InAppBillingManager
import com.ralvidor.babyinside.platform.StringUtil
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Moxy presenter; all subscriptions live in compositeDisposable and are disposed in onDestroy.
 */
@InjectViewState
class CalendarTodayPresenter(
        private val context: Context,
        private val repositoryUser: RepositoryUser,
        private val repositoryCalendarPeriods: RepositoryCalendarPeriods,
        private val repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
        private val repositoryEveryDayArticles: RepositoryEveryDayArticles,
        private val repositoryLang: RepositoryLang,
        private val repositoryPreferences: RepositoryPreferences,
        private val repositoryAppRating: RepositoryAppRating,
        private val repositoryBabyDisplay: RepositoryBabyDisplay,
        private val repositoryBaby: RepositoryBaby,
        private val repositoryFeaturesStatus: RepositoryFeaturesStatus,
        private val repositoryCountry: RepositoryCountry,
        private val calendarNavigator: CalendarNavigator,
        private val mainNavigator: MainNavigator,
        private val trackerHelper: TrackerHelper,
        private val intertitialLoaderProvider: IntertitialLoaderProvider,
        private val inAppBillingManager: InAppBillingManager,
        private val dateFormatter: ReadableDateFormatter,
) : MvpPresenter<CalendarTodayView>() {


    /**
     * Paging constants: each page adds MAX_PAGE_FEEDS_LIMIT articles, and pagesCount works out to
     * 70 * 4 / 4 = 70 pages.
     */
    companion object {
        /**
         * Page n requests n * 4 articles from the start, so page 3 loads 12 articles and replaces
         * the earlier list rather than appending to it.
         */
        private const val MAX_PAGE_FEEDS_LIMIT = 4
        private const val MAX_FEEDS_LIMIT = 70 * MAX_PAGE_FEEDS_LIMIT
        /**
         * Day, full month name and four-digit year, formatted in the locale from repositoryLang.
         */
        private const val DATE_FORMAT_PATTERN = "dd MMMM yyyy"
        /**
         * From this obstetric week on (the ninth month) the "baby was born" banner may be offered.
         */
        private const val BABY_BIRN_BANNER_WEEK = 37
    }

    /**
     * Looked up again on every access, so strings follow the locale repositoryLang reports at the
     * time they are read.
     */
    private val resources: Resources get() = LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())

    /**
     * Only loadCalendarFeeds subscribes on this scheduler, so each feed load runs on a new thread.
     */
    private val dbScheduler: Scheduler = Schedulers.newThread()
    /**
     * Holds every subscription made by this presenter and is cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * One-based page index, raised by onLoadNewFeedsPage and pulled back to pagesCount by
     * loadCalendarFeedPage.
     */
    private var currentPage = 1
    private val pagesCount = MAX_FEEDS_LIMIT / MAX_PAGE_FEEDS_LIMIT

    /**
     * Ads are off for the user; the feed and its banners read it once when they are built.
     */
    val isDisableAdsPurchased: Boolean
        get() = repositoryFeaturesStatus.isAdsPurchased()

    /**
     * The view runs each command once, so what it was last given is kept here and given again to
     * a view that attaches later (for example when the screen comes back from the back stack).
     */
    private var hasAttachedView = false
    /**
     * Each cache stays null until its stream first emits, so attachView sends nothing for a value
     * that was never produced.
     */
    private var lastTabs: Pair<List<CalendarTabItem>, Int>? = null
    private var lastFeeds: List<CalendarFeed>? = null
    private var lastWeekInfo: Pair<PeriodInfo, Boolean>? = null
    private var lastToolbarDate: String? = null
    private var lastTabsDate: String? = null
    private var lastDisableAdsIconVisible: Boolean? = null
    /**
     * Cached here because the banner is computed only once, in onFirstViewAttach, and changed
     * afterwards only by onCloseBabyBirn.
     */
    private var isBabyBirnBannerVisible = false

    /**
     * On the first attach nothing is replayed, because onFirstViewAttach sends fresh values.
     * isReattached must be read before hasAttachedView is set, or that first attach would replay
     * too.
     */
    override fun attachView(view: CalendarTodayView) {
        val isReattached = hasAttachedView
        hasAttachedView = true
        super.attachView(view)
        if (!isReattached) return
        lastTabs?.let { (tabs, position) -> viewState.setTabs(tabs, position) }
        lastFeeds?.let { viewState.setCalendarFeeds(it) }
        lastWeekInfo?.let { (periodInfo, isViewed) -> viewState.updateWeekInfo(periodInfo, isViewed) }
        lastToolbarDate?.let { viewState.updateToolbarDate(it) }
        lastTabsDate?.let { viewState.updateTabsDate(it) }
        lastDisableAdsIconVisible?.let { viewState.updateDisableAdsIconVisibility(it) }
        // The mode switch is read again from the repository, while the banner comes from the
        // cached flag.
        viewState.updateChangeModeSwitcher(repositoryFeaturesStatus.isBabyModeAvailable())
        viewState.updateBabyBirnBannerVisibility(isBabyBirnBannerVisible)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Paging restarts at the first page each time the screen is created.
        currentPage = 1
        // Five subscriptions: tabs, week info, feeds, toolbar date and disable-ads icon. Empty
        // period lists are filtered out, so the view never gets an empty tab list.
        compositeDisposable.addAll(
                repositoryCalendarPeriods.periods
                        .filter { periodList -> periodList.isNotEmpty() }
                        .map { periodList ->
                            // Tabs are zero-based and period ids one-based, so period 5 selects
                            // tab 4; the current tab is the user's obstetric week.
                            val selectedPosition = getTabSelectedPosition()
                            // A tab is marked current when its period id equals this week, and
                            // selected when its index equals periodId - 1.
                            val currentWeek = repositoryUser.getCurrentObstetricWeek()
                            periodList.mapIndexed { index, period ->
                                CalendarTabItem(period.id, period.title, period.id == currentWeek, index == selectedPosition)
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { tabs -> showTabs(tabs, getTabSelectedPosition()) },
                                Throwable::printStackTrace
                        ),

                Observable.combineLatest(
                        repositoryCalendarPeriodInfo.metricsPeriodInfo,
                        repositoryPreferences.articleViewIdsObservable.startWith(repositoryPreferences.articleViewIds),
                        BiFunction { periodInfo: PeriodInfo, _: Any -> periodInfo }
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { periodInfo ->
                                    lastWeekInfo = periodInfo to isArticleViewed(periodInfo.id)
                                    // The viewed ids start with their current value, so the first
                                    // periodInfo is shown without waiting for a change. Each later
                                    // change of the ids sends the same week again with a new
                                    // viewed flag.
                                    viewState.updateWeekInfo(periodInfo, isArticleViewed(periodInfo.id))
                                },
                                Throwable::printStackTrace
                        ),

                loadCalendarFeeds().subscribe(
                        { feeds -> showFeeds(feeds) },
                        Throwable::printStackTrace
                ),

                Single
                        .fromCallable<String> {
                            // Runs on the io scheduler; the placeholder receives the obstetric
                            // week and the day count, in that order.
                            val obstetricWeek = repositoryUser.getCurrentObstetricWeek()
                            val daysCount = repositoryUser.getCurrentObstetricDaysCount()
                            resources.getString(R.string.calendar_today_new_date_placeholder, obstetricWeek, daysCount)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { date ->
                                    lastToolbarDate = date
                                    viewState.updateToolbarDate(date)
                                },
                                Throwable::printStackTrace
                        ),

                // The disable-ads icon is offered only where a purchase removes the ads, and it
                // goes away once one is made.
                Observable.merge(
                        repositoryPreferences.disableAdsObservable,
                        repositoryPreferences.stickerPurchaseObservable
                )
                        .startWith(true)
                        .map { !repositoryCountry.isRussian() && !repositoryFeaturesStatus.isAdsPurchased() }
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { visible ->
                                    lastDisableAdsIconVisible = visible
                                    // The emitted values are ignored: every emission re-reads the
                                    // country and the purchase flag. startWith(true) forces a
                                    // first check, and distinctUntilChanged sends only changes.
                                    viewState.updateDisableAdsIconVisibility(visible)
                                },
                                Throwable::printStackTrace
                        )
        )
        // Baby mode, and with it the switch and the "baby was born" banner, needs the Russian
        // language.
        viewState.updateChangeModeSwitcher(repositoryFeaturesStatus.isBabyModeAvailable())
        // Computed once here and kept for reattaching views.
        isBabyBirnBannerVisible = isBabyBirnBannerVisible()
        viewState.updateBabyBirnBannerVisibility(isBabyBirnBannerVisible)
        // Requested only after the tab subscription above is in place.
        repositoryCalendarPeriods.updatePeriods()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
    }

    /**
     * Selects the week at the tab position. Returns false when the position is not a period, so
     * the view leaves its tabs as they are.
     */
    fun onTabSelectedPosition(position: Int): Boolean {
        // -1 means the position has no period; any other result is zero-based, so a result of 4
        // gives period id 5.
        val periodIndex = repositoryCalendarPeriods.getPeriodId(position)
        if (periodIndex == -1) return false
        val periodId = periodIndex + 1
        // If the id is unchanged, neither field is written.
        if (repositoryCalendarPeriodInfo.periodId != periodId) {
            // isLast is read when periodId is set, so it is assigned first.
            repositoryCalendarPeriodInfo.isLast = repositoryCalendarPeriods.isLastPeriod(position)
            repositoryCalendarPeriodInfo.periodId = periodId
        }
        // The tabs date is recalculated and sent on every valid selection, even when the period is
        // unchanged, using the last period date and the one-based id.
        val tabsDate = dateFormatter.calculateTabsDate(repositoryUser.getDateLastPeriod(), periodId)
        lastTabsDate = tabsDate
        viewState.updateTabsDate(tabsDate)
        return true
    }

    /**
     * The page is raised before the load is built, because loadCalendarFeedPage reads currentPage
     * at that moment.
     */
    fun onLoadNewFeedsPage() {
        currentPage++

        compositeDisposable.add(
                loadCalendarFeeds()
                        .subscribe(
                                { feeds -> showFeeds(feeds) },
                                Throwable::printStackTrace
                        )
        )
    }

    fun onClickConfirm() {
        calendarNavigator.navigateToSettings()
    }

    /**
     * Opens the store's purchase of "disable ads"; the icon goes away once the purchase flag is
     * set.
     */
    fun onClickDisableAds(activity: Activity) {
        // The billing result is ignored here. The subscription sits in compositeDisposable, so it
        // is disposed together with the screen.
        compositeDisposable.add(
                inAppBillingManager.launchBilling(activity, InAppBillingManager.DISABLE_ADS)
                        .subscribe({}, Throwable::printStackTrace)
        )
    }

    fun onClickOpenEveryDayArticle(article: EveryDayArticle) {
        calendarNavigator.showEveryDayArticle(article.day)
    }

    fun onClickWeekInfo() {
        // Takes the current week info once and records it as viewed in doOnSuccess, which runs on
        // io before observeOn. The navigation then happens on the main thread.
        compositeDisposable.add(
                repositoryCalendarPeriodInfo.metricsPeriodInfo
                        .firstOrError()
                        .doOnSuccess { updateViewedArticles(it.id) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { periodInfo -> calendarNavigator.showWeekInfo(periodInfo) },
                                Throwable::printStackTrace
                        )
        )
    }

    fun onClickMyBaby() {
        calendarNavigator.navigateToMyBaby()
    }

    fun onClickSymptoms() {
        calendarNavigator.navigateToSymptoms()
    }

    fun openBabyInfo() {
        calendarNavigator.openBabyInfo()
    }

    fun onClickMyBabyBirn() {
        mainNavigator.showAddBabyDialog()
    }

    /**
     * Dismissed in the repository, and the cached flag is cleared so that a reattached view does
     * not show the banner again.
     */
    fun onCloseBabyBirn() {
        repositoryBabyDisplay.dismiss()
        isBabyBirnBannerVisible = false
        viewState.updateBabyBirnBannerVisibility(false)
    }

    /**
     * Both rate handlers reload the feeds at the current page, so the rate card is left out once
     * repositoryAppRating no longer reports it is needed.
     */
    fun onClickOpenRate() {
        repositoryAppRating.submit()
        calendarNavigator.openAppRattingScreen()
        refreshFeeds()
    }

    fun onClickCloseRate() {
        repositoryAppRating.dismiss()
        refreshFeeds()
    }

    /**
     * Inverse of the +1 in onTabSelectedPosition: period id 1 is tab 0.
     */
    fun getTabSelectedPosition() = repositoryCalendarPeriodInfo.periodId - 1

    /**
     * Every language code other than "ru" uses the default title.
     */
    fun isUseDefaultTitleForRate() = repositoryLang.getLang() != "ru"

    fun tryShowIntertitial(activity: Activity, position: Int) {
        // Interstitials are tried only on pages 0 and 2; otherwise the page change is just
        // tracked.
        if (position == 0 || position == 2) {
            // Shown only for positions 0 and 2.
            intertitialLoaderProvider.getDouble().show(activity)
        }
        when (position) {
            0 -> trackerHelper.trackEvent(R.string.today_screen,
                    R.string.today_screen_collection_changed,
                    mapOf("Trimester_Shedule" to repositoryUser.getCurrentTrimester().toString())
            )
            // For position 2 the event carries the description of section 0 from the first
            // proportions info emitted.
            2 -> compositeDisposable.add(
                    repositoryCalendarPeriodInfo.proportionsPeriodInfo
                            .firstOrError()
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

    /**
     * The tabs are cached before the view gets them, so the cache always matches what was last
     * shown.
     */
    private fun showTabs(tabs: List<CalendarTabItem>, position: Int) {
        lastTabs = tabs to position
        viewState.setTabs(tabs, position)
    }

    private fun showFeeds(feeds: List<CalendarFeed>) {
        lastFeeds = feeds
        viewState.setCalendarFeeds(feeds)
    }

    /**
     * All three must hold, for example baby mode available, week 37 or later, and the display
     * repository reporting that the banner is needed.
     */
    private fun isBabyBirnBannerVisible(): Boolean =
            repositoryFeaturesStatus.isBabyModeAvailable() &&
                    repositoryUser.getCurrentObstetricWeek() >= BABY_BIRN_BANNER_WEEK &&
                    repositoryBabyDisplay.isNeed()

    /**
     * The page Single and the day count are obtained when this method is called, not when it is
     * subscribed. If the page Single never emits, the zip never emits either and the view keeps
     * its old list.
     */
    private fun loadCalendarFeeds(): Single<List<CalendarFeed>> {
        return Single.zip(
                // расчет недель
                repositoryCalendarPeriodInfo.metricsPeriodInfo.firstOrError(),
                //мой малыш
                repositoryCalendarPeriodInfo.getMyBabyPeriodInfo(repositoryUser.getDaysCount()),
                // статьи на каждый день
                loadCalendarFeedPage(),
                Function3<PeriodInfo, MyBabyPeriodInfo, MutableList<CalendarFeed>, List<CalendarFeed>> { metricPeriodInfo, myBabyPeriodInfo, everyDayArticles ->

                    val feeds = everyDayArticles

                    // всегда на первой позиции
                    feeds.add(0, CalendarFeedSlider())

                    //рейтинг открываем во вторую, если не оценили
                    val isNeedAppRating = repositoryAppRating.isNeed()
                    // The slider is fixed at index 0, so the rate card, when needed, takes index 1
                    // and the week card comes right after it.
                    if (isNeedAppRating) {
                        feeds.add(1, CalendarFeedRate())
                    }

                    //рассчитанная неделя
                    val weekIndex = if (isNeedAppRating) 2 else 1
                    // Without a rate card the layout is: slider 0, week 1, my baby 2, symptoms 3,
                    // banner 4, header 5, then the articles, with each skipped card moving later
                    // ones up.
                    feeds.add(weekIndex, CalendarFeedWeek(
                            metricPeriodInfo.periodId,
                            StringUtil.formatHtmlData(metricPeriodInfo.description),
                            isArticleViewed(metricPeriodInfo.id)
                    ))

                    // мой малыш на третьей позиции, если период найден
                    var nextIndex = weekIndex + 1
                    // A negative periodId means no my-baby period was found, and the card is
                    // skipped.
                    if (myBabyPeriodInfo.periodId >= 0) {
                        val week = repositoryUser.getCurrentObstetricWeek()
                        val daysCount = repositoryUser.getCurrentObstetricDaysCount()
                        // The count is both the plural quantity and the number shown, for example
                        // "3 days".
                        val weeksPlural = resources.getQuantityString(R.plurals.plurals_weeks, week, week)
                        val daysCountPlural = resources.getQuantityString(R.plurals.plurals_days, daysCount, daysCount)

                        // The title joins the localized my-baby label, the weeks plural and the
                        // days plural.
                        feeds.add(2, CalendarFeedMyBaby(
                                myBabyPeriodInfo.periodId,
                                "${resources.getString(R.string.my_baby_title)}: $weeksPlural $daysCountPlural",
                                myBabyPeriodInfo.description
                        ))
                        // nextIndex moves past the inserted card so that the remaining cards
                        // follow it.
                        nextIndex++
                    }
                    // Symptoms are offered only where the feature is available (Russian language).
                    if (repositoryFeaturesStatus.isSymptomsAvailable()) {
                        feeds.add(nextIndex++, CalendarFeedSymptoms())
                    }
                    if (!repositoryFeaturesStatus.isAdsPurchased()) {
                        // The ad unit id comes from a string resource, and the card is added only
                        // while ads are not purchased.
                        feeds.add(nextIndex++, CalendarFeedBanner(context.getString(R.string.admob_today_banner_id_320_50)))
                    }
                    // The daily articles follow under their header.
                    feeds.add(nextIndex, CalendarFeedHeader())
                    // The article list is the one filled with the inserted cards, so the header
                    // lands just ahead of the first article.
                    return@Function3 feeds.toList()
                })
                .subscribeOn(dbScheduler)
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Builds the article part of the feed for all pages up to currentPage.
     */
    private fun loadCalendarFeedPage(): Single<MutableList<CalendarFeed>> {
        // Paging stops past the last page: the counter is clamped back to pagesCount and a
        // never-emitting Single is returned, so no new feed list reaches the view.
        if (currentPage > pagesCount) {
            currentPage = pagesCount
            return Single.never()
        }

        // Requests currentPage * 4 articles; page 2 asks for 8.
        return repositoryEveryDayArticles
                .getDailyArticles(currentPage * MAX_PAGE_FEEDS_LIMIT)
                .map { everyDayArticles ->

                    val periodLastDate = repositoryUser.getDateLastPeriod()
                    // The same system zone is used to convert in both directions, so adding days
                    // keeps the local calendar date.
                    val zoneId = ZoneId.systemDefault()
                    // The formatter is made anew for each emission, in the locale from
                    // repositoryLang.
                    val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, repositoryLang.getLocale())
                    val lastPeriod = LocalDateTime.ofInstant(Instant.ofEpochMilli(periodLastDate), zoneId)

                    return@map everyDayArticles
                            .map {

                                // Day 1 maps to the last period date itself, and day 10 maps to
                                // nine days after it.
                                val days = it.day - 1
                                val date = lastPeriod
                                        .plusDays(days.toLong())
                                        .atZone(zoneId)
                                        .toInstant()
                                        .toEpochMilli()

                                // Each article gets its formatted date and a day label built from
                                // its day number. The list is then ordered with the highest day
                                // first.
                                return@map CalendarFeedArticle(
                                        it,
                                        dateFormat.format(Date(date)),
                                        resources.getString(R.string.every_day_article_tab_day, it.day)
                                )
                            }
                            .sortedByDescending { it.day }
                            .toMutableList<CalendarFeed>()

                }
    }

    /**
     * Same as a page load but without raising currentPage, so the same number of articles is
     * fetched again.
     */
    private fun refreshFeeds() {
        compositeDisposable.add(
                loadCalendarFeeds()
                        .subscribe(
                                { feeds -> showFeeds(feeds) },
                                Throwable::printStackTrace
                        )
        )
    }

    /**
     * A null id list becomes a new one. An id already present is not added twice and nothing is
     * written back in that case.
     */
    private fun updateViewedArticles(id: Long) {
        val articleViewIds = repositoryPreferences.articleViewIds
        val ids = articleViewIds.ids ?: mutableListOf()

        if (!ids.contains(id)) {
            ids.add(id)
            // The whole object is assigned back to repositoryPreferences, so the change goes
            // through its setter.
            articleViewIds.ids = ids
            repositoryPreferences.articleViewIds = articleViewIds
        }
    }

    /**
     * A missing or empty id list counts as not viewed.
     */
    private fun isArticleViewed(id: Long) : Boolean {
        val articleViewIds = repositoryPreferences.articleViewIds
        val ids = articleViewIds.ids ?: return false
        return ids.size > 0 && ids.contains(id)
    }
}
