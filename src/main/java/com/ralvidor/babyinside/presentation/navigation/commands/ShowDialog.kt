/*
 * Command asking the navigator to open the screen's fragment as a dialog.
 */
package com.ralvidor.babyinside.presentation.navigation.commands

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

data class ShowDialog(
    val screen: Screen
) : Command
