/*
 * Command carrying toast text; isDebug defaults to false, so a toast is shown unless flagged.
 */
package com.ralvidor.babyinside.presentation.navigation.commands

import ru.terrakok.cicerone.commands.Command

data class ShowToast(
    val message: String,
    val isDebug: Boolean = false
) : Command
