package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.mvp.view.`ChangeAppModeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of ChangeAppModePresenter by name.
 */
class `ChangeAppModePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so no two presenters share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ChangeAppModeView$$State`()
}
