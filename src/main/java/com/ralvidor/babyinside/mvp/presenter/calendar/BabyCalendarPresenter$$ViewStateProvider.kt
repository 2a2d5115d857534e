package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.mvp.view.`BabyCalendarView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of BabyCalendarPresenter by name.
 */
class `BabyCalendarPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so no view state is shared between presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BabyCalendarView$$State`()
}
