package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.mvp.view.`PostsCategorySelectView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies PostsCategorySelectView's state object, which replays view commands to reattached views.
 */
class `PostsCategorySelectPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call constructs a new state object; none is cached or reused here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PostsCategorySelectView$$State`()

}
