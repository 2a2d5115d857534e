package com.ralvidor.babyinside.mvp.presenter.posts.auth

import com.ralvidor.babyinside.mvp.view.`RegisterByEmailView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies RegisterByEmailView's state object, which replays view commands to reattached views.
 */
class `RegisterByEmailPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new state object on every call; none is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `RegisterByEmailView$$State`()

}
