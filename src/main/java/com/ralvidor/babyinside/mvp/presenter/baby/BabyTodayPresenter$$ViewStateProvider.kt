package com.ralvidor.babyinside.mvp.presenter.baby

import com.ralvidor.babyinside.mvp.view.`BabyTodayView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of BabyTodayPresenter by name.
 */
class `BabyTodayPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so no view state is shared between presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BabyTodayView$$State`()
}
