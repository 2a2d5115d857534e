package com.ralvidor.babyinside.mvp.presenter.weigth

import com.ralvidor.babyinside.mvp.view.`WeightControlSettingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state of PresenterWeightControlSettings; Moxy finds this class by the presenter's name.
 */
class `PresenterWeightControlSettings$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state on each call, so no view commands are shared between presenter
     * instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `WeightControlSettingsView$$State`()
}
