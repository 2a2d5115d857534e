/*
 * Shows the expected birth date on a pregnancy calendar card and highlights the current month and
 * week. bind hands the work to AsyncCardView.invokeWhenInflated, whose callback passes a view to
 * bindAfterInflate. There each target view is found by a tag built from a format pattern and the
 * given number. Colours are only set and never reset, so nothing here clears a highlight from an
 * earlier bind.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.cards_info

import android.graphics.Color
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.ui.view.AsyncCardView
import java.util.Locale

class CalendarViewHolder(asyncCardView: AsyncCardView) : RecyclerView.ViewHolder(asyncCardView) {

    /**
     * These are the row and cell colours for months 1–3, 4–6 and 7–9.
     */
    private val selectedFirstMonthsColor: Int = Color.parseColor("#CDF3CF")
    private val selectedSecondMonthsColor: Int = Color.parseColor("#CBDBF4")
    private val selectedThirdMonthsColor: Int = Color.parseColor("#F5F6C4")
    private val selectedWeekColor: Int = itemView.context.resources.getColor(android.R.color.white)
    private val selectedWeekBackgroundColor: Int = Color.parseColor("#F8C8C8")

    fun bind(currentMonth: Int, currentWeek: Int, dateChildBirth: String) {
        (itemView as AsyncCardView).invokeWhenInflated {
            // Every lookup in bindAfterInflate runs on the view passed to this callback.
            bindAfterInflate(it, currentMonth, currentWeek, dateChildBirth)
        }
    }

    private fun bindAfterInflate(view: View, currentMonth: Int, currentWeek: Int, dateChildBirth: String) {
        // DATA OF CHILDBIRTH
        val tvDataOfChildbirth: TextView = view.findViewById(R.id.tv_data_of_childbirth)
        tvDataOfChildbirth.text = dateChildBirth

        // MONTHS
        val trMonthTagText: String = String.format(Locale.getDefault(), PLACEHOLDER_MONTHS_TAG, currentMonth)
        // For currentMonth 5 this looks up tag "tr_months_5", and the cell lookup below uses
        // "tv_month_5". A missing tag gives null, and the type checks then skip the colouring.
        val trMonth: View? = view.findViewWithTag<View>(trMonthTagText)

        val tvMonthTagText: String = String.format(Locale.getDefault(), PLACEHOLDER_MONTH_TAG, currentMonth)
        val tvMonth: View? = view.findViewWithTag<View>(tvMonthTagText)

        if (trMonth is TableRow && tvMonth is TextView) {
            // -1 marks a month outside 1–9. For example, month 10 reaches the else branch and both
            // views keep their colours.
            val color = when (currentMonth) {
                in 1..3 -> selectedFirstMonthsColor
                in 4..6 -> selectedSecondMonthsColor
                in 7..9 -> selectedThirdMonthsColor
                else -> -1
            }

            if (color != -1) {
                trMonth.setBackgroundColor(color)
                tvMonth.setBackgroundColor(color)
            }
        }

        // For currentWeek 12 this finds tag "tv_week_12". That cell gets
        // selectedWeekBackgroundColor with white text, and if no view has the tag nothing changes.
        val tvWeekTagText: String = String.format(Locale.getDefault(), PLACEHOLDER_WEEK_TAG, currentWeek)
        val tvWeek: View? = view.findViewWithTag<View>(tvWeekTagText)
        if (tvWeek is TextView) {
            tvWeek.setBackgroundColor(selectedWeekBackgroundColor)
            tvWeek.setTextColor(selectedWeekColor)
        }
    }

    companion object {
        private const val PLACEHOLDER_MONTHS_TAG: String = "tr_months_%d"
        private const val PLACEHOLDER_WEEK_TAG: String = "tv_week_%d"
        private const val PLACEHOLDER_MONTH_TAG: String = "tv_month_%d"
    }
}
