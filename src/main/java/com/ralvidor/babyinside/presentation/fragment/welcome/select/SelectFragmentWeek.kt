/*
 * Full-screen counterpart of the week dialog: the user picks a week (0 to 39) and a day (0 to 6)
 * on two wheels, and every change is sent to SelectWeekPresenter. The presenter fills the wheel
 * labels through updateDays and updateWeeks and sets the position through setWeekAndDay. The
 * calculate button then calls presenter.calculateClick.
 */
package com.ralvidor.babyinside.presentation.fragment.welcome.select

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentSelectWeekBinding
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter
import com.ralvidor.babyinside.mvp.view.SelectWeekView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import moxy.ktx.moxyPresenter

class SelectFragmentWeek :
    BaseMvpFragment<SelectWeekPresenter, SelectWeekView, FragmentSelectWeekBinding>(R.layout.fragment_select_week),
    SelectWeekView {

    override val presenter: SelectWeekPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val binding: FragmentSelectWeekBinding by viewBinding()

    override val appbarTitle: String
        get() = getString(R.string.select_week_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            btnCalculate.setOnClickListener {
                presenter.calculateClick()
            }
            // These bounds limit the values the listeners can report, so the presenter only ever
            // receives a day from 0 to 6 and a week from 0 to 39.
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
        binding.wvDay.displayedValues = list.toTypedArray()
    }

    override fun updateWeeks(list: List<String>) {
        // As with days, the list must hold at least 40 labels to cover the 0 to 39 range, or
        // NumberPicker rejects it.
        binding.wvWeek.displayedValues = list.toTypedArray()
    }

    /**
     * Takes week and day on the wheels' own 0-based scale. For example, week 12 and day 3 select
     * the labels at index 12 and 3.
     */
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
