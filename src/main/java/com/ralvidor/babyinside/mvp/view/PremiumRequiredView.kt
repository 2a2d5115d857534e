/*
 * Adds item-list, dismiss and restore-message calls to BaseMvpView, all marked to run once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.PremiumItem
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PremiumRequiredView : BaseMvpView {
    fun updatePremiumItems(list: List<PremiumItem>)
    fun dismissDialog()
    fun showRestoreResultDialog(message: String)
}
