/*
 * Supplies a factory that builds a new snap helper, snapping to the centre, each time it is
 * invoked.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.view.Gravity
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

internal object WeekInfoFragmentTabsSnapHelperClosure2 : Function0<GravitySnapHelper> {
    override fun invoke(): GravitySnapHelper {
        return GravitySnapHelper(Gravity.CENTER)
    }
}
