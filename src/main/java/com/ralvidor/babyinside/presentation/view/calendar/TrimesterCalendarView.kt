/*
 * Builds the calendar as nested LinearLayouts from a TrimesterCalendar model. Each trimester gets
 * a full-width title cell, then a row with one column per month; each column holds the month cell
 * above a row of equally wide week cells. Each render removes all children and builds them again.
 * selectWeek therefore swaps in a fresh model carrying the new selection and redraws the whole
 * view. Each cell's colours and selected state come from the model's isSelected flags.
 */
package com.ralvidor.babyinside.presentation.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralvidor.babyinside.R

/**
 * Draws the pregnancy by trimesters: for each trimester its title, its three months and the week
 * numbers of each month, with the selected trimester, month and week marked.
 */
class TrimesterCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Replaced whole by selectWeek, so an earlier selection never carries over.
     */
    private var calendar = TrimesterCalendar()

    init {
        orientation = VERTICAL
        // Renders once at construction, so the view shows the calendar before any selection.
        render()
    }

    fun selectWeek(trimester: Int, month: Int, week: Int) {
        calendar = TrimesterCalendar().select(trimester, month, week)
        render()
    }

    private fun render() {
        // Clearing first makes each call rebuild the view instead of adding to it.
        removeAllViews()
        val padding = resources.getDimensionPixelSize(R.dimen.common_small_pre_space)
        calendar.trimesters.forEach { trimester ->
            addView(cell(context.getString(R.string.trimester_calendar_trimester, trimester.order), trimester.isSelected).apply {
                gravity = Gravity.START
                setPadding(padding, padding, padding, padding)
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            // Months and week groups are paired by index. A month without a group at its index
            // gets an empty weeks row.
            trimester.months.forEachIndexed { index, month ->
                val column = LinearLayout(context).apply { orientation = VERTICAL }
                column.addView(cell(context.getString(R.string.trimester_calendar_month, month.order), month.isSelected),
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                val weeksRow = LinearLayout(context).apply { orientation = HORIZONTAL }
                // Zero width with weight 1 splits the month's column evenly among its weeks.
                trimester.weeks.getOrNull(index)?.weeks?.forEach { week ->
                    weeksRow.addView(cell(week.order.toString(), week.isSelected),
                        LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                }
                column.addView(weeksRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                // Month columns share the row equally. The end margin spaces them and also follows
                // the last one.
                row.addView(column, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                    marginEnd = padding
                })
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // The bottom margin separates one trimester from the next.
                bottomMargin = padding
            })
        }
    }

    private fun cell(text: String, isSelected: Boolean) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        // Half the common small space, used above and below the text.
        val padding = resources.getDimensionPixelSize(R.dimen.common_small_pre_space) / 2
        // Week cells are narrow (five to a month): no side padding and one line, so that two
        // digits fit.
        setPadding(0, padding, 0, padding)
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.white else R.color.black))
        setBackgroundColor(ContextCompat.getColor(context,
            if (isSelected) R.color.trimester_calendar_selected else R.color.trimester_calendar_cell))
        // Sets the view's selected state, which state-based drawables and accessibility read.
        this.isSelected = isSelected
    }
}
