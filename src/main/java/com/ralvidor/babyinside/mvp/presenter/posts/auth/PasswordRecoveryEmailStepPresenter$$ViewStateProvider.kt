package com.ralvidor.babyinside.mvp.presenter.posts.auth

import com.ralvidor.babyinside.mvp.view.`PasswordRecoveryEmailStepView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies PasswordRecoveryEmailStepView's state object, which replays view commands to reattached views.
 */
class `PasswordRecoveryEmailStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new state object on every call; none is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PasswordRecoveryEmailStepView$$State`()

}
