package com.ralvidor.babyinside.mvp.presenter.calendar

import android.app.Activity
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.BabySkill
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby
import com.ralvidor.babyinside.data.repository.baby.RepositoryBabyInfo
import com.ralvidor.babyinside.mvp.view.BabySkillsView
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The baby's skills: a tab for each month of the first year and the skills of the selected month
 * by category, opened on the baby's current month.
 */
class BabySkillsPresenter(
    private val repositoryBaby: RepositoryBaby,
    private val repositoryBabyInfo: RepositoryBabyInfo,
    private val intertitialLoaderProvider: IntertitialLoaderProvider,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<BabySkillsView>() {

    /**
     * Zero-based tab of the shown month, which is also the month index of the data.
     */
    var tabSelectedPosition: Int = -1
        /**
         * Changed only here: by attachView on first attach and by selectTab.
         */
        private set

    /**
     * Null while the selected month is loading, after its load failed, or before any load.
     */
    private var skills: List<BabySkill>? = null
    private var loadJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackerHelper.trackEvent(R.string.babytracker, R.string.babytracker_skills_open)
    }

    /**
     * The view runs each command once, so a recreated view is given the tabs again; selecting the
     * tab gives it the skills.
     */
    override fun attachView(view: BabySkillsView) {
        super.attachView(view)
        // -1 means no tab has been chosen yet, so only the first attach opens the current month
        // and later attaches keep the user's tab.
        if (tabSelectedPosition == -1) {
            tabSelectedPosition = repositoryBaby.currentMonths
        }
        viewState.setTabs(monthTabs(), tabSelectedPosition)
    }

    fun selectTab(position: Int) {
        val loaded = skills
        // Reselecting the loaded tab gives the kept list again without a reload, as a recreated
        // view needs after setTabs.
        if (position == tabSelectedPosition && loaded != null) {
            viewState.setSkills(loaded)
            return
        }
        tabSelectedPosition = position
        skills = null
        // Cancelling the previous load keeps a slower, earlier month from overwriting the list of
        // the month now selected.
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            try {
                val list = repositoryBabyInfo.getBabySkills(position)
                skills = list
                viewState.setSkills(list)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the job really ends; other failures leave skills
                // null, so selecting the same tab again reloads it.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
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
