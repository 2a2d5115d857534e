/*
 * Queues and forwards daily article calls. Each override records a command, returns early with no
 * view attached, and otherwise calls each view and then afterApply. Both commands use
 * AddToEndSingleStrategy, so the latest tabs and the latest content are each kept and replayed to
 * a newly attached view. This contract extends MvpView, so there are no progress or toast
 * commands.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `EveryDayArticleView$$State` : EveryDayArticleView, MvpViewState<EveryDayArticleView>() {

    override fun setTabs(tabsTitle: List<String>, selectedTab: Int) {
        val command = SetTabsCommand(tabsTitle, selectedTab)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setTabs(tabsTitle, selectedTab)
        }

        viewCommands.afterApply(command)
    }

    override fun showArticleContent(content: List<PageContentUi>) {
        val command = ShowArticleContentCommand(content)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showArticleContent(content)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The titles and the selected index travel in one command, so a replay restores them together,
     * for example titles A, B, C with index 1.
     */
    inner class SetTabsCommand(val tabsTitle: List<String>, val selectedTab: Int) : ViewCommand<EveryDayArticleView>("setTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EveryDayArticleView) = mvpView.setTabs(tabsTitle, selectedTab)
    }

    inner class ShowArticleContentCommand(val content: List<PageContentUi>) : ViewCommand<EveryDayArticleView>("showArticleContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EveryDayArticleView) = mvpView.showArticleContent(content)
    }
}
