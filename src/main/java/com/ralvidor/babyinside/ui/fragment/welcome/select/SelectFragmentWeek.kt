/*
 * Full-screen version of the week picker that works with the same SelectWeekPresenter and view
 * contract as SelectDialogFragmentWeek. It inflates its own layout and has an app bar title. Its
 * button calls calculateClick and stays on screen instead of dismissing. Both pickers report their
 * new index to the presenter, which returns the labels and the initial week and day.
 */
package com.ralvidor.babyinside.ui.fragment.welcome.select

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentSelectWeekBinding
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter
import com.ralvidor.babyinside.mvp.view.SelectWeekView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import moxy.ktx.moxyPresenter

class SelectFragmentWeek : BaseMvpFragment<SelectWeekPresenter, SelectWeekView, FragmentSelectWeekBinding>(R.layout.fragment_select_week), SelectWeekView {

    private companion object {
        /**
         * The same index ranges as the dialog: seven days and forty weeks.
         */
        const val MIN_DAY = 0
        const val MAX_DAY = 6
        const val MIN_WEEK = 0
        const val MAX_WEEK = 39
    }

    override val presenter: SelectWeekPresenter by moxyPresenter { presenterProvider.get() }
    /**
     * BIND attaches to the view already inflated from fragment_select_week by the base class.
     */
    override val binding: FragmentSelectWeekBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {

            btnCalculate.setOnClickListener {
                // This is a separate presenter method from the dialog's calculateDialogClick, so
                // the two screens can react differently.
                presenter.calculateClick()
            }

            wvDay.minValue = MIN_DAY
            wvDay.maxValue = MAX_DAY
            // Each listener forwards only the new index.
            wvDay.setOnValueChangedListener { picker, oldVal, newVal -> presenter.updateDay(newVal) }
            wvWeek.minValue = MIN_WEEK
            wvWeek.maxValue = MAX_WEEK
            wvWeek.setOnValueChangedListener { picker, oldVal, newVal -> presenter.updateWeek(newVal) }
        }
    }

    override fun updateDays(list: List<String>) {
        // The label list must have at least seven entries, or NumberPicker throws.
        binding.wvDay.displayedValues = list.toTypedArray()
    }

    override fun updateWeeks(list: List<String>) {
        // At least forty labels are needed to cover weeks 0 to 39.
        binding.wvWeek.displayedValues = list.toTypedArray()
    }

    override fun setWeekAndDay(week: Int, day: Int) = binding.run {
        // Setting the values in code does not call the listeners, so the presenter is not notified
        // again.
        wvDay.value = day
        wvWeek.value = week
    }

    override fun getAppbarTitle(): String {
        // The title is fixed because this screen has only one mode.
        return getString(R.string.select_week_title)
    }

}
