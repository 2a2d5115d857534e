/*
 * Two count-update callbacks for a calendar screen, each delivered once through the one-execution
 * strategy.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface CalendarView : MvpView {

    fun updateUnreadNotificationsCount(count: Int)

    fun updateUnViewedArticlesCount(count: Int)
}
