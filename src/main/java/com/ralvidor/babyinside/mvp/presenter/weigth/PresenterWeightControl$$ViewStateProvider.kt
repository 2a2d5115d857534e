package com.ralvidor.babyinside.mvp.presenter.weigth

import com.ralvidor.babyinside.mvp.view.`WeightControlView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state of PresenterWeightControl; Moxy finds this class by the presenter's name.
 */
class `PresenterWeightControl$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state on each call, so no view commands are shared between presenter
     * instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `WeightControlView$$State`()
}
