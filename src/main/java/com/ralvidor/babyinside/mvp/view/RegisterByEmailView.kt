/*
 * Declares the email sign-up screen; the interface-level @OneExecution makes every method here
 * one-shot rather than replayed.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface RegisterByEmailView : BaseMvpView {

    fun signUpComplete()

    fun updateValidationState(emailState: ValidationState, passwordsState: Pair<ValidationState, ValidationState>)

    fun showEmailAlreadyExist()
}
