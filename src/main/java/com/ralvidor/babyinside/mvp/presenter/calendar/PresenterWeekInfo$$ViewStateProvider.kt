package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.mvp.view.`WeekInfoView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of PresenterWeekInfo by name.
 */
class `PresenterWeekInfo$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new view state on every call, so no two presenters share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `WeekInfoView$$State`()
}
