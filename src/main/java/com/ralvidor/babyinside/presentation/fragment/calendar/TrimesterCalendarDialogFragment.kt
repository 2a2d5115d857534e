/*
 * Shows the pregnancy trimester calendar as a bottom sheet that is stretched to full height and
 * filled from a single view state. The Moxy presenter pushes a TrimesterCalendarViewState into
 * onViewStateChanged. That method writes the day counts, the progress bar, the week and day text,
 * up to three screening ranges, the birth date and the selected week of the calendar widget. The
 * sheet is resized only in the dialog's show listener, and the close icon dismisses it.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentTrimesterCalendarBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.TrimesterCalendarPresenter
import com.ralvidor.babyinside.mvp.view.TrimesterCalendarView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpBottomSheetFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.model.TrimesterCalendarViewState
import moxy.ktx.moxyPresenter

/**
 * Диалог с календарем беременности по триместрам.
 */
class TrimesterCalendarDialogFragment :
    BaseMvpBottomSheetFragment<TrimesterCalendarPresenter, TrimesterCalendarView, FragmentTrimesterCalendarBinding>(),
    TrimesterCalendarView {

    /**
     * The presenter comes from the base class's presenterProvider, and the moxyPresenter delegate
     * ties that instance to the Moxy lifecycle instead of creating it here directly.
     */
    override val presenter: TrimesterCalendarPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * CreateMethod.INFLATE makes the delegate inflate the layout itself rather than bind to a view
     * that already exists.
     */
    override val binding: FragmentTrimesterCalendarBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext()).apply {
            // The container is looked up only when the dialog is shown, and the sheet is resized
            // at that point.
            setOnShowListener { setupFullHeight(this) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss closes the sheet even after the fragment state has been saved,
        // where a plain dismiss would throw.
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onViewStateChanged(viewState: TrimesterCalendarViewState) {
        with(binding) {
            tvDayValue.text = viewState.currentDay.toString()
            tvTilChildbirthValue.text = viewState.daysLeft.toString()

            // period
            pbPeriod.max = viewState.fullPeriod
            // Max is assigned before progress because ProgressBar clamps progress to the current
            // max; with fullPeriod 280 and currentDay 100 the bar shows 100 of 280.
            pbPeriod.progress = viewState.currentDay
            tvPeriod.text = formatPeriodString(
                weekCount = viewState.currentObstetricWeek,
                daysCount = viewState.currentObstetricDaysCount
            )

            // screening
            viewState.screeningDates.let { screeningDates ->
                screeningDates.getOrNull(0)?.let { (from, to) ->
                    tvFirstScreening.text = formatDatesPeriod(dateFrom = from, dateTo = to)
                }
                // Each slot is read with getOrNull, so a list shorter than three entries leaves
                // the remaining screening views with their earlier text. Each pair is destructured
                // into its start and end date.
                screeningDates.getOrNull(1)?.let { (from, to) ->
                    tvSecondScreening.text = formatDatesPeriod(dateFrom = from, dateTo = to)
                }
                screeningDates.getOrNull(2)?.let { (from, to) ->
                    tvThirdScreening.text = formatDatesPeriod(dateFrom = from, dateTo = to)
                }
            }

            // childbirth
            tvChildbirthDate.text = viewState.formattedChildbirthDate

            // calendar
            trimesterCalendarView.selectWeek(
                viewState.currentTrimester,
                viewState.currentMonth,
                viewState.currentWeek
            )
        }
    }

    private fun formatDatesPeriod(dateFrom: String, dateTo: String): String {
        return getString(R.string.trimester_calendar_date_period_placeholder, dateFrom, dateTo)
    }

    private fun formatPeriodString(weekCount: Int, daysCount: Int): String {
        // The count is passed twice: once to choose the plural form and once as the number
        // substituted into that form.
        val weeksString = resources.getQuantityString(R.plurals.plurals_weeks, weekCount, weekCount)
        val daysString = resources.getQuantityString(R.plurals.plurals_days, daysCount, daysCount)
        return getString(R.string.obstetric_date_placeholder, weeksString, daysString)
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // If the sheet container is not found, the safe call skips all resizing and the dialog
        // keeps its default height.
        bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            BottomSheetBehavior.from(bottomSheet).apply {
                isHideable = true
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                state = BottomSheetBehavior.STATE_EXPANDED
                // Expanded state plus skipCollapsed means the sheet opens fully, and dragging it
                // down hides it instead of stopping at a peek height.
                skipCollapsed = true
            }
        }
    }

    companion object {

        /**
         * @return Новый инстанс диалога с календарем беременности.
         */
        fun newInstance(): TrimesterCalendarDialogFragment {
            // The dialog takes no arguments, so no bundle is attached and all content arrives
            // through the presenter.
            return TrimesterCalendarDialogFragment()
        }
    }
}
