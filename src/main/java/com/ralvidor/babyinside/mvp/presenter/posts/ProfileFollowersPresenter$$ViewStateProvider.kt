package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.mvp.view.`FollowerView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies FollowerView's state object, which replays view commands to reattached views.
 */
class `ProfileFollowersPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state object, so no command history is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `FollowerView$$State`()

}
