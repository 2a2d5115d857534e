package com.ralvidor.babyinside.calendar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.SliderViewHolder
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarTodayFragment

/** Starts the app on the today screen of a user who is [days] days into her pregnancy. */
fun openToday(days: Int = 100): Pair<MainActivity, CalendarTodayFragment> {
    // The test runs with no pregnancy dates set until this call stores them.
    AppDriver.confirmPregnancy(days)
    val main = AppDriver.launch().get()
    return main to AppDriver.shown<CalendarTodayFragment>(main)!!
}

/** The feed of the today screen. */
fun CalendarTodayFragment.feeds(): RecyclerView = requireView().findViewById(R.id.rvCalendarFeeds)

/** The info cards of the slider at the top of the today feed, laid out side by side. */
fun CalendarTodayFragment.cards(): RecyclerView =
    feeds().row<SliderViewHolder>().itemView.findViewById<ViewPager2>(R.id.vpInfoCards).getChildAt(0) as RecyclerView

/** Scrolls the list to its first row whose holder is a [T] and returns that holder. */
inline fun <reified T : RecyclerView.ViewHolder> RecyclerView.row(): T = AppDriver.waitFor {
    (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        scrollToPosition(position)
        // Each position is scrolled to and given 100 ms, since only rows near the screen are
        // bound. The whole scan repeats until a match or the wait ends.
        AppDriver.idle(100)
        findViewHolderForAdapterPosition(position) as? T
    }
} ?: error("no ${T::class.java.simpleName} row in the list")

/** The rows of a list as the user sees them: the texts of each row joined. */
fun RecyclerView.rowTexts(): List<String> = (0 until childCount).map { getChildAt(it).texts().joinToString(" ") }

/** Every text shown in the view and its children. */
fun View.texts(): List<String> = when {
    // Hidden or gone views give no text, and neither do their children.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The texts of the views shown as selected in the view and its children. */
fun View.selectedTexts(): List<String> = when {
    // Visibility is not checked here, so a selected but hidden view still counts.
    this is TextView -> if (isSelected) listOf(text.toString()) else emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).selectedTexts() }
    else -> emptyList()
}
