/*
 * Moxy view-state proxy for MyMomentsView. It forwards setMoments to attached views and, under
 * AddToEndSingleStrategy, keeps only the latest list for replay to views that attach later.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.MyMomentItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MyMomentsView$$State` : MvpViewState<MyMomentsView>(), MyMomentsView {

    /**
     * The list reference is stored in the command and is not copied, so a replay passes the same
     * list object.
     */
    inner class SetMomentsCommand(val list: List<MyMomentItem>) :
        ViewCommand<MyMomentsView>("setMoments", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyMomentsView) {
            mvpView.setMoments(list)
        }
    }

    override fun setMoments(list: List<MyMomentItem>) {
        val command = SetMomentsCommand(list)
        // This call drops any previously queued SetMomentsCommand, so a new view receives only the
        // most recent list; an empty list replaces an earlier one as well.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setMoments(list)
        }
        viewCommands.afterApply(command)
    }
}
