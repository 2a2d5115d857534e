/*
 * Declares the main screen's view contract; @OneExecution makes each of its commands run once and
 * never replay.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface MainView : MvpView {
    fun startDefaultFlow()
    fun navigateToServices()
    fun navigateToPosts()
    fun intertitialLoaded()
}
