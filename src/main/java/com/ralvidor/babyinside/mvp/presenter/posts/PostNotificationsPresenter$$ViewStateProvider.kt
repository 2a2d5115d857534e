package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.mvp.view.`PostNotificationsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies PostNotificationsView's state object, which replays view commands to reattached views.
 */
class `PostNotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state object, so presenters never share a queue of replayed commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PostNotificationsView$$State`()

}
