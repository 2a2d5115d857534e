/*
 * Baby checklist screen contract: a list of periods with the selected one, and checklist items
 * with a forceUpdate flag, each call delivered once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.baby.BabuChecklistPeriod
import com.ralvidor.babyinside.data.model.baby.BabyChecklist

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface BabyChecklistView : MvpView {
    fun setPeriods(periods: List<BabuChecklistPeriod>, selectedPeriod: BabuChecklistPeriod)
    fun setChecklist(list: List<BabyChecklist>, forceUpdate: Boolean)
}
