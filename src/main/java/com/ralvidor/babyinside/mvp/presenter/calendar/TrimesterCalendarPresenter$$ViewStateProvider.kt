package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.mvp.view.`TrimesterCalendarView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of TrimesterCalendarPresenter by name.
 */
class `TrimesterCalendarPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call constructs its own view state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `TrimesterCalendarView$$State`()
}
