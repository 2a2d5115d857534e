package com.ralvidor.babyinside.mvp.presenter.weigth

import com.ralvidor.babyinside.mvp.view.`WeightControlHistoryView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state of PresenterWeightControlHistory; Moxy finds this class by the presenter's name.
 */
class `PresenterWeightControlHistory$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state on each call, so no view commands are shared between presenter
     * instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `WeightControlHistoryView$$State`()
}
