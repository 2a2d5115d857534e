package com.ralvidor.babyinside.mvp.presenter.posts.filters

import com.ralvidor.babyinside.mvp.view.`FiltersSettingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies FiltersSettingsView's state object, which replays view commands to reattached views.
 */
class `FiltersSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new state object on every call; none is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `FiltersSettingsView$$State`()

}
