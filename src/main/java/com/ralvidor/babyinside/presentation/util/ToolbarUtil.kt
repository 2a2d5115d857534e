package com.ralvidor.babyinside.presentation.util

import android.app.Activity

/**
 * Reads and sets the colour of the status bar above an activity.
 */
object ToolbarUtil {

    /**
     * The current status bar colour, or -1 when there is no activity.
     */
    @JvmStatic
    fun getStatusBarColor(activity: Activity?): Int = activity?.window?.statusBarColor ?: -1

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        // With no activity or no window this does nothing.
        activity?.window?.statusBarColor = color
    }
}
