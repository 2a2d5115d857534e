package com.ralvidor.babyinside.mvp.presenter.welcome

import com.ralvidor.babyinside.mvp.view.`WelcomeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of WelcomePresenter by name.
 */
class `WelcomePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so no state is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `WelcomeView$$State`()
}
