/*
 * Declares the calls a feedback screen receives to show an email and its validation state.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PostFeedbackView : BaseMvpView {
    fun updateEmail(email: String)

    fun updateEmailValidationState(emailState: ValidationState)
}
