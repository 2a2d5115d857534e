package com.ralvidor.babyinside.mvp.presenter.baby

import com.ralvidor.babyinside.mvp.view.`ChangeAppModeLoadingView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of ChangeAppModeLoadingPresenter by name.
 */
class `ChangeAppModeLoadingPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so no view state is shared between presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ChangeAppModeLoadingView$$State`()
}
