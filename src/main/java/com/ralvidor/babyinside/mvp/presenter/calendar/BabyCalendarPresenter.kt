package com.ralvidor.babyinside.mvp.presenter.calendar

import android.app.Activity
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ArticleEntry
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby
import com.ralvidor.babyinside.data.repository.baby.RepositoryBabyInfo
import com.ralvidor.babyinside.mvp.view.BabyCalendarView
import com.ralvidor.babyinside.platform.ArticleDescriptionConvertor
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The baby calendar: a tab for each month of the first year and the article of the selected
 * month, opened on the baby's current month.
 */
class BabyCalendarPresenter(
    private val repositoryBaby: RepositoryBaby,
    private val repositoryBabyInfo: RepositoryBabyInfo,
    private val repositoryFeaturesStatus: RepositoryFeaturesStatus,
    private val articleDescriptionConvertor: ArticleDescriptionConvertor,
    private val intertitialLoaderProvider: IntertitialLoaderProvider,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<BabyCalendarView>() {

    /**
     * Zero-based tab of the shown month, which is also the month index of the data.
     */
    var tabSelectedPosition: Int = -1
        private set

    private var entries: List<ArticleEntry>? = null
    private var isArticleReadTracked = false
    private var loadJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackerHelper.trackEvent(R.string.babytracker, R.string.babytracker_calendar_open)
    }

    /**
     * The view runs each command once, so a recreated view is given the tabs again; selecting the
     * tab gives it the article.
     */
    override fun attachView(view: BabyCalendarView) {
        super.attachView(view)
        // -1 means no tab has been chosen yet; the first attach opens the baby's current month.
        if (tabSelectedPosition == -1) {
            tabSelectedPosition = repositoryBaby.currentMonths
        }
        viewState.setTabs(monthTabs(), tabSelectedPosition)
    }

    fun selectTab(position: Int) {
        val loaded = entries
        // Reselecting the shown tab with its article loaded sends the article again without
        // reloading; this is how a recreated view gets it.
        if (position == tabSelectedPosition && loaded != null) {
            viewState.setData(loaded)
            return
        }
        tabSelectedPosition = position
        // Cleared before loading, so a reselect during the load fetches again and does not show
        // the old month.
        entries = null
        isArticleReadTracked = false
        // Cancels the load of a tab the user has left.
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            try {
                val description = repositoryBabyInfo.getBabyCalendarInfo(position).description
                val list = articleDescriptionConvertor.convertToEntries(
                    description = description,
                    isDisableAdsPurchased = isDisableAdsPurchased()
                )
                entries = list
                viewState.setData(list)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun isDisableAdsPurchased(): Boolean = repositoryFeaturesStatus.isAdsPurchased()

    /**
     * Reported once for each month the user reads to its end.
     */
    fun trackArticleRead() {
        // A negative position means no tab has been chosen yet, so there is no month to report.
        if (isArticleReadTracked || tabSelectedPosition < 0) return
        isArticleReadTracked = true
        // The month is reported from 1: tab 0 sends "1".
        trackerHelper.trackEvent(
            R.string.babytracker, R.string.babytracker_calendar_read,
            mapOf("Month" to (tabSelectedPosition + 1).toString())
        )
    }

    fun tryShowIntertitial(activity: Activity) {
        intertitialLoaderProvider.getDouble().show(activity)
    }

    /**
     * A tab for each month of the first year, named by the month of life (from 1); the baby mode
     * runs in Russian only.
     */
    private fun monthTabs(): List<String> =
        (RepositoryBaby.MIN_MONTH..RepositoryBaby.MAX_MONTH).map { "Месяц ${it + 1}" }
}

