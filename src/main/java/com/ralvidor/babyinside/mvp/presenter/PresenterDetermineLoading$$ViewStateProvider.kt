package com.ralvidor.babyinside.mvp.presenter

import com.ralvidor.babyinside.mvp.view.`DetermineLoadingView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy find the view state of PresenterDetermineLoading by name.
 */
class `PresenterDetermineLoading$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new DetermineLoadingView state rather than a shared one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `DetermineLoadingView$$State`()
}
