/*
 * Add-baby screen contract; the annotation gives every command one-time delivery.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface AddBabyView : BaseMvpView {
    fun updateDatePicker(minDate: Long, maxDate: Long)
}
