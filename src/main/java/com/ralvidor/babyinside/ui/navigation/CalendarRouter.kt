/*
 * Extends the Cicerone Router with methods that wrap a screen in the custom Show, Hide, Select or
 * ShowDialog command and pass it to executeCommands for the navigator.
 */
package com.ralvidor.babyinside.ui.navigation

import com.ralvidor.babyinside.ui.navigation.commands.Hide
import com.ralvidor.babyinside.ui.navigation.commands.Select
import com.ralvidor.babyinside.ui.navigation.commands.Show
import com.ralvidor.babyinside.ui.navigation.commands.ShowDialog

import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen

class CalendarRouter : Router() {

    fun show(screen: Screen) {
        executeCommands(Show(screen))
    }

    fun hide(vararg screens: Screen?) {
        // Each screen becomes its own Hide command within one batch; passing no screens gives an
        // empty batch.
        executeCommands(*Array(screens.size) { index -> Hide(screens[index]) })
    }

    fun select(screen: Screen?) {
        executeCommands(Select(screen!!))
    }

    fun showDialog(screen: Screen) {
        executeCommands(ShowDialog(screen))
    }
}
