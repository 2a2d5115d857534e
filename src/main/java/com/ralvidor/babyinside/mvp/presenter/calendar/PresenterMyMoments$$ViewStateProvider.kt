/*
 * Gives Moxy the view state of PresenterMyMoments: every getViewState call returns a new
 * MyMomentsView$$State.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.mvp.view.`MyMomentsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PresenterMyMoments$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MyMomentsView$$State`()
}
