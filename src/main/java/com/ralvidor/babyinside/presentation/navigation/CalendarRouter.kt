/*
 * Router whose calls each wrap their arguments in one of the custom commands and pass them to
 * executeCommands for the navigator to handle; hide sends one Hide per screen as a single batch.
 */
package com.ralvidor.babyinside.presentation.navigation

import com.ralvidor.babyinside.presentation.navigation.commands.Hide
import com.ralvidor.babyinside.presentation.navigation.commands.Select
import com.ralvidor.babyinside.presentation.navigation.commands.Show
import com.ralvidor.babyinside.presentation.navigation.commands.ShowDialog
import com.ralvidor.babyinside.presentation.navigation.commands.ShowToast
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen

class CalendarRouter : Router() {
    fun show(screen: Screen) {
        executeCommands(Show(screen))
    }

    fun hide(vararg screens: Screen) {
        executeCommands(
            *Array<Hide>(screens.size) { Hide(screens[it]) }
        )
    }

    /**
     * A null screen throws NullPointerException here, before any command is sent.
     */
    fun select(screen: Screen?) {
        executeCommands(
            Select(screen!!)
        )
    }

    fun showDialog(screen: Screen) {
        executeCommands(ShowDialog(screen))
    }

    fun showToast(message: String, isDebug: Boolean) {
        executeCommands(ShowToast(message, isDebug))
    }
}
