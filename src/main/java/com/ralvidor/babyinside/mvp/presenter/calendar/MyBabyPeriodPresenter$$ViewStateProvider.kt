package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.mvp.view.`MyBabyPeriodView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of MyBabyPeriodPresenter by name.
 */
class `MyBabyPeriodPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so no two presenters share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MyBabyPeriodView$$State`()
}
