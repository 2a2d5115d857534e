package com.ralvidor.babyinside.platform

import android.content.Context

/**
 * The width follows the current orientation, so it changes on rotation.
 */
object DisplayMetricsUtils {

    /**
     * Width of the screen in pixels.
     */
    @JvmStatic
    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
