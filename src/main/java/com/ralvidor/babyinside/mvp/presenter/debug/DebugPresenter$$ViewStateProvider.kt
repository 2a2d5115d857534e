/*
 * Supplies DebugPresenter's view state: each call returns a new DebugView$$State, which replays
 * view commands to reattached views.
 */
package com.ralvidor.babyinside.mvp.presenter.debug

import com.ralvidor.babyinside.mvp.view.`DebugView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DebugPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DebugView$$State`()
}
