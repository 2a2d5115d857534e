/*
 * Shows a dialog with two wheels: a week from 0 to 39 and a day within that week from 0 to 6. Each
 * wheel change goes to SelectWeekPresenter. The presenter supplies the labels for each wheel
 * through updateDays and updateWeeks and sets the selection through setWeekAndDay. OK asks the
 * presenter to calculate and then closes the dialog; Cancel closes it without calling the
 * presenter.
 */
package com.ralvidor.babyinside.presentation.fragment.welcome.select

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.databinding.DialogFragmentSelectWeekBinding
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter
import com.ralvidor.babyinside.mvp.view.SelectWeekView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpDialogFragment
import moxy.ktx.moxyPresenter

class SelectDialogFragmentWeek :
    BaseMvpDialogFragment<SelectWeekPresenter, SelectWeekView, DialogFragmentSelectWeekBinding>(),
    SelectWeekView {

    override val presenter: SelectWeekPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * INFLATE makes the delegate inflate the layout itself, since no layout id is passed to the
     * base class.
     */
    override val binding: DialogFragmentSelectWeekBinding by viewBinding(CreateMethod.INFLATE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            btnOk.setOnClickListener {
                presenter.calculateDialogClick()
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
            wvDay.minValue = MIN_DAY
            wvDay.maxValue = MAX_DAY
            wvDay.setOnValueChangedListener { _, _, newVal ->
                presenter.updateDay(newVal)
            }
            wvWeek.minValue = MIN_WEEK
            wvWeek.maxValue = MAX_WEEK
            wvWeek.setOnValueChangedListener { _, _, newVal ->
                presenter.updateWeek(newVal)
            }
        }
    }

    override fun updateDays(list: List<String>) {
        // NumberPicker requires at least maxValue - minValue + 1 labels, so this list needs 7
        // entries for days and the week list needs 40. Label i is shown for value i.
        binding.wvDay.displayedValues = list.toTypedArray()
    }

    override fun updateWeeks(list: List<String>) {
        binding.wvWeek.displayedValues = list.toTypedArray()
    }

    override fun setWeekAndDay(week: Int, day: Int) = binding.run {
        wvDay.value = day
        wvWeek.value = week
    }

    private companion object {
        const val MAX_DAY = 6
        const val MIN_DAY = 0
        const val MIN_WEEK = 0
        const val MAX_WEEK = 39
    }
}
