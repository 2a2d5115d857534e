package com.ralvidor.babyinside.presentation.util

import android.content.Context
import android.util.TypedValue

/**
 * dpToPx example: 20 dp at density 2.0 gives 40f px. Callers cast to int themselves.
 */
object ViewUtils {

    /**
     * Density-independent pixels to pixels on this device's screen.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
