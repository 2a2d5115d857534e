package com.ralvidor.babyinside.mvp.presenter.breath

import com.ralvidor.babyinside.mvp.view.`BreathTrainingView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state of PresenterBreathTraining; Moxy finds this class by the presenter's name.
 */
class `PresenterBreathTraining$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so no view state is shared between presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BreathTrainingView$$State`()
}
