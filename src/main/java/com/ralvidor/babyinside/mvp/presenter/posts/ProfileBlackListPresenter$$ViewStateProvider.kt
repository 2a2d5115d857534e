package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.mvp.view.`BlackListView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies BlackListView's state object, which replays view commands to reattached views.
 */
class `ProfileBlackListPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state object, so no command history is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BlackListView$$State`()

}
