/*
 * Shows the calendar periods as week tabs and reloads the advices when another week is picked. The
 * first attach subscribes to the periods and only then asks for them to be loaded. A tab click
 * maps its position to a period and calls updateAdvices. The subscription lasts until onDestroy.
 */
package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.advice.RepositoryAdvices
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods
import com.ralvidor.babyinside.mvp.view.AdvicesView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Advice check list: one tab per week, and the advices of the selected week, which the list
 * adapter reads from RepositoryAdvices.
 */
@InjectViewState
class PresenterAdvices(
    private val repositoryCalendarPeriods: RepositoryCalendarPeriods,
    private val repositoryAdvices: RepositoryAdvices,
    private val repositoryPreferences: RepositoryPreferences
) : MvpPresenter<AdvicesView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Zero-based tab of the week whose advices are shown; advice period ids are one-based.
     */
    val tabSelectedPosition: Int
        get() = repositoryAdvices.periodId - 1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Empty period lists never reach the view. tabSelectedPosition is read when the titles
        // arrive, so the highlighted tab is the week whose advices are shown at that moment.
        compositeDisposable.add(
            repositoryCalendarPeriods.periods
                .filter { periods -> periods.isNotEmpty() }
                .map { periods -> periods.map { period -> period.title } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ titles -> viewState.setTabs(titles, tabSelectedPosition) }, Throwable::printStackTrace)
        )
        // This runs after subscribing, so anything it pushes to periods is already observed.
        repositoryCalendarPeriods.updatePeriods()
    }

    fun onTabSelected(position: Int) {
        val periodIndex = repositoryCalendarPeriods.getPeriodId(position)
        // If getPeriodId gives 4, advices period 5 is loaded, unless periodId is already 5. A
        // result of -1 means there is no period, and nothing reloads.
        if (periodIndex == -1 || periodIndex + 1 == repositoryAdvices.periodId) return
        repositoryAdvices.updateAdvices(periodIndex + 1, repositoryCalendarPeriods.isLastPeriod(position))
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
