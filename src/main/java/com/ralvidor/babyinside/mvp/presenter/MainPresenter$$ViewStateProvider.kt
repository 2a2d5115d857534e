/*
 * Hands Moxy a new MainView state on each call; that state keeps and replays view commands.
 */
package com.ralvidor.babyinside.mvp.presenter

import com.ralvidor.babyinside.mvp.view.`MainView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MainView$$State`()

}
