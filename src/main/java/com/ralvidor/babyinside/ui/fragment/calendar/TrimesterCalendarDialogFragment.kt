/*
 * Shows a bottom-sheet calendar that marks a pregnancy's current month and week and shows a
 * childbirth date. newInstance stores the week, month and date in the arguments bundle, and
 * onViewCreated reads them back after the layout is inflated. It builds tag strings from the
 * numbers to find the matching row and cells, then colors them. The month's color depends on its
 * trimester (months 1–3, 4–6 or 7–9).
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvidor.babyinside.R
import java.util.Locale

class TrimesterCalendarDialogFragment : BottomSheetDialogFragment() {
    private val selectedFirstMonthsColor: Int = Color.parseColor("#CDF3CF")
    private val selectedSecondMonthsColor: Int = Color.parseColor("#CBDBF4")
    private val selectedThirdMonthsColor: Int = Color.parseColor("#F5F6C4")

    private val selectedWeekBackgroundColor: Int = Color.parseColor("#F8C8C8")
    /**
     * Lazy because requireContext only works once the fragment is attached, which has happened by
     * the time onViewCreated reads this.
     */
    private val selectedWeekColor: Int by lazy {
        requireContext().resources.getColor(android.R.color.white)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trimester_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_data_of_childbirth).setText(
            requireArguments().getString(DATE_BIRTH_EXTRA)
        )
        view.findViewById<View>(R.id.iv_close).setOnClickListener({ dismiss() })
        // A missing argument defaults to 0, so only views whose tags are built from 0 would be
        // looked up.
        val week = requireArguments().getInt(CURRENT_WEEK_EXTRA, 0)
        val month = requireArguments().getInt(CURRENT_MONTH_EXTRA, 0)
        // For example, month 5 gives the tag "tr_months_5" and, below, "tv_month_5".
        val monthsTag =
            String.format(Locale.getDefault(), PLACEHOLDER_MONTHS_TAG, month)

        val monthRow = view.findViewWithTag<View>(monthsTag)
        val monthTagText =
            String.format(Locale.getDefault(), PLACEHOLDER_MONTH_TAG, month)
        val monthView = view.findViewWithTag<View>(monthTagText)
        // findViewWithTag returns null when no view matches, so the month is colored only when
        // both the row and the cell exist with the expected types.
        if (monthRow is TableRow &&
            monthView is TextView
        ) {
            // -1 marks a month outside 1..9, and then nothing is painted.
            val monthColor = when (month) {
                in 1..3 -> selectedFirstMonthsColor
                in 4..6 -> selectedSecondMonthsColor
                in 7..9 -> selectedThirdMonthsColor
                else -> -1
            }

            if (monthColor != -1) {
                monthRow.setBackgroundColor(monthColor)
                monthView.setBackgroundColor(monthColor)
            }
        }

        // For example, week 12 gives "tv_week_12", and only that cell gets the highlight.
        val weekTag =
            String.format(Locale.getDefault(), PLACEHOLDER_WEEK_TAG, week)
        val weekView = view.findViewWithTag<View>(weekTag)
        if (weekView is TextView) {
            weekView.setBackgroundColor(selectedWeekBackgroundColor)
            weekView.setTextColor(selectedWeekColor)
        }
    }

    companion object {
        private const val PLACEHOLDER_WEEK_TAG: String = "tv_week_%d"
        private const val PLACEHOLDER_MONTHS_TAG: String = "tr_months_%d"
        private const val PLACEHOLDER_MONTH_TAG: String = "tv_month_%d"

        private const val CURRENT_WEEK_EXTRA: String = "current_week"
        private const val CURRENT_MONTH_EXTRA: String = "current_month"
        private const val DATE_BIRTH_EXTRA: String = "date_birth"

        /**
         * onViewCreated reads these keys with requireArguments, which throws if the arguments
         * bundle was never set.
         */
        fun newInstance(currentWeek: Int, currentMonth: Int, dateBirth: String): TrimesterCalendarDialogFragment {
            return TrimesterCalendarDialogFragment().apply {
                arguments = bundleOf(
                    CURRENT_WEEK_EXTRA to currentWeek,
                    CURRENT_MONTH_EXTRA to currentMonth,
                    DATE_BIRTH_EXTRA to dateBirth
                )
            }
        }
    }
}
