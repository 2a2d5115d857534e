package com.ralvidor.babyinside.mvp.presenter.weigth

import com.ralvidor.babyinside.mvp.view.`AddWeightView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state of PresenterAddWeight; Moxy finds this class by the presenter's name.
 */
class `PresenterAddWeight$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state object on every call; none is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AddWeightView$$State`()
}
