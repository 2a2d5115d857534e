/*
 * Routes weight control screens in two ways. The settings, main, back and add-weight actions are
 * handed to MainNavigator. The graph and history views are swapped on this navigator's own router
 * with replaceScreen, so switching between them never adds screens to the back stack.
 */
package com.ralvidor.babyinside.ui.navigation.navigators

import com.ralvidor.babyinside.ui.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.ui.navigation.Screens

class WeightControlNavigator(
    private val mainNavigator: MainNavigator,
    localCiceroneHolder: LocalCiceroneHolder
) : BaseAppNavigator(localCiceroneHolder) {

    override val componentName: String = "WeightControlNavigator"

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

    fun showWeightControlGraph() {
        cicerone.router.replaceScreen(Screens.WeightControlGraph)
    }

    fun showWeightControlHistory() {
        cicerone.router.replaceScreen(Screens.WeightControlHistory)
    }
}
