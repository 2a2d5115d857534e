package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.mvp.view.`SymptomsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of SymptomsPresenter by name.
 */
class `SymptomsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A fresh view state is returned for every request.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SymptomsView$$State`()
}
