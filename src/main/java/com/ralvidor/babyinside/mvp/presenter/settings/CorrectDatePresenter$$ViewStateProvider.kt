package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.mvp.view.`CorrectDateView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of CorrectDatePresenter by name.
 */
class `CorrectDatePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state object on every call; none is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CorrectDateView$$State`()
}
