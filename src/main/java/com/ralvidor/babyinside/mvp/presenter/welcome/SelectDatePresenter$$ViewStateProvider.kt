package com.ralvidor.babyinside.mvp.presenter.welcome

import com.ralvidor.babyinside.mvp.view.`SelectDateView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of SelectDatePresenter by name.
 */
class `SelectDatePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state on each call, so no view commands are shared between presenter
     * instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SelectDateView$$State`()
}
