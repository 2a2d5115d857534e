/*
 * Checks which root screen the main activity shows on launch, depending on the state stored before
 * it starts, and one hidden gesture on the settings screen. Each test first writes state through
 * AppDriver.confirmPregnancy, or writes none, then launches, then looks up the shown fragment.
 */
package com.ralvidor.babyinside

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.presentation.activity.DebugScopeActivity
import com.ralvidor.babyinside.presentation.fragment.baby.BabyFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarTodayFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelExerciseFragment
import com.ralvidor.babyinside.presentation.fragment.settings.SettingsFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartShowsTheWelcomeScreen() {
        // No state is written first, so this launch sees an install with no pregnancy dates.
        val main = AppDriver.launch().get()
        assertNotNull(AppDriver.shown<WelcomeFragment>(main))
    }

    @Test
    fun startWithDatesSetShowsTheCalendarRootOfItsMode() {
        AppDriver.confirmPregnancy()
        assertNotNull(AppDriver.shown<CalendarFragment>(AppDriver.launch().get()))
    }

    @Test
    fun startInBabyModeShowsTheBabyRoot() {
        // The Baby mode is stored along with the dates, so the expected root is the baby one
        // rather than the calendar.
        AppDriver.confirmPregnancy(mode = AppMode.Baby)
        assertNotNull(AppDriver.shown<BabyFragment>(AppDriver.launch().get()))
    }

    @Test
    fun deeplinkOpensItsScreen() {
        AppDriver.confirmPregnancy()
        // The URI's host picks the screen, and the intent is passed to the launch so the activity
        // starts from it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("com.ralvidor.babyinside://kegel"))
        assertNotNull(AppDriver.shown<KegelExerciseFragment>(AppDriver.launch(intent).get()))
    }

    @Test
    fun tenTapsOnTheSettingsTitleOpenTheDebugScreen() {
        AppDriver.confirmPregnancy()
        val main = AppDriver.launch().get()
        val today = AppDriver.shown<CalendarTodayFragment>(main)!!
        AppDriver.click(today.requireView().findViewById(R.id.ivSettings))
        val settings = AppDriver.shown<SettingsFragment>(main)!!
        val title = settings.requireView().findViewById<TextView>(R.id.tvAppbarTitle)
        // Exactly ten taps are made; idle then runs the queued work so that the started activity
        // is recorded.
        repeat(10) { title.performClick() }
        AppDriver.idle()
        // The ?. calls make a missing started intent fail as a mismatch against null rather than
        // throw.
        assertEquals(DebugScopeActivity::class.java.name, AppDriver.startedActivity(main)?.component?.className)
    }
}
