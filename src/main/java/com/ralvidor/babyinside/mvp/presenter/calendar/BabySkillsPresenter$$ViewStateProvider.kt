package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.mvp.view.`BabySkillsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of BabySkillsPresenter by name.
 */
class `BabySkillsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state, so no two presenters share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BabySkillsView$$State`()
}
