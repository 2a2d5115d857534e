package com.ralvidor.babyinside.mvp.presenter.posts.auth

import com.ralvidor.babyinside.mvp.view.`ChangeProfilePasswordView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies ChangeProfilePasswordView's state object, which replays view commands to reattached views.
 */
class `ChangeProfilePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state object, so no command history is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ChangeProfilePasswordView$$State`()

}
