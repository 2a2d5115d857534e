/*
 * Dialog that lets the user pick a pregnancy week and a day within it on two NumberPickers and
 * hands every change to SelectWeekPresenter. The presenter supplies the labels through updateDays
 * and updateWeeks and sets the current position through setWeekAndDay. Confirming asks the
 * presenter to calculate, then closes the dialog.
 */
package com.ralvidor.babyinside.ui.fragment.welcome.select

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.databinding.DialogFragmentSelectWeekBinding
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter
import com.ralvidor.babyinside.mvp.view.SelectWeekView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpDialogFragment
import moxy.ktx.moxyPresenter

class SelectDialogFragmentWeek : BaseMvpDialogFragment<SelectWeekPresenter, SelectWeekView, DialogFragmentSelectWeekBinding>(), SelectWeekView {

    private companion object {
        /**
         * The picker values are indices into the label lists: days 0 to 6, weeks 0 to 39.
         */
        const val MIN_DAY = 0
        const val MAX_DAY = 6
        const val MIN_WEEK = 0
        const val MAX_WEEK = 39
    }

    override val presenter: SelectWeekPresenter by moxyPresenter { presenterProvider.get() }
    /**
     * INFLATE is used because no layout id is given to the dialog base class.
     */
    override val binding: DialogFragmentSelectWeekBinding by viewBinding(CreateMethod.INFLATE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            btnOk.setOnClickListener {
                // The calculation runs before dismissal. Cancel closes the dialog without
                // calculating.
                presenter.calculateDialogClick()
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }

            wvDay.minValue = MIN_DAY
            wvDay.maxValue = MAX_DAY
            // Only the new index is sent; the presenter keeps the selected day.
            wvDay.setOnValueChangedListener { picker, oldVal, newVal -> presenter.updateDay(newVal) }
            wvWeek.minValue = MIN_WEEK
            wvWeek.maxValue = MAX_WEEK
            wvWeek.setOnValueChangedListener { picker, oldVal, newVal -> presenter.updateWeek(newVal) }
        }
    }

    override fun updateDays(list: List<String>) {
        // NumberPicker rejects an array shorter than the range, so seven day labels are needed
        // here and forty week labels in updateWeeks.
        binding.wvDay.displayedValues = list.toTypedArray()
    }

    override fun updateWeeks(list: List<String>) {
        binding.wvWeek.displayedValues = list.toTypedArray()
    }

    override fun setWeekAndDay(week: Int, day: Int) = binding.run {
        // Setting the values in code does not fire the change listeners, so nothing is sent back
        // to the presenter.
        wvDay.value = day
        wvWeek.value = week
    }


}
