/*
 * Declares the calls a presenter makes on the code-confirmation step: the code-confirmed flag and
 * its enabling, the resend time text, password validation states and a success dialog, each
 * one-shot.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PasswordRecoveryConfirmStepView : BaseMvpView {

    fun updateCodeConfirmedState(isConfirmed: Boolean)
    fun updateCodeConfirmedEnableStatus(isEnable: Boolean)
    fun updateCodeResendTime(time: String)
    fun updatePasswordValidationState(passwordState: ValidationState, confirmPasswordState: ValidationState)
    fun showChangeSuccessDialog()

}
