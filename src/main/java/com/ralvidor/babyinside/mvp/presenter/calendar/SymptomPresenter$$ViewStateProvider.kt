package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.mvp.view.`SymptomView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of SymptomPresenter by name.
 */
class `SymptomPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a separate view state rather than reusing one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SymptomView$$State`()
}
