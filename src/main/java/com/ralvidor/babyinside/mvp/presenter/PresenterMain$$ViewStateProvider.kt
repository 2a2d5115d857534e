package com.ralvidor.babyinside.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.ralvidor.babyinside.mvp.view.`MainView$$State`

/**
 * Supplies MainView's state object, which replays view commands to reattached views.
 */
class `PresenterMain$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MainView$$State`()

}
