package com.ralvidor.babyinside.mvp.presenter.calendar

import android.app.Activity
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.BabuChecklistPeriod
import com.ralvidor.babyinside.data.model.baby.BabyChecklist
import com.ralvidor.babyinside.data.model.baby.BabyChecklistItem
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby
import com.ralvidor.babyinside.data.repository.baby.RepositoryBabyInfo
import com.ralvidor.babyinside.mvp.view.BabyChecklistView
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The baby checklist: a tab for each period (the first weeks, then the months) and the items of
 * the selected period by category, which the user ticks off. It opens on the baby's current
 * period.
 */
class BabyChecklistPresenter(
    private val repositoryBaby: RepositoryBaby,
    private val repositoryBabyInfo: RepositoryBabyInfo,
    private val mainNavigator: MainNavigator,
    private val intertitialLoaderProvider: IntertitialLoaderProvider,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<BabyChecklistView>() {

    private var periods: List<BabuChecklistPeriod>? = null
    private var selectedPeriod: BabuChecklistPeriod? = null
    private var checklist: List<BabyChecklist>? = null
    private var periodsJob: Job? = null
    private var checklistJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackerHelper.trackEvent(R.string.babytracker, R.string.babytracker_checklist_open)
    }

    /**
     * The view runs each command once, so a recreated view is given the periods again; selecting
     * the tab gives it the checklist.
     */
    override fun attachView(view: BabyChecklistView) {
        super.attachView(view)
        val loaded = periods
        if (loaded != null) {
            showPeriods(loaded)
            return
        }
        // A load already under way is not started again; its result reaches the view through the
        // view state.
        if (periodsJob != null) return
        periodsJob = presenterScope.launch {
            try {
                val list = repositoryBabyInfo.getBabyChecklistPeriods()
                periods = list
                showPeriods(list)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Cleared after success or failure, so the next attach tries again after a
                // failure.
                periodsJob = null
            }
        }
    }

    /**
     * period is null for a tab that carries none; such a tab shows nothing new.
     */
    fun selectTab(period: BabuChecklistPeriod?) {
        period ?: return
        val loaded = checklist
        // Reselecting the shown period with its checklist loaded sends the checklist again without
        // reloading.
        if (period == selectedPeriod && loaded != null) {
            viewState.setChecklist(loaded, false)
            return
        }
        selectedPeriod = period
        checklist = null
        loadChecklist(period, false)
    }

    /**
     * Ticks the item off, or back on, keeps it and shows the period again with its progress.
     */
    fun changeChecklistState(period: BabuChecklistPeriod, parent: BabyChecklist, child: BabyChecklistItem) {
        // The item is toggled in place before it is stored, so the stored item carries the new
        // state.
        child.isSelected = !child.isSelected
        if (child.isSelected) {
            trackerHelper.trackEvent(R.string.babytracker, R.string.babytracker_checklist_check)
        }
        presenterScope.launch {
            try {
                repositoryBabyInfo.updateSelectedChecklist(parent, child)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If the user has moved to another period in the meantime, nothing is reloaded.
            if (period == selectedPeriod) {
                loadChecklist(period, true)
            }
        }
    }

    fun showInfoDialog() {
        mainNavigator.showBabyChecklistInfoDialog()
    }

    fun tryShowIntertitial(activity: Activity) {
        intertitialLoaderProvider.getDouble().show(activity)
    }

    private fun showPeriods(list: List<BabuChecklistPeriod>) {
        // With no periods there is nothing to select, so the view gets no tabs.
        if (list.isEmpty()) return
        // A period chosen earlier stays selected across recreated views.
        val selected = selectedPeriod ?: periodByAge(list)
        viewState.setPeriods(list, selected)
    }

    /**
     * The first weeks have a checklist each; after them the month of the baby's age, from the
     * first month on.
     */
    private fun periodByAge(list: List<BabuChecklistPeriod>): BabuChecklistPeriod {
        val week = repositoryBaby.currentWeek
        // For example, week 2 selects week period 3; from week 4 on, the month period is used.
        val byAge = if (week < FIRST_WEEKS) {
            list.firstOrNull { !it.isMonth && it.period == week + 1 }
        } else {
            // A current month of 0 selects month period 1.
            list.firstOrNull { it.isMonth && it.period == repositoryBaby.currentMonths.coerceAtLeast(1) }
        }
        // If no period matches the age, the first one is used; showPeriods never calls this with
        // an empty list.
        return byAge ?: list.first()
    }

    private fun loadChecklist(period: BabuChecklistPeriod, forceUpdate: Boolean) {
        // Cancels any older load, so only the latest selection's checklist arrives.
        checklistJob?.cancel()
        checklistJob = presenterScope.launch {
            try {
                val list = repositoryBabyInfo.getBabyChecklist(period)
                // A result for a period the user has left is dropped.
                if (period != selectedPeriod) return@launch
                checklist = list
                viewState.setChecklist(list, forceUpdate)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private companion object {
        /**
         * The weeks with their own checklist before the monthly ones start.
         */
        const val FIRST_WEEKS = 4
    }
}
