/*
 * Declares tab and skill list updates for a skills screen; under OneExecution every method is
 * delivered once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.baby.BabySkill
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface BabySkillsView : MvpView {
    fun setTabs(tabs: List<String>, selectedTab: Int)
    fun setSkills(list: List<BabySkill>)
}
