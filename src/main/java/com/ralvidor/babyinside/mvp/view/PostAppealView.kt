/*
 * Declares one-shot calls for filling in an email and showing its nullable validation state.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState
import moxy.viewstate.strategy.alias.OneExecution

interface PostAppealView : BaseMvpView {

    @OneExecution
    fun updateEmail(email: String)

    @OneExecution
    fun updateEmailValidationState(emailState: ValidationState?)
}
