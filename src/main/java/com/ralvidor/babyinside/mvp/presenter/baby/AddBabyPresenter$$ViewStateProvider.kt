package com.ralvidor.babyinside.mvp.presenter.baby

import com.ralvidor.babyinside.mvp.view.`AddBabyView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of AddBabyPresenter by name.
 */
class `AddBabyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new AddBabyView state rather than a shared one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AddBabyView$$State`()
}
