/*
 * Contract for a password-change screen: it gets the three validation states (current, new,
 * confirmation), an invalid-input error and a success dialog, on top of BaseMvpView, and each call
 * runs once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ChangeProfilePasswordView : BaseMvpView {

    fun updatePasswordValidationState(currentPasswordState: ValidationState,
                                      passwordState: ValidationState,
                                      confirmPasswordState: ValidationState)

    fun showInvalidInputsError()

    fun showChangeSuccessDialog()
}
