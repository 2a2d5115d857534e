package com.ralvidor.babyinside.onboarding

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarTodayFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.PremiumRequireFragment
import com.ralvidor.babyinside.presentation.fragment.settings.SettingsFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.ObstetricDateFragment
import java.time.LocalDate
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The user's steps shared by the onboarding and settings tests. */
object Steps {

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    fun tap(fragment: Fragment, id: Int) = AppDriver.click(fragment.view(id))

    /**
     * DatePicker counts months from 0 to 11 and LocalDate from 1 to 12, hence the minus one:
     * 2024-03-15 becomes updateDate(2024, 2, 15).
     */
    fun pick(picker: DatePicker, date: LocalDate) = picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)

    /** Taps below the wheel's middle row, once a step, as a user turns it up to the value. */
    fun turn(wheel: NumberPicker, value: Int) {
        // At most 60 taps, one step each, so a wheel that never moves fails the test instead of
        // looping forever.
        repeat(60) {
            // A wheel already at or past the value is never tapped.
            if (wheel.value >= value) return
            val time = SystemClock.uptimeMillis()
            // Five sixths down the wheel lies in the row below the middle one, which a tap brings
            // up by one step.
            val y = wheel.height * 5f / 6
            val x = wheel.width / 2f
            wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            // The up follows the down by 10 ms at the same point, so the wheel reads a tap, not a
            // fling.
            wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
            // Lets the wheel's scroll settle before its value is read again.
            AppDriver.idle(500)
        }
        error("the wheel stays on ${wheel.value}")
    }

    /** The result screen of the welcome flow: save, and the week shown atop the calendar. */
    fun saveAndReadCalendarWeek(main: MainActivity): String {
        // The calculation screen before it pauses for two seconds of real time.
        val result = AppDriver.waitFor(60) {
            AppDriver.shownFragments(main).filterIsInstance<ObstetricDateFragment>().lastOrNull()
        }!!
        tap(result, R.id.btn_save)
        // The premium offer comes once over the new calendar; the user closes it.
        tap(AppDriver.shown<PremiumRequireFragment>(main) ?: error("on screen: ${AppDriver.shownFragments(main)}"), R.id.ivClose)
        return calendarWeek(main)
    }

    fun calendarWeek(main: MainActivity): String {
        val today = AppDriver.shown<CalendarTodayFragment>(main)!!
        // Idles first so the toolbar holds the week the fragment has bound, not its layout text.
        AppDriver.idle()
        return today.view<TextView>(R.id.tvToolbarDate).text.toString()
    }

    /** A confirmed user opens the settings from the calendar. */
    fun openSettings(main: MainActivity): SettingsFragment {
        tap(AppDriver.shown<CalendarTodayFragment>(main) ?: error("on screen: ${AppDriver.shownFragments(main)}"), R.id.ivSettings)
        return AppDriver.shown<SettingsFragment>(main) ?: error("on screen: ${AppDriver.shownFragments(main)}")
    }

    /** The activity that the app started in place of this one (a reload), brought up. */
    fun restarted(main: ActivityController<MainActivity>): MainActivity {
        val intent = AppDriver.startedActivity(main.get()) ?: error("nothing was started")
        // The old activity is paused, the new one set up, and only then the old one stopped and
        // destroyed, as when one activity replaces another.
        main.pause()
        val next = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        main.stop().destroy()
        return next.get().also { AppDriver.idle() }
    }

    /** Picks the date in the date dialog shown now and confirms it. */
    fun pickInDialog(date: LocalDate) {
        // Only the latest dialog is used; the cast fails if it is not a date dialog.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        pick(dialog.datePicker, date)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
    }
}
