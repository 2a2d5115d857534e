/*
 * Shows a date picker whose allowed range, button action, description and app bar title all depend
 * on the SelectType passed in through newInstance. The type sits in the fragment arguments and is
 * read again on each access through selectType. getStartDate and getEndDate turn the type into
 * epoch-millisecond bounds counted from local midnight. On tap, the picked day, month and year go
 * to a different SelectDatePresenter method for each type.
 */
package com.ralvidor.babyinside.ui.fragment.welcome.select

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
import com.ralvidor.babyinside.platform.extensions.getAsMillis
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import moxy.ktx.moxyPresenter
import java.util.Calendar

class SelectDateFragment :
        BaseMvpFragment<SelectDatePresenter, SelectDateView, FragmentDateSelectBinding>(R.layout.fragment_date_select),
        SelectDateView {

    /**
     * Throws if the fragment was built without arguments, so create it only through newInstance.
     */
    private val selectType: SelectType
        get() {
            return requireArguments().getSerializable(TYPE_EXTRA) as SelectType
        }

    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * BIND attaches to the view already inflated from the layout id given to the base class.
     */
    override val binding: FragmentDateSelectBinding by viewBinding(CreateMethod.BIND)

    override val presenter: SelectDatePresenter by moxyPresenter { presenterProvider.get() }

    // Ranges are based on a full pregnancy term of 280 days
    private fun getStartDate(): Long {
        return when (selectType) {
            // 279 days back plus today gives 280 selectable days. For example, if today is the
            // 280th day, the earliest date is 279 days earlier.
            SelectType.LastPeriod, SelectType.Ultrasound -> DateUtil.getMidnightLocalDate().minusDays(279).getAsMillis()
            // Conception allows only 266 days, today included, since it starts 265 days back.
            SelectType.Conception -> DateUtil.getMidnightLocalDate().minusDays(265).getAsMillis()
            // Birth is a due date, so it starts tomorrow and ends 280 days ahead.
            SelectType.Birth -> DateUtil.getMidnightLocalDate().plusDays(1).getAsMillis()
        }
    }

    private fun getEndDate(): Long {
        // Every type except Birth ends on today's midnight, so no future date can be picked.
        return when (selectType) {
            SelectType.LastPeriod -> DateUtil.getMidnightLocalDate().getAsMillis()
            SelectType.Ultrasound -> DateUtil.getMidnightLocalDate().getAsMillis()
            SelectType.Conception -> DateUtil.getMidnightLocalDate().getAsMillis()
            SelectType.Birth -> DateUtil.getMidnightLocalDate().plusDays(280)
                    .getAsMillis()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)
        // Starts the picker on today's date. Calendar months are zero-based, as DatePicker
        // expects.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        dpPicker.init(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

        // Setting the bounds moves the shown date into range, so for Birth the initial date
        // becomes tomorrow.
        dpPicker.minDate = getStartDate()
        dpPicker.maxDate = getEndDate()


        btnCalculate.setOnClickListener {
            // The month is passed on zero-based, as the picker reports it.
            val day = dpPicker.dayOfMonth
            val month = dpPicker.month
            val year = dpPicker.year
            when (selectType) {
                SelectType.LastPeriod -> presenter.calculateDateLastPeriodsClick(day, month, year)
                // Ultrasound does not calculate here but moves on to a further step with the
                // chosen date.
                SelectType.Ultrasound -> presenter.navigateToSelectCRL(day, month, year)
                SelectType.Conception -> presenter.calculateDateConceptionClick(day, month, year)
                SelectType.Birth -> presenter.calculateDateBirthClick(day, month, year)
            }
        }
        tvDescription.text = when (selectType) {
            SelectType.LastPeriod -> getString(R.string.select_last_period_description)
            SelectType.Ultrasound -> getString(R.string.select_date_ultrasound_description)
            SelectType.Conception -> getString(R.string.select_conception_date_description)
            SelectType.Birth -> getString(R.string.select_date_birth_description)
        }
    }

    override fun getAppbarTitle(): String {
        return when (selectType) {
            SelectType.LastPeriod -> getString(R.string.welcome_last_periods_title)
            SelectType.Ultrasound -> getString(R.string.select_date_ultrasound_title)
            SelectType.Conception -> getString(R.string.welcome_plant)
            SelectType.Birth -> getString(R.string.welcome_pragnency_date)
        }
    }

    companion object {

        private const val TYPE_EXTRA = "select_type"
        /**
         * The enum is stored as a Serializable under TYPE_EXTRA, which is the key selectType reads
         * back.
         */
        fun newInstance(type: SelectType): SelectDateFragment {
            val fragment = SelectDateFragment()
            fragment.arguments = bundleOf(TYPE_EXTRA to type)
            return fragment
        }

    }

}
