/*
 * Lets the user correct pregnancy dates from settings by sending each field tap to a Moxy
 * presenter and showing whatever the presenter sends back. The presenter asks for a picker through
 * the show methods, which open one shared DialogDate with an integer id and a range suited to that
 * date type. The picked date comes back through datePickListener, which routes it by that id to
 * the matching presenter select call. The presenter then pushes values back through the set
 * methods and switches the save button on or off. DialogDate is built in onCreate, so picker
 * requests must arrive after that.
 */
package com.ralvidor.babyinside.ui.fragment.settings

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentCorrectDateBinding
import com.ralvidor.babyinside.mvp.presenter.settings.CorrectDatePresenter
import com.ralvidor.babyinside.mvp.view.CorrectDateView
import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.extensions.asMillis
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectType
import com.ralvidor.babyinside.ui.util.DialogDate
import com.ralvidor.babyinside.ui.util.IDialogDateCallback

import java.text.SimpleDateFormat
import java.util.Date

import moxy.ktx.moxyPresenter

class CorrectFragmentDate : BaseMvpFragment<CorrectDatePresenter, CorrectDateView, FragmentCorrectDateBinding>(
    R.layout.fragment_correct_date
), CorrectDateView {

    /**
     * Created once per fragment instance in onCreate; every show method reuses it and tells
     * pickers apart only by the id passed in.
     */
    private lateinit var dialogDate: DialogDate

    /**
     * moxyPresenter creates the presenter from presenterProvider on first use and keeps it across
     * configuration changes, so view commands can be replayed to a recreated fragment.
     */
    override val presenter by moxyPresenter<CorrectDatePresenter> { presenterProvider.get() }
    override val binding by viewBinding<FragmentCorrectDateBinding>()

    override fun getAppbarTitle() = getString(R.string.correct_date_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // datePickListener is declared further down, but as a property initializer it is already
        // assigned when onCreate runs, so the dialog gets a real callback.
        dialogDate = DialogDate().apply { setListener(datePickListener) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Clicks only notify the presenter; it decides which show method, if any, to call
            // back.
            etDateBirth.setOnClickListener { presenter.openCorrectDateBirth() }
            etDateLastPeriod.setOnClickListener { presenter.openCorrectDateLastPeriodDialog() }
            etObstetricDate.setOnClickListener { presenter.openSelectWeekDayDialog() }
            etDateConception.setOnClickListener { presenter.openCorrectConceptionDateDialog() }
            etUltrasound.setOnClickListener { presenter.openCorrectDateByUltrasoundDialog() }
            btnSave.setOnClickListener { presenter.saveClick() }
        }
    }

    /**
     * Routes by the id given to dialogDate.show; any id not listed falls through the when and the
     * picked date is dropped.
     */
    private val datePickListener: IDialogDateCallback = IDialogDateCallback { dialogId, date ->
        when (dialogId) {
            TYPE_BIRTH -> presenter.selectDateBirth(date)
            TYPE_PERIOD -> presenter.selectDateLastPeriod(date)
            TYPE_CONCEPTION -> presenter.selectDateConception(date)
        }
    }

    override fun showSelectDateBirth(dateBirth: Long) {
        dialogDate.show(context, TYPE_BIRTH, getStartDate(SelectType.Birth), getEndDate(SelectType.Birth), dateBirth)
    }

    override fun showSelectDateLastPeriod(dateLastPeriod: Long) {
        dialogDate.show(
            context,
            TYPE_PERIOD,
            getStartDate(SelectType.LastPeriod),
            getEndDate(SelectType.LastPeriod),
            dateLastPeriod
        )
    }

    override fun showSelectDateConception(dateConception: Long) {
        dialogDate.show(
            context,
            TYPE_CONCEPTION,
            getStartDate(SelectType.Conception),
            getEndDate(SelectType.Conception),
            dateConception
        )
    }

    override fun setDateLastPeriod(date: Long) {
        // A zero timestamp counts as no date and clears the field; any other value is formatted in
        // the default locale's default date style.
        binding.etDateLastPeriod.setText(
            if (date == 0L) "" else SimpleDateFormat.getDateInstance().format(Date(date))
        )
    }

    override fun setDateBirth(date: Long) {
        binding.etDateBirth.setText(
            if (date == 0L) "" else SimpleDateFormat.getDateInstance().format(Date(date))
        )
    }

    override fun setDateConception(date: Long) {
        binding.etDateConception.setText(
            if (date == 0L) "" else SimpleDateFormat.getDateInstance().format(Date(date))
        )
    }

    override fun setWeekAndDay(weekNum: Int, dayNum: Int) {
        // getQuantityString picks the plural form for the count and also substitutes it, so
        // weekNum 3 yields the resource's form for 3 with 3 filled in.
        val weeks = resources.getQuantityString(R.plurals.plurals_weeks, weekNum, weekNum)
        val days = resources.getQuantityString(R.plurals.plurals_days, dayNum, dayNum)

        binding.etObstetricDate.setText("$weeks и $days")
    }

    override fun changeSaveButtonEnableStatus(enable: Boolean) {
        binding.btnSave.isEnabled = enable
    }

    // Earliest date the picker allows for the given selection type
    private fun getStartDate(selectType: SelectType): Long {
        return when (selectType) {
            // Example ranges measured from today's local midnight: conception runs from 265 days
            // back to today, birth from tomorrow to 280 days ahead, and last period and ultrasound
            // from 279 days back to today.
            SelectType.Conception -> DateUtil.midnightLocalDate.minusDays(265).asMillis
            SelectType.Birth -> DateUtil.midnightLocalDate.plusDays(1).asMillis
            SelectType.LastPeriod,
            SelectType.Ultrasound -> DateUtil.midnightLocalDate.minusDays(279).asMillis
        }
    }

    // Latest date the picker allows for the given selection type
    private fun getEndDate(selectType: SelectType): Long {
        return when (selectType) {
            SelectType.LastPeriod,
            SelectType.Ultrasound,
            SelectType.Conception -> DateUtil.midnightLocalDate.asMillis
            // Birth is the only type whose window lies in the future; every other type ends at
            // today's midnight.
            SelectType.Birth -> DateUtil.midnightLocalDate.plusDays(280).asMillis
        }
    }

    companion object {
        /**
         * These ids are only compared inside datePickListener; they must stay distinct or a pick
         * would reach the wrong presenter call.
         */
        private const val TYPE_BIRTH = 1
        private const val TYPE_PERIOD = 2
        private const val TYPE_CONCEPTION = 3
    }
}
