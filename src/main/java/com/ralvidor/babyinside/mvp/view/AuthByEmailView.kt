/*
 * Email sign-in screen contract: field validation states and an invalid-input error, each
 * delivered once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface AuthByEmailView : BaseMvpView {
    fun updateValidationState(emailState: ValidationState, passwordState: ValidationState)

    fun showInvalidInputsError()
}
