package com.ralvidor.babyinside.mvp.presenter.posts.auth

import com.ralvidor.babyinside.mvp.view.`PasswordRecoveryConfirmStepView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies PasswordRecoveryConfirmStepView's state object, which replays view commands to reattached views.
 */
class `PasswordRecoveryConfirmStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state object, so no command history is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PasswordRecoveryConfirmStepView$$State`()

}
