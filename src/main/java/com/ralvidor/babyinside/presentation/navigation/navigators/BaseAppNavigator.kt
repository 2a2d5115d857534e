/*
 * Gives each feature navigator a Cicerone, taken from the shared LocalCiceroneHolder by the name a
 * subclass returns, and wraps the router calls they all need. A screen attaches its Navigator with
 * setNavigator and detaches it with removeNavigator. Commands issued while no Navigator is set
 * wait in Cicerone's buffer until one is attached.
 */
package com.ralvidor.babyinside.presentation.navigation.navigators

import com.ralvidor.babyinside.presentation.navigation.CalendarRouter
import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator

abstract class BaseAppNavigator protected constructor(private val localCiceroneHolder: LocalCiceroneHolder) {

    /**
     * Not cached: every access asks the holder again with getComponentName(), so subclasses that
     * return the same name share one router and one navigator holder.
     */
    protected val cicerone: Cicerone<CalendarRouter>
        get() = localCiceroneHolder.getCicerone(getComponentName())

    protected abstract fun getComponentName(): String

    open fun setNavigator(navigator: Navigator) {
        cicerone.navigatorHolder.setNavigator(navigator)
    }

    open fun removeNavigator() {
        cicerone.navigatorHolder.removeNavigator()
    }

    /**
     * Finishes the current chain
     */
    fun finishChain() {
        cicerone.router.finishChain()
    }

    /**
     * Shows toast
     */
    fun showToast(message: String) {
        cicerone.router.showToast(message, false)
    }

    /**
     * Shows toast only in debug build
     */
    fun showDebugToast(message: String) {
        cicerone.router.showToast(message, true)
    }

    /**
     * Back to previous screen from stack of screens in local Cicerone
     */
    fun exit() {
        cicerone.router.exit()
    }

}
