package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.mvp.view.`NotificationsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of NotificationsPresenter by name.
 */
class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state object on every call; none is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationsView$$State`()
}
