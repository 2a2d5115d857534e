/*
 * Shows a settings screen where the birth, last-period and conception dates and a week-and-day
 * count are edited through CorrectDatePresenter. Clicks on the fields go to the presenter, which
 * calls back into the view methods either to open a DialogDate picker or to fill a field with
 * formatted text. One DialogDate, made in onCreate, serves all three pickers. Its callback returns
 * an integer type tag that routes the picked date to the matching presenter method. Each picker's
 * range is computed from today's date taken as midnight UTC.
 */
package com.ralvidor.babyinside.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentCorrectDateBinding
import com.ralvidor.babyinside.mvp.presenter.settings.CorrectDatePresenter
import com.ralvidor.babyinside.mvp.view.CorrectDateView
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectType
import com.ralvidor.babyinside.ui.util.DialogDate
import com.ralvidor.babyinside.ui.util.IDialogDateCallback
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Date
import javax.inject.Inject

class CorrectDateFragment : FragmentBase(), CorrectDateView {

    /**
     * The field is set by Dagger inside providePresenter, and it is also assigned by the presenter
     * binder's bind method.
     */
    @Inject @InjectPresenter lateinit var presenter: CorrectDatePresenter

    @ProvidePresenter
    fun providePresenter() : CorrectDatePresenter {
        // Injection must run before the return, because the lateinit field is unset until then and
        // reading it would throw.
        AndroidSupportInjection.inject(this@CorrectDateFragment)
        return presenter
    }

    private lateinit var binding: FragmentCorrectDateBinding

    private lateinit var dialogDate: DialogDate

    override fun getAppbarTitle(): String = getString(R.string.correct_date_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only one picker exists per fragment instance. datePickListener is already set here
        // because property initializers run when the object is constructed.
        dialogDate = DialogDate()
        dialogDate.setListener(datePickListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent container, so the root gets no layout params
        // from one.
        binding = FragmentCorrectDateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            etDateBirth.setOnClickListener { presenter.openCorrectDateBirth() }
            etDateLastPeriod.setOnClickListener { presenter.openCorrectDateLastPeriodDialog() }
            etObstetricDate.setOnClickListener {
                presenter.openSelectWeekDayDialog()
            }
            etDateConception.setOnClickListener { presenter.openCorrectConceptionDateDialog() }
            etUltrasound.setOnClickListener { presenter.openCorrectDateByUltrasoundDialog() }
            btnSave.setOnClickListener { presenter.saveClick() }
        }

        // This call comes after the click listeners are wired, and binding exists from
        // onCreateView on, so presenter callbacks can write into the fields.
        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }

    override fun showSelectDateBirth(dateBirth: Long) {
        // The birth range runs from tomorrow to 280 days after today, and dateBirth is
        // preselected.
        dialogDate.show(
            context,
            TYPE_BIRTH,
            getStartDate(SelectType.Birth),
            getEndDate(SelectType.Birth),
            dateBirth
        )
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
        // A zero timestamp counts as unset and clears the field. Any other value is formatted in
        // the default date style and locale.
        binding.etDateLastPeriod.setText(if (date == 0L) "" else SimpleDateFormat.getDateInstance().format(Date(date)))
    }

    override fun setDateBirth(date: Long) {
        binding.etDateBirth.setText(if (date == 0L) "" else SimpleDateFormat.getDateInstance().format(Date(date)))
    }

    override fun setDateConception(date: Long) {
        binding.etDateConception.setText(if (date == 0L) "" else SimpleDateFormat.getDateInstance().format(Date(date)))
    }

    override fun setWeekAndDay(weekNum: Int, dayNum: Int) {
        resources.run {
            // getQuantityString picks the plural form from weekNum and also inserts weekNum as the
            // number.
            val week = getQuantityString(R.plurals.plurals_weeks, weekNum, weekNum)
            val days = getQuantityString(R.plurals.plurals_days, dayNum, dayNum)
            binding.etObstetricDate.setText("$week и $days")
        }
    }

    override fun changeSaveButtonEnableStatus(enable: Boolean) {
        binding.btnSave.isEnabled = enable
    }

    /**
     * With T as today's date at midnight in UTC, Conception starts at T − 265 × 86,400,000 ms,
     * LastPeriod and Ultrasound start 279 days before T, and Birth starts one day after T. The
     * local date is read as if it were UTC, so the bound is off from local midnight by the zone
     * offset.
     */
    private fun getStartDate(selectType: SelectType) = when (selectType) {
        SelectType.Conception -> LocalDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT).minusDays(265)
            .atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        SelectType.LastPeriod, SelectType.Ultrasound -> LocalDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT)
            .minusDays(279).atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        SelectType.Birth -> LocalDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT).plusDays(1)
            .atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
    }

    /**
     * The past-date types end at T, so no future day can be picked. Birth ends at T + 280 ×
     * 86,400,000 ms.
     */
    private fun getEndDate(selectType: SelectType) = when (selectType) {
        SelectType.Conception, SelectType.LastPeriod, SelectType.Ultrasound -> LocalDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT)
            .atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        SelectType.Birth -> LocalDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT).plusDays(280)
            .atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
    }

    /**
     * Tags match the constants passed to dialogDate.show. Any other tag matches no branch, and the
     * date is ignored.
     */
    private val datePickListener = IDialogDateCallback { type: Int, date: Long ->
        when (type) {
            TYPE_BIRTH -> presenter.selectDateBirth(date)
            TYPE_PERIOD -> presenter.selectDateLastPeriod(date)
            TYPE_CONCEPTION -> presenter.selectDateConception(date)
        }
    }

    companion object {
        /**
         * These tags are sent to the dialog and come back in the callback, so they must stay
         * distinct.
         */
        private const val TYPE_BIRTH = 1
        private const val TYPE_PERIOD = 2
        private const val TYPE_CONCEPTION = 3
    }
}
