/*
 * Gives Moxy the view state of DebugLogsPresenter: every getViewState call returns a new
 * DebugLogsView$$State.
 */
package com.ralvidor.babyinside.mvp.presenter.debug

import com.ralvidor.babyinside.mvp.view.`DebugLogsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DebugLogsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DebugLogsView$$State`()
}
