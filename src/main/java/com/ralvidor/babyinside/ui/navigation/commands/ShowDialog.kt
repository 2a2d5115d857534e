/*
 * Command carrying the screen whose DialogFragment should be shown.
 */
package com.ralvidor.babyinside.ui.navigation.commands

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

data class ShowDialog(val screen: Screen) : Command
