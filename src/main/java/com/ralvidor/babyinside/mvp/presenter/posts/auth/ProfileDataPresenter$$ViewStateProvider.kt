package com.ralvidor.babyinside.mvp.presenter.posts.auth

import com.ralvidor.babyinside.mvp.view.`ProfileDataView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies ProfileDataView's state object, which replays view commands to reattached views.
 */
class `ProfileDataPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new state object on every call; none is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileDataView$$State`()

}
