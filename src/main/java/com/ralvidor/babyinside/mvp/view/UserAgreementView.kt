/*
 * Agreement screen view in which OneExecution applies to its own two methods, so each is delivered
 * once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.Agreement
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface UserAgreementView : BaseMvpView {

    fun updateAgreement(agreement: Agreement)

    fun backToPrevious(success: Boolean)
}
