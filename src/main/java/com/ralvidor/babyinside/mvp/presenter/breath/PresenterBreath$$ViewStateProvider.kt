package com.ralvidor.babyinside.mvp.presenter.breath

import com.ralvidor.babyinside.mvp.view.`BreathView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state of PresenterBreath; Moxy finds this class by the presenter's name.
 */
class `PresenterBreath$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so no view state is shared between presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BreathView$$State`()
}
