/*
 * Builds a new SplashView state whenever Moxy asks, so no state object is shared between calls.
 */
package com.ralvidor.babyinside.mvp.presenter

import com.ralvidor.babyinside.mvp.view.`SplashView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SplashView$$State`()
}
