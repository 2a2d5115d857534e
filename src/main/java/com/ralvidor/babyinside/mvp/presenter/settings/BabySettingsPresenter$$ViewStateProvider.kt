package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.mvp.view.`BabySettingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of BabySettingsPresenter by name.
 */
class `BabySettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state object on every call; none is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BabySettingsView$$State`()
}
