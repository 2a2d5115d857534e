/*
 * Declares feed list and toolbar updates for a today screen; under AddToEnd every call is kept for
 * replay to a reattached view.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.baby.BabyFeed
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface BabyTodayView : MvpView {
    fun updateList(list: List<BabyFeed>)
    fun updateToolbar(title: String, fullName: String)
}
