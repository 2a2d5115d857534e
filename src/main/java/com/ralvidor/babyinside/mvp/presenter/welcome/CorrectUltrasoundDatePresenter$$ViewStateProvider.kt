package com.ralvidor.babyinside.mvp.presenter.welcome

import com.ralvidor.babyinside.mvp.view.`SelectUltrasoundView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of CorrectUltrasoundDatePresenter by name.
 */
class `CorrectUltrasoundDatePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state on each call, so no view commands are shared between presenter
     * instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SelectUltrasoundView$$State`()
}
