/*
 * Shows one daily article for a tab of nearby days. onViewCreated builds the tabs once. Each
 * onTabSelected then either shows coming soon for a future day, or loads that day's article,
 * caches it and renders it through showArticle. Rendering reads the posts question flag, the
 * rating flag and the ads purchase each time, so the banner clicks simply render the cached
 * article again. Only one article load is live at a time, because a new selection disposes the
 * previous one.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.article.DailyArticle
import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.counters.RepositoryAppRating
import com.ralvidor.babyinside.data.repository.counters.RepositoryPostsQuestion
import com.ralvidor.babyinside.mvp.view.EveryDayArticleView
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUiConverter
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Daily article screen. The tabs are the day before, the chosen day and the day after; a day that
 * has not come yet shows "coming soon". The article comes from the server, and from the copy
 * bundled with the app when the server fails.
 */
@InjectViewState
class PresenterEveryDayArticle(
    private val context: Context,
    private val repositoryUser: RepositoryUser,
    private val repositoryLang: RepositoryLang,
    private val repositoryEveryDayArticles: RepositoryEveryDayArticles,
    private val repositoryAppRating: RepositoryAppRating,
    private val repositoryPostsQuestion: RepositoryPostsQuestion,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryFeaturesStatus: RepositoryFeaturesStatus,
    private val calendarNavigator: CalendarNavigator,
    private val intertitialLoaderProvider: IntertitialLoaderProvider,
    private val trackerHelper: TrackerHelper,
    private val pageContentUiConverter: PageContentUiConverter
) : MvpPresenter<EveryDayArticleView>() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * The current article load; removing it from compositeDisposable also disposes it.
     */
    private var articleDisposable: Disposable? = null

    /**
     * At most three days, none below 1; empty until onViewCreated.
     */
    private var tabDays: List<Int> = emptyList()
    /**
     * Set to -1 until the first tab is chosen, so that first choice always loads.
     */
    private var selectedDay: Int = -1
    private var article: DailyArticle? = null

    private val resources: Resources
        get() = LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())

    /**
     * Article days start at 1 on the date of the last period, so today's article is the day after
     * the days counted so far.
     */
    private val todayDay: Int
        get() = repositoryUser.getDaysCount() + 1

    /**
     * Builds the tabs around the given day (today's when none is given); later calls, after the
     * view is recreated, keep the day the user has chosen.
     */
    fun onViewCreated(activity: Activity, day: Int) {
        // Only the first call builds the tabs and sets the flag; a day passed on a later call is
        // ignored.
        if (tabDays.isNotEmpty()) return
        repositoryPreferences.isDailyArticleOpen = true
        // Zero or a negative day means none was given.
        val openedDay = if (day > 0) day else todayDay
        // Example: opened day 1 gives 0, 1, 2, filtered to 1 and 2 with index 0 selected; opened
        // day 10 gives 9, 10, 11 with index 1.
        tabDays = listOf(openedDay - 1, openedDay, openedDay + 1).filter { it > 0 }
        viewState.setTabs(
            tabDays.map { resources.getString(R.string.every_day_article_tab_day, it) },
            tabDays.indexOf(openedDay)
        )
    }

    fun onTabSelected(position: Int) {
        // A position outside the tabs is ignored.
        val day = tabDays.getOrNull(position) ?: return
        if (day == selectedDay) return
        selectedDay = day
        article = null
        // Disposes the previous day's load, so a late answer cannot replace this day's article.
        articleDisposable?.let { compositeDisposable.remove(it) }
        // Example: with a day count of 20, today is 21, so tab 22 shows coming soon without any
        // request.
        if (day > todayDay) {
            viewState.showArticleContent(listOf(PageContentUi.ComingSoon))
            return
        }
        viewState.showArticleContent(listOf(PageContentUi.Loading))
        // When the server load fails, the bundled article for the same day is used; only if both
        // fail does the error branch show coming soon.
        articleDisposable = repositoryEveryDayArticles.getDailyArticle(day)
            .onErrorResumeNext(repositoryEveryDayArticles.getArticleByDay(day))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dailyArticle ->
                article = dailyArticle
                showArticle()
            }, { error ->
                error.printStackTrace()
                viewState.showArticleContent(listOf(PageContentUi.ComingSoon))
            })
            .also { compositeDisposable.add(it) }
    }

    /**
     * Sends -1 as the day if no tab has been chosen yet.
     */
    fun trackArticleRead() {
        trackerHelper.trackEvent(R.string.every_day_article_screen, R.string.every_day_article_read_event,
            mapOf("Day" to selectedDay.toString()))
    }

    fun onBackPressed(activity: Activity) {
        intertitialLoaderProvider.getDouble().show(activity)
    }

    fun onClickRattingNow() {
        repositoryAppRating.submit()
        calendarNavigator.openAppRattingScreen()
        // Renders again so the converter sees the updated rating need; this does nothing before an
        // article has loaded.
        showArticle()
    }

    fun onClickRatingDismiss() {
        repositoryAppRating.dismiss()
        showArticle()
    }

    fun onClickToPostsQuestion() {
        repositoryPostsQuestion.submit()
        showArticle()
    }

    fun onClickClosePostsQuestion() {
        repositoryPostsQuestion.dismiss()
        showArticle()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * The article's ad places are left out when the user has turned ads off.
     */
    private fun showArticle() {
        // Nothing is rendered while the article is loading or missing, or while the day is still
        // to come.
        val dailyArticle = article ?: return
        val content = pageContentUiConverter.pageContentUi(
            dailyArticle.pageContent,
            shouldShowPostsBanner = repositoryPostsQuestion.isNeed(),
            shouldShowAppRating = repositoryAppRating.isNeed()
        )
        viewState.showArticleContent(
            if (repositoryFeaturesStatus.isAdsPurchased()) content.filter { it != PageContentUi.Ads } else content
        )
    }
}
