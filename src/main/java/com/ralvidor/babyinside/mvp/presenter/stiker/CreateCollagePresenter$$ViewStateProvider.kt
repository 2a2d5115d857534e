/*
 * Returns a new CreateCollageView$$State each time Moxy asks for the view state of
 * CreateCollagePresenter.
 */
package com.ralvidor.babyinside.mvp.presenter.stiker

import com.ralvidor.babyinside.mvp.view.`CreateCollageView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateCollagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateCollageView$$State`()
}
