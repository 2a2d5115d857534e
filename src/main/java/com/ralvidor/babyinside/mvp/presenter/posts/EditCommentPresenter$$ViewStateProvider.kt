package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.mvp.view.`EditCommentView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies EditCommentView's state object, which replays view commands to reattached views.
 */
class `EditCommentPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state object, so presenters never share a queue of replayed commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `EditCommentView$$State`()

}
