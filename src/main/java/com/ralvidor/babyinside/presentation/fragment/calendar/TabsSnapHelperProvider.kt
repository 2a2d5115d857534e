/*
 * Supplies a new GravitySnapHelper on each call, snapping items to the list's center.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.view.Gravity

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

internal object TabsSnapHelperProvider : () -> GravitySnapHelper {
    override fun invoke() = GravitySnapHelper(Gravity.CENTER)
}
