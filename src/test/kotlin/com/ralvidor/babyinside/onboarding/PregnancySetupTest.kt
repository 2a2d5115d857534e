package com.ralvidor.babyinside.onboarding

import android.widget.DatePicker
import android.widget.NumberPicker
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.onboarding.Steps.pick
import com.ralvidor.babyinside.onboarding.Steps.tap
import com.ralvidor.babyinside.onboarding.Steps.view
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.welcome.WelcomeFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.CorrectUltrasoundDateFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectDateFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectFragmentWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A new user gives her dates in each way the welcome screen offers and lands on her week. */
@RunWith(RobolectricTestRunner::class)
class PregnancySetupTest {

    /**
     * lazy: the app launches on first use inside the test, on the welcome screen, since no dates
     * are set.
     */
    private val main: MainActivity by lazy { AppDriver.launch().get() }

    /** From the welcome screen, the date screen of the button, with the date picked and calculated. */
    private fun byDate(button: Int, date: LocalDate) {
        tap(AppDriver.shown<WelcomeFragment>(main)!!, button)
        val select = AppDriver.shown<SelectDateFragment>(main)!!
        pick(select.view(R.id.dpPicker), date)
        tap(select, R.id.btnCalculate)
    }

    @Test
    fun lastPeriodDate() {
        // 10 weeks 3 days back is 73 days, shown as week 10, day 3.
        byDate(R.id.btnDateLastPeriod, LocalDate.now().minusDays(10 * 7 + 3L))
        assertEquals("Week 10, day 3", Steps.saveAndReadCalendarWeek(main))
    }

    @Test
    fun conceptionDateIsTwoWeeksAfterTheLastPeriod() {
        // Conception 57 days back equals a last period 71 days back: 10 weeks 1 day, so week 10,
        // day 1.
        byDate(R.id.btnDatePlant, LocalDate.now().minusDays(8 * 7 + 1L))
        assertEquals("Week 10, day 1", Steps.saveAndReadCalendarWeek(main))
    }

    /** A length out of the table is refused; 12.3 mm is week 7, day 3 of the table, whose weeks count from 1. */
    @Test
    fun ultrasoundDateAndEmbryoLength() {
        byDate(R.id.btnUltrosound, LocalDate.now().minusDays(14))
        val crl = AppDriver.shown<CorrectUltrasoundDateFragment>(main)!!
        // 200 mm lies outside the table, so only the toast shows and the screen stays.
        crl.view<android.widget.EditText>(R.id.et_crl_input).setText("200")
        tap(crl, R.id.btn_calculate)
        assertEquals(AppDriver.app.getString(R.string.calendar_correction_week_invalid_crl_toast), ShadowToast.getTextOfLatestToast())
        // A comma is accepted as the decimal separator. At the scan the table gives week 7, day 3,
        // which is 6 weeks 3 days. Fourteen days later that is week 8, day 3.
        crl.view<android.widget.EditText>(R.id.et_crl_input).setText("12,3")
        tap(crl, R.id.btn_calculate)
        assertEquals("Week 8, day 3", Steps.saveAndReadCalendarWeek(main))
    }

    @Test
    fun weeksAndDaysOnTheWheels() {
        tap(AppDriver.shown<WelcomeFragment>(main)!!, R.id.btnSelectWeek)
        val select = AppDriver.shown<SelectFragmentWeek>(main)!!
        // The wheels are set to 12 and 4, and the calendar reads those numbers back unchanged.
        Steps.turn(select.view<NumberPicker>(R.id.wvWeek), 12)
        Steps.turn(select.view<NumberPicker>(R.id.wvDay), 4)
        tap(select, R.id.btnCalculate)
        assertEquals("Week 12, day 4", Steps.saveAndReadCalendarWeek(main))
    }

    /** The picker holds the dates the screen allows: a last period at most 279 days back, none ahead. */
    @Test
    fun aLastPeriodOutOfRangeIsRefused() {
        tap(AppDriver.shown<WelcomeFragment>(main)!!, R.id.btnDateLastPeriod)
        val picker = AppDriver.shown<SelectDateFragment>(main)!!.view<DatePicker>(R.id.dpPicker)
        val earliest = LocalDate.now().minusDays(279)
        // A date 30 days before the earliest allowed is clamped to the earliest.
        pick(picker, earliest.minusDays(30))
        // DatePicker months count from 0, hence the +1.
        assertEquals(earliest, LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth))
        // A date ahead of today is clamped to today.
        pick(picker, LocalDate.now().plusDays(5))
        assertEquals(LocalDate.now(), LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth))
    }
}
