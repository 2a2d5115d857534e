/*
 * Drives the debug screens through their own Cicerone, registered under the name "Debug".
 * newRootOptions resets the stack to the options screen, and navigateToLogs pushes the logs screen
 * on top of it, so going back from the logs returns to the options.
 */
package com.ralvidor.babyinside.presentation.navigation.navigators

import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.presentation.navigation.Screens
import ru.terrakok.cicerone.Navigator

class DebugNavigator(localCiceroneHolder: LocalCiceroneHolder) : BaseAppNavigator(localCiceroneHolder) {

    override fun setNavigator(navigator: Navigator) {
        cicerone.navigatorHolder.setNavigator(navigator)
    }

    override fun removeNavigator() {
        cicerone.navigatorHolder.removeNavigator()
    }

    fun newRootOptions() {
        cicerone.router.newRootScreen(Screens.DebugOptions)
    }

    fun navigateToLogs() {
        cicerone.router.navigateTo(Screens.DebugLogs)
    }

    override fun getComponentName(): String {
        return "Debug"
    }
}
