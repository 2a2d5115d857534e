package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.mvp.view.`SettingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of SettingsPresenter by name.
 */
class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state object on every call; none is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SettingsView$$State`()
}
