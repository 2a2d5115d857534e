/*
 * Gives Moxy the view state of PresenterPremiumRequired: every getViewState call returns a new
 * PremiumRequiredView$$State instance.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.mvp.view.`PremiumRequiredView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PresenterPremiumRequired$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PremiumRequiredView$$State`()
}
