/*
 * Runs the week article screen through two loads that share state. loadTitle does its work once
 * per presenter: it subscribes to the week periods and turns each list into tab items, asks the
 * repository to refresh the periods, and loads the article for the opening week.
 * onTabSelectedPosition and loadArticle keep one article load at a time, and each finished load
 * stores the description that showEntries turns into view entries. The rating clicks call
 * showEntries again on the stored description, so the entries are redrawn without a new load.
 * Every subscription is held in compositeDisposable until onDestroy.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar

import android.app.Activity
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.CalendarTabItem
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods
import com.ralvidor.babyinside.data.repository.counters.RepositoryAppRating
import com.ralvidor.babyinside.mvp.view.WeekInfoView
import com.ralvidor.babyinside.platform.ArticleDescriptionConvertor
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Week article screen: the week tabs, the article of the selected week with its video, banners,
 * feedback and rating items, and the tracking of what the user does with it.
 */
@InjectViewState
class PresenterWeekInfo(
    private val repositoryUser: RepositoryUser,
    private val repositoryAppRating: RepositoryAppRating,
    private val repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
    private val repositoryCalendarPeriods: RepositoryCalendarPeriods,
    private val calendarNavigator: CalendarNavigator,
    private val trackerHelper: TrackerHelper,
    private val repositoryPreferences: RepositoryPreferences,
    private val intertitialLoaderProvider: IntertitialLoaderProvider,
    private val articleDescriptionConvertor: ArticleDescriptionConvertor,
    private val dateFormatter: ReadableDateFormatter
) : MvpPresenter<WeekInfoView>() {

    /**
     * Holds the tab and article subscriptions together; onDestroy clears it, which disposes both.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until the first loadTitle and is never reset, so it acts as the guard that makes
     * the tab subscription only once.
     */
    private var periodsDisposable: Disposable? = null
    /**
     * The article load in flight; loadArticle removes it from the composite, which disposes it,
     * before starting the next one, so an earlier, slower load cannot overwrite a newer week.
     */
    private var articleDisposable: Disposable? = null
    /**
     * Text of the last loaded article; it stays null until the first load finishes, and
     * showEntries does nothing while it is null.
     */
    private var description: String? = null

    /**
     * Zero-based tab of the shown week; the week's period id is one more.
     */
    var tabSelectedPosition: Int = -1
        /**
         * Only loadTitle and onTabSelectedPosition change it.
         */
        private set

    /**
     * Shows the week the screen was opened with. Later calls, after the view is recreated, keep
     * the week the user has chosen since.
     */
    fun loadTitle(activity: Activity, periodInfo: PeriodInfo) {
        // A recreated view calls loadTitle again; returning here keeps the current subscription
        // and the week chosen since.
        if (periodsDisposable != null) return
        // Period id 12 gives tab position 11.
        tabSelectedPosition = periodInfo.periodId - 1
        // Marks in preferences that the week article has been opened.
        repositoryPreferences.isWeekArticleOpen = true
        // Empty period lists are dropped, so the view never gets an empty set of tabs.
        periodsDisposable = repositoryCalendarPeriods.weekInfoPeriods
            .filter { periods -> periods.isNotEmpty() }
            .map { periods ->
                val currentWeek = repositoryUser.getCurrentObstetricWeek()
                // A tab is current when its period id equals the current obstetric week, and
                // selected when its index equals tabSelectedPosition as read at mapping time, so a
                // later emission marks the week chosen since.
                periods.mapIndexed { index, period ->
                    CalendarTabItem(period.id, period.title, period.id == currentWeek, index == tabSelectedPosition)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tabs -> viewState.setTabs(tabs, tabSelectedPosition) }, Throwable::printStackTrace)
            .also { compositeDisposable.add(it) }
        // Called after the tab subscription above is made.
        repositoryCalendarPeriods.updatePeriods()
        // The article starts loading at once instead of waiting for the tabs.
        loadArticle(tabSelectedPosition)
    }

    /**
     * Selects the week at the tab position. Returns false when the position is not a period, so
     * the view leaves its tabs as they are.
     */
    fun onTabSelectedPosition(position: Int): Boolean {
        // A period id of -1 means the position holds no period.
        if (repositoryCalendarPeriods.getPeriodId(position) == -1) return false
        // Reselecting the shown tab does not reload the article, but the tabs date below is still
        // updated.
        if (position != tabSelectedPosition) {
            tabSelectedPosition = position
            loadArticle(position)
        }
        // The week number passed is position + 1, so tab 4 gives week 5, counted from the date of
        // the last period.
        viewState.updateTabsDate(dateFormatter.calculateTabsDate(repositoryUser.getDateLastPeriod(), position + 1))
        return true
    }

    /**
     * Shows the interstitial from getDouble on the given activity.
     */
    fun backPressed(activity: Activity) {
        intertitialLoaderProvider.getDouble().show(activity)
    }

    /**
     * Tracks the week as tabSelectedPosition + 1, so tab 0 is sent as "1".
     */
    fun trackArticleRead() {
        trackerHelper.trackEvent(R.string.week_info_screen, R.string.week_info_read_event,
            mapOf("Week" to (tabSelectedPosition + 1).toString()))
    }

    /**
     * Also records in preferences that the week video was opened, before sending the event.
     */
    fun trackArticleVideoClick() {
        repositoryPreferences.isAboutWeekVideoOpen = true
        trackerHelper.trackEvent(R.string.week_info_screen, R.string.week_info_video_click_event,
            mapOf("Week" to (tabSelectedPosition + 1).toString()))
    }

    /**
     * This event carries no week parameter.
     */
    fun trackAdLoaded() {
        trackerHelper.trackEvent(R.string.week_info_screen, R.string.week_info_ads_load_event)
    }

    /**
     * Submits first, then redraws, so isNeed is read again after the submit when the entries are
     * rebuilt.
     */
    fun onClickRatingNow() {
        repositoryAppRating.submit()
        calendarNavigator.openAppRattingScreen()
        showEntries()
    }

    /**
     * Redraws after dismiss so isNeed is read again for the rating item.
     */
    fun onClickRatingDismiss() {
        repositoryAppRating.dismiss()
        showEntries()
    }

    fun onClickGoToFeedback() {
        calendarNavigator.goToFeedback()
    }

    /**
     * Clearing disposes the tab and article loads together.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun loadArticle(position: Int) {
        val periodIndex = repositoryCalendarPeriods.getPeriodId(position)
        // A position with no period leaves the shown article as it is.
        if (periodIndex == -1) return
        articleDisposable?.let { compositeDisposable.remove(it) }
        articleDisposable = repositoryCalendarPeriodInfo
            .getMetricsPeriodInfo(periodIndex + 1, repositoryCalendarPeriods.isLastPeriod(position))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ periodInfo ->
                description = periodInfo.description
                // Drawn only after the description is stored, since showEntries reads the field
                // and not the result.
                showEntries()
            }, Throwable::printStackTrace)
            .also { compositeDisposable.add(it) }
    }

    /**
     * The article is split at its video and banner marks; the feedback item always follows it and
     * the rating item while the user has not rated the app.
     */
    private fun showEntries() {
        // Before the first article arrives, rating clicks draw nothing.
        val text = description ?: return
        viewState.setArticleEntries(
            articleDescriptionConvertor.convertToEntries(
                description = text,
                periodId = tabSelectedPosition + 1,
                isDisableAdsPurchased = repositoryPreferences.disableAdsPurchased,
                isPostsAnonsAdded = false,
                shouldAddFeedback = true,
                shouldAddRateApp = repositoryAppRating.isNeed()
            )
        )
    }
}
