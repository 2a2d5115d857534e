/*
 * Declares the one-shot calls for the email step: showing the email's validation state and an
 * email-not-found dialog.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PasswordRecoveryEmailStepView : BaseMvpView {

    fun updateValidationState(emailState: ValidationState)
    fun showEmailNotFoundDialog()

}
