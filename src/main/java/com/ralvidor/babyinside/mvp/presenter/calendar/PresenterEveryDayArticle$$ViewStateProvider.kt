package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.mvp.view.`EveryDayArticleView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of PresenterEveryDayArticle by name.
 */
class `PresenterEveryDayArticle$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so no two presenters share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `EveryDayArticleView$$State`()
}
