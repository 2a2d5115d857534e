/*
 * Screen for correcting several related dates, with one shared DialogDate for the birth,
 * last-period and conception dates. Obstetric week/day and ultrasound clicks go straight to the
 * presenter. Each show call tags the dialog with a TYPE_* id, and datePickListener uses that id to
 * route the picked date back to the matching presenter select method. The allowed range for each
 * date type comes from getStartDate and getEndDate, both counted from today's midnight. The
 * presenter fills the fields through the set* methods and setWeekAndDay, and it turns the save
 * button on or off.
 */
package com.ralvidor.babyinside.presentation.fragment.settings

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentCorrectDateBinding
import com.ralvidor.babyinside.mvp.presenter.settings.CorrectDatePresenter
import com.ralvidor.babyinside.mvp.view.CorrectDateView
import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.extensions.asMillis
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectType
import com.ralvidor.babyinside.presentation.util.DialogDate
import com.ralvidor.babyinside.presentation.util.IDialogDateCallback
import java.text.SimpleDateFormat
import java.util.Date
import moxy.ktx.moxyPresenter
import org.joda.time.LocalDateTime

class CorrectFragmentDate :
    BaseMvpFragment<CorrectDatePresenter, CorrectDateView, FragmentCorrectDateBinding>(R.layout.fragment_correct_date),
    CorrectDateView {

    companion object {
        /**
         * Ids given to DialogDate.show and matched in datePickListener; they must stay distinct,
         * or a picked date would reach the wrong presenter method.
         */
        private const val TYPE_BIRTH = 1
        private const val TYPE_PERIOD = 2
        private const val TYPE_CONCEPTION = 3
    }

    override val presenter: CorrectDatePresenter by moxyPresenter { presenterProvider.get() }

    override val binding by viewBinding<FragmentCorrectDateBinding>(CreateMethod.BIND)

    private lateinit var dialogDate: DialogDate

    override val appbarTitle: String
        get() = getString(R.string.correct_date_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs after all property initializers, so datePickListener, which is declared
        // further down, is already set when it is passed here.
        dialogDate = DialogDate().apply { setListener(datePickListener) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etDateBirth.setOnClickListener { presenter.openCorrectDateBirth() }
        binding.etDateLastPeriod.setOnClickListener { presenter.openCorrectDateLastPeriodDialog() }
        binding.etObstetricDate.setOnClickListener {
            presenter.openSelectWeekDayDialog()
        }
        binding.etDateConception.setOnClickListener { presenter.openCorrectConceptionDateDialog() }
        binding.etUltrasound.setOnClickListener {
            presenter.openCorrectDateByUltrasoundDialog()
        }
        binding.btnSave.setOnClickListener { presenter.saveClick() }
    }

    override fun showSelectDateBirth(dateBirth: Long) {
        // For birth the range runs from tomorrow's midnight to 280 days after today's midnight,
        // and the dialog preselects the presenter's value.
        dialogDate.show(
            context = context,
            id = TYPE_BIRTH,
            minValue = getStartDate(SelectType.Birth),
            maxValue = getEndDate(SelectType.Birth),
            value = dateBirth
        )
    }

    override fun showSelectDateLastPeriod(dateLastPeriod: Long) {
        dialogDate.show(
            context = context,
            id = TYPE_PERIOD,
            minValue = getStartDate(SelectType.LastPeriod),
            maxValue = getEndDate(SelectType.LastPeriod),
            value = dateLastPeriod
        )
    }

    override fun showSelectDateConception(dateConception: Long) {
        dialogDate.show(
            context = context,
            id = TYPE_CONCEPTION,
            minValue = getStartDate(SelectType.Conception),
            maxValue = getEndDate(SelectType.Conception),
            value = dateConception
        )
    }

    /**
     * Zero means the date is unset and gives an empty field; any other value is formatted in the
     * default locale's date style.
     */
    override fun setDateLastPeriod(date: Long) {
        binding.etDateLastPeriod.setText(
            if (date == 0L) ""
            else SimpleDateFormat.getDateInstance().format(Date(date))
        )
    }

    override fun setDateBirth(date: Long) {
        binding.etDateBirth.setText(
            if (date == 0L) ""
            else SimpleDateFormat.getDateInstance().format(Date(date))
        )
    }

    override fun setDateConception(date: Long) {
        binding.etDateConception.setText(
            if (date == 0L) ""
            else SimpleDateFormat.getDateInstance().format(Date(date))
        )
    }

    override fun setWeekAndDay(weekNum: Int, dayNum: Int) {
        // The count picks the plural word form and is also the format argument, so 5 is shown as
        // the number together with its matching plural form.
        val week = resources.getQuantityString(R.plurals.plurals_weeks, weekNum, weekNum)
        val day = resources.getQuantityString(R.plurals.plurals_days, dayNum, dayNum)
        binding.etObstetricDate.setText("$week и $day")
    }

    override fun changeSaveButtonEnableStatus(enable: Boolean) {
        binding.btnSave.isEnabled = enable
    }

    /**
     * An id that matches no TYPE_* constant is ignored, and no presenter call is made.
     */
    private val datePickListener = IDialogDateCallback { id, date ->
        when (id) {
            TYPE_BIRTH -> presenter.selectDateBirth(date)
            TYPE_PERIOD -> presenter.selectDateLastPeriod(date)
            TYPE_CONCEPTION -> presenter.selectDateConception(date)
        }
    }

    // Earliest selectable date, counted from today's midnight
    private fun getStartDate(selectType: SelectType): Long {
        // Worked example: if today's midnight is day D, LastPeriod starts at D−279, Conception at
        // D−265, Ultrasound at D−279 and Birth at D+1.
        val startDate: LocalDateTime
        when (selectType) {
            SelectType.Birth -> startDate = DateUtil.midnightLocalDate.plusDays(1)
            SelectType.LastPeriod -> startDate =
                DateUtil.midnightLocalDate.minusDays(279)
            SelectType.Conception -> startDate = DateUtil.midnightLocalDate
                .minusDays(265)
            SelectType.Ultrasound -> startDate =
                DateUtil.midnightLocalDate.minusDays(279)
        }
        // Converted to a Long through asMillis, which is the form DialogDate.show takes.
        return startDate.asMillis
    }

    // Latest selectable date, counted from today's midnight
    private fun getEndDate(selectType: SelectType): Long {
        val endData: LocalDateTime
        when (selectType) {
            // Every type except Birth ends at today's midnight, so for them the latest choice is
            // today and no future date can be picked.
            SelectType.Birth -> endData = DateUtil.midnightLocalDate.plusDays(280)
            SelectType.LastPeriod, SelectType.Conception, SelectType.Ultrasound -> endData =
                DateUtil.midnightLocalDate
        }
        return endData.asMillis
    }
}
