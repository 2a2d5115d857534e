/*
 * Highlights the current month and week on a calendar card whose content is inflated
 * asynchronously. bind defers the work through invokeWhenInflated, and bindAfterInflate then
 * writes the childbirth date and finds cells by tags built from the month and week numbers. Months
 * 1 to 9 color both the table row and the month label, using one color per group of three months.
 * The current week cell gets its own background and text color.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info

import android.graphics.Color
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.view.AsyncCardView
import java.util.Locale

class CalendarViewHolder(
    private val asyncCardView: AsyncCardView,
) : RecyclerView.ViewHolder(asyncCardView) {

    /**
     * These three colors map to months 1–3, 4–6 and 7–9 in bindAfterInflate.
     */
    private val selectedFirstMonthsColor = Color.parseColor("#CDF3CF")
    private val selectedSecondMonthsColor = Color.parseColor("#CBDBF4")
    private val selectedThirdMonthsColor = Color.parseColor("#F5F6C4")
    /**
     * Platform white, used as the text color of the current week cell.
     */
    private val selectedWeekColor = itemView.context.resources.getColor(android.R.color.white)
    private val selectedWeekBackgroundColor = Color.parseColor("#F8C8C8")

    fun bind(currentMonth: Int, currentWeek: Int, dateChildBirth: String) {
        // The lambda runs once the card has inflated, with the inflated view as its receiver,
        // which is then passed on as the view to search.
        asyncCardView.invokeWhenInflated {
            bindAfterInflate(this, currentMonth, currentWeek, dateChildBirth)
        }
    }

    private fun bindAfterInflate(
        view: View,
        currentMonth: Int,
        currentWeek: Int,
        dateChildBirth: String
    ) {
        view.findViewById<TextView>(R.id.tv_data_of_childbirth).text = dateChildBirth

        // Tags come from the month number; for example, month 5 looks up "tr_months_5" and
        // "tv_month_5".
        val currentTableRow = view.findViewWithTag<View>(
            String.format(Locale.getDefault(), PLACEHOLDER_MONTHS_TAG, currentMonth)
        )
        val currentTextView = view.findViewWithTag<View>(
            String.format(Locale.getDefault(), PLACEHOLDER_MONTH_TAG, currentMonth)
        )
        // If either view is missing or has an unexpected type, the month highlight is skipped
        // without error.
        if (currentTableRow is TableRow && currentTextView is TextView) {
            // -1 marks a month outside 1..9 and leaves both views uncolored; for example, month 7
            // selects the third color and month 10 selects -1.
            val color = when {
                currentMonth in 1..3 -> {
                    selectedFirstMonthsColor
                }

                currentMonth in 4..6 -> {
                    selectedSecondMonthsColor
                }

                currentMonth in 7..9 -> {
                    selectedThirdMonthsColor
                }

                else -> {
                    -1
                }
            }

            if (color != -1) {
                currentTableRow.setBackgroundColor(color)
                currentTextView.setBackgroundColor(color)
            }
        }

        // For example, week 23 looks up "tv_week_23"; if no view carries that tag, nothing is
        // highlighted.
        val currentWeekTextView = view.findViewWithTag<View>(
            String.format(Locale.getDefault(), PLACEHOLDER_WEEK_TAG, currentWeek)
        )

        if (currentWeekTextView is TextView) {
            currentWeekTextView.setBackgroundColor(selectedWeekBackgroundColor)
            currentWeekTextView.setTextColor(selectedWeekColor)
        }
    }

    companion object {
        private const val PLACEHOLDER_MONTHS_TAG = "tr_months_%d"
        private const val PLACEHOLDER_MONTH_TAG = "tv_month_%d"
        private const val PLACEHOLDER_WEEK_TAG = "tv_week_%d"
    }
}
