/*
 * Moxy view state for BabySkillsView that queues each call as a OneExecutionStateStrategy command,
 * forwards it to all attached views and then removes it. Tabs and skills sent before a view
 * attaches reach that view exactly once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.baby.BabySkill
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BabySkillsView$$State` : MvpViewState<BabySkillsView>(), BabySkillsView {
    /**
     * selectedTab is passed through as given, with no check against tabs.size here.
     */
    override fun setTabs(tabs: List<String>, selectedTab: Int) {
        val setTabsCommand = SetTabsCommand(tabs, selectedTab)
        viewCommands.beforeApply(setTabsCommand)

        if (hasNotView()) return
        for (view in views) {
            view.setTabs(tabs, selectedTab)
        }

        viewCommands.afterApply(setTabsCommand)
    }

    override fun setSkills(list: List<BabySkill>) {
        val setSkillsCommand = SetSkillsCommand(list)
        viewCommands.beforeApply(setSkillsCommand)

        if (hasNotView()) return
        for (view in views) {
            view.setSkills(list)
        }

        viewCommands.afterApply(setSkillsCommand)
    }

    inner class SetTabsCommand(val tabs: List<String>, val selectedTab: Int) :
        ViewCommand<BabySkillsView>("setTabs", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BabySkillsView) {
            mvpView.setTabs(tabs, selectedTab)
        }
    }

    /**
     * Stores the list reference that setSkills received, without copying it.
     */
    inner class SetSkillsCommand(val skills: List<BabySkill>) :
        ViewCommand<BabySkillsView>("setSkills", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BabySkillsView) {
            mvpView.setSkills(skills)
        }
    }
}
