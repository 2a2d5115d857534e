package com.ralvidor.babyinside.mvp.presenter.baby

import com.ralvidor.babyinside.mvp.view.`BabyView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of BabyPresenter by name.
 */
class `BabyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new BabyView state rather than a shared one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BabyView$$State`()
}
