/*
 * Forwards a tapped calendar tab to the fragment, which switches to that tab's week; the TextView
 * argument is ignored.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.widget.TextView

import com.ralvidor.babyinside.data.model.CalendarTabItem

internal class CalendarTabClickListener(
    private val fragment: CalendarTodayFragment
) : (CalendarTabItem, TextView) -> Unit {

    override fun invoke(tab: CalendarTabItem, view: TextView) {
        fragment.changeTab(tab.week)
    }
}
