/*
 * Routes weight control screens. Showing the settings and the main screen, adding a weight and
 * going back are all handed to MainNavigator. The graph and the history are swapped on this
 * navigator's own local router.
 */
package com.ralvidor.babyinside.presentation.navigation.navigators

import com.ralvidor.babyinside.presentation.navigation.CalendarRouter
import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.presentation.navigation.Screens

class WeightControlNavigator(
    private val mainNavigator: MainNavigator,
    localCiceroneHolder: LocalCiceroneHolder?
) : BaseAppNavigator(localCiceroneHolder!!) {

    override fun getComponentName(): String = "WeightControlNavigator"

    fun showWeightControlSettings(fromWeightControl: Boolean) {
        mainNavigator.showWeightControlSettings(fromWeightControl)
    }

    fun showWeightControl(backTo: Boolean) {
        mainNavigator.showWeightControl(backTo)
    }

    fun backFromWeightControl() {
        mainNavigator.backFromWeightControl()
    }

    fun showAddNewWeight() {
        mainNavigator.showAddNewWeight()
    }

    /**
     * Uses replaceScreen rather than navigateTo, so switching between graph and history swaps one
     * screen instead of growing the back stack.
     */
    fun showWeightControlGraph() {
        (cicerone.router as CalendarRouter).replaceScreen(Screens.WeightControlGraph)
    }

    fun showWeightControlHistory() {
        (cicerone.router as CalendarRouter).replaceScreen(Screens.WeightControlHistory)
    }
}
