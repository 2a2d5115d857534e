/*
 * Lets the user pick one calendar date whose meaning depends on the SelectType in the arguments:
 * last period, ultrasound, conception or birth. The type sets the allowed date window on the
 * picker, the app bar title, the description text, and which presenter method gets the picked day,
 * month and year when the calculate button is pressed. The date is read from the picker only on
 * that click, because no change listener is set. The fragment has to be created through
 * newInstance so that the type is in its arguments.
 */
package com.ralvidor.babyinside.presentation.fragment.welcome.select

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentDateSelectBinding
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectDatePresenter
import com.ralvidor.babyinside.mvp.view.SelectDateView
import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.extensions.asMillis
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import java.util.Calendar
import moxy.ktx.moxyPresenter

class SelectDateFragment :
    BaseMvpFragment<SelectDatePresenter, SelectDateView, FragmentDateSelectBinding>(R.layout.fragment_date_select),
    SelectDateView {

    override val binding: FragmentDateSelectBinding by viewBinding(CreateMethod.BIND)

    override val presenter: SelectDatePresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Read from the arguments on every access. requireArguments throws if no arguments were set,
     * and the cast fails if the key is absent, so only a fragment made by newInstance works.
     */
    private val selectType: SelectType
        get() {
            return requireArguments().getSerializable(TYPE_EXTRA) as SelectType
        }

    /**
     * Earliest selectable date in epoch millis, counted from local midnight today. For example,
     * LastPeriod and Ultrasound allow today minus 279 days, Conception allows today minus 265
     * days, and Birth allows tomorrow, so a birth date must lie in the future.
     */
    private fun getStartDate(): Long {
        return when (selectType) {
            SelectType.LastPeriod, SelectType.Ultrasound -> DateUtil.midnightLocalDate
                .minusDays(279).asMillis
            SelectType.Conception -> DateUtil.midnightLocalDate
                .minusDays(265).asMillis
            SelectType.Birth -> DateUtil.midnightLocalDate.plusDays(1).asMillis
        }
    }

    /**
     * Latest selectable date is today at midnight for the three past-event types and today plus
     * 280 days for Birth. Together with getStartDate, a Birth pick therefore spans tomorrow to 280
     * days ahead.
     */
    private fun getEndDate(): Long {
        return when (selectType) {
            SelectType.LastPeriod, SelectType.Ultrasound, SelectType.Conception -> DateUtil.midnightLocalDate
                .asMillis
            SelectType.Birth -> DateUtil.midnightLocalDate
                .plusDays(280).asMillis
        }
    }

    override val appbarTitle: String
        get() = when (selectType) {
            SelectType.LastPeriod -> getString(R.string.welcome_last_periods_title)
            SelectType.Ultrasound -> getString(R.string.select_date_ultrasound_title)
            SelectType.Conception -> getString(R.string.welcome_plant)
            SelectType.Birth -> getString(R.string.welcome_pragnency_date)
        }

    companion object {
        private const val TYPE_EXTRA = "select_type"

        fun newInstance(type: SelectType) = SelectDateFragment().also {
            it.arguments = bundleOf(TYPE_EXTRA to type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)
        // The picker starts on today's date; Calendar.MONTH is zero-based, the same scale that
        // init expects.
        val calendar = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
        dpPicker.init(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
            null
        )
        dpPicker.minDate = getStartDate()
        dpPicker.maxDate = getEndDate()
        btnCalculate.setOnClickListener {
            // DatePicker.month is zero-based (January is 0), so the presenter receives a value
            // from 0 to 11 here.
            val dayOfMonth = dpPicker.dayOfMonth
            val month = dpPicker.month
            val year = dpPicker.year
            when (selectType) {
                SelectType.LastPeriod -> presenter.calculateDateLastPeriodsClick(
                    dayOfMonth,
                    month,
                    year
                )
                SelectType.Ultrasound -> presenter.navigateToSelectCRL(dayOfMonth, month, year)
                SelectType.Conception -> presenter.calculateDateConceptionClick(
                    dayOfMonth,
                    month,
                    year
                )
                SelectType.Birth -> presenter.calculateDateBirthClick(dayOfMonth, month, year)
            }
        }

        tvDescription.text = when (selectType) {
            SelectType.LastPeriod -> getString(R.string.select_last_period_description)
            SelectType.Ultrasound -> getString(R.string.select_date_ultrasound_description)
            SelectType.Conception -> getString(R.string.select_conception_date_description)
            SelectType.Birth -> getString(R.string.select_date_birth_description)
        }
    }

    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
    }
}
