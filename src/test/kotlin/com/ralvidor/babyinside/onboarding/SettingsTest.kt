/*
 * Runs Robolectric tests in which a user with stored dates opens settings from the calendar
 * through Steps.openSettings and changes one thing per test. The changes are language, theme, the
 * my-baby reminder switch, a last-period correction, an ultrasound correction, feedback and a
 * country lookup. Language and theme changes make the app start a new activity, so those tests
 * keep the ActivityController and hand it to Steps.restarted. The country test serves its own
 * lookup answer from a local HTTP server. It points the app at that server through a system
 * property and a Varioqub value, and undoes all three in a finally block.
 */
package com.ralvidor.babyinside.onboarding

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.varioqubconfig.CountryDeterminingMode
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.onboarding.Steps.tap
import com.ralvidor.babyinside.onboarding.Steps.view
import com.ralvidor.babyinside.platform.ApplicationThemeUtil
import com.ralvidor.babyinside.platform.Reminders
import com.ralvidor.babyinside.presentation.fragment.FeedbackFragment
import com.ralvidor.babyinside.presentation.fragment.settings.CorrectFragmentDate
import com.ralvidor.babyinside.presentation.fragment.settings.CorrectionDateByUltrasoundFragment
import com.ralvidor.babyinside.presentation.fragment.settings.LanguagesFragment
import com.ralvidor.babyinside.presentation.fragment.settings.NotificationsFragment
import com.ralvidor.babyinside.presentation.fragment.settings.SettingsFragment
import com.sun.net.httpserver.HttpServer
import com.yandex.varioqub.config.Varioqub
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A user with her dates set changes things from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * 100 days is 14 weeks and 2 days (14 × 7 = 98, plus 2), which the language test expects to
     * read in Ukrainian.
     */
    @Before
    fun datesSet() = AppDriver.confirmPregnancy(daysPregnant = 100)

    @Test
    fun chosenLanguageTranslatesTheScreens() {
        // The controller is kept, not just the activity, because Steps.restarted needs it to
        // pause, stop and destroy the old activity once the new one is built.
        val app = AppDriver.launch()
        val main = app.get()
        tap(Steps.openSettings(main), R.id.tvLanguage)
        val list = AppDriver.shown<LanguagesFragment>(main)!!.view<RecyclerView>(R.id.rvLanguages)
        // Idling lets the RecyclerView lay out its rows; only rows already laid out are counted by
        // childCount and searched below.
        AppDriver.idle()
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.tv_description).text.toString() }
        // A name match ignores case; when no row matches, indexOfFirst gives -1, getOrNull gives
        // null, and the error lists the names that were found.
        val ukrainian = rows.getOrNull(names.indexOfFirst { it.equals("українська", ignoreCase = true) }) ?: error("rows: $names")
        AppDriver.click(ukrainian)
        // The restarted activity's toolbar shows the same 100 days, now translated.
        assertEquals("Тиждень 14, день 2", Steps.calendarWeek(Steps.restarted(app)))
    }

    @Test
    fun themeSwitchRestartsTheAppInTheOtherTheme() {
        val app = AppDriver.launch()
        val main = app.get()
        // The primary colour is read from the theme in use before the switch, so the test can
        // check afterwards that it changed.
        val pink = ApplicationThemeUtil.getColorFromAttr(main, androidx.appcompat.R.attr.colorPrimary)
        tap(Steps.openSettings(main), R.id.llTheme)
        val restarted = Steps.restarted(app)
        // The expected colour comes from Theme_App_Green through a ContextThemeWrapper, so the
        // test holds no hard-coded colour value.
        val green = ContextThemeWrapper(AppDriver.app, R.style.Theme_App_Green)
        val color = ApplicationThemeUtil.getColorFromAttr(restarted, androidx.appcompat.R.attr.colorPrimary)
        assertEquals(ApplicationThemeUtil.getColorFromAttr(green, androidx.appcompat.R.attr.colorPrimary), color)
        assertTrue(pink != color)
    }

    @Test
    fun myBabyNotificationOffAndOnAgain() {
        // A pending baby reminder is stored before launch so that its receiver is already
        // scheduled when the notifications screen opens.
        RepositoryPreferences(AppDriver.app).babyNotification = Reminders.myBabyReminderSoon()
        val main = AppDriver.launch().get()
        tap(Steps.openSettings(main), R.id.tvNotifications)
        val screen = AppDriver.shown<NotificationsFragment>(main)!!
        assertTrue("OpenMyBabyPregnancyNotificationReceiver" in Reminders.scheduled())
        // The first tap unchecks the switch and removes the scheduled receiver; the second tap
        // schedules it again.
        tap(screen, R.id.scNotification)
        assertFalse(screen.view<SwitchCompat>(R.id.scNotification).isChecked)
        assertFalse("OpenMyBabyPregnancyNotificationReceiver" in Reminders.scheduled())
        tap(screen, R.id.scNotification)
        assertTrue("OpenMyBabyPregnancyNotificationReceiver" in Reminders.scheduled())
    }

    @Test
    fun correctedLastPeriodMovesTheCalendarWeek() {
        val main = AppDriver.launch().get()
        tap(Steps.openSettings(main), R.id.tvModeSettings)
        val correct = AppDriver.shown<CorrectFragmentDate>(main)!!
        tap(correct, R.id.etDateLastPeriod)
        // 20 × 7 + 2 = 142 days back reads as week 20, day 2 on the calendar.
        Steps.pickInDialog(LocalDate.now().minusDays(20 * 7 + 2L))
        tap(correct, R.id.btnSave)
        assertEquals("Week 20, day 2", Steps.calendarWeek(main))
    }

    /** A scan 11 days ago at 50 mm CRL falls on an exact week: 12 weeks 0 days. */
    @Test
    fun ultrasoundCorrectionShowsAnExactWeekWithDayZero() {
        val main = AppDriver.launch().get()
        tap(Steps.openSettings(main), R.id.tvModeSettings)
        tap(AppDriver.shown<CorrectFragmentDate>(main)!!, R.id.etUltrasound)
        val scan = AppDriver.shown<CorrectionDateByUltrasoundFragment>(main)!!
        tap(scan, R.id.etUltrasoundDate)
        Steps.pickInDialog(LocalDate.now().minusDays(11))
        scan.view<EditText>(R.id.etCrl).setText("50")
        // Idling lets the screen react to the entered length before tvWeekDay is read.
        AppDriver.idle()
        assertEquals("12 weeks 0 days", scan.view<TextView>(R.id.tvWeekDay).text.toString())

        // With the length cleared again, Done asks for it and saves nothing.
        scan.view<EditText>(R.id.etCrl).setText("")
        // With the length empty, Done only shows the toast and the scan screen stays on top.
        tap(scan, R.id.tvDone)
        assertEquals("Enter the crown-rump length (CRL)", ShadowToast.getTextOfLatestToast())
        assertTrue(AppDriver.shownFragments(main).last() is CorrectionDateByUltrasoundFragment)
    }

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        val main = AppDriver.launch().get()
        tap(Steps.openSettings(main), R.id.tvFeedback)
        val feedback = AppDriver.shown<FeedbackFragment>(main)!!
        feedback.view<EditText>(R.id.etEmail).setText("mother@example.org")
        feedback.view<EditText>(R.id.etMessage).setText("Thank you")
        tap(feedback, R.id.ivAppbarSend)
        // Sending returns to SettingsFragment, which means the feedback screen was removed.
        assertTrue(AppDriver.shownFragments(main).last() is SettingsFragment)
    }

    @Test
    fun aUserFoundInRussiaByHerAddressIsOfferedNoSubscription() {
        // The latch opens on the one request the server answers, so the test waits for the real
        // lookup instead of a fixed delay.
        val asked = CountDownLatch(1)
        // Port 0 lets the system choose a free port on the loopback address; the chosen port is
        // read back from lookup.address when building the URL.
        val lookup = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/json/") { exchange ->
                val answer = """{"status":"success","country":"Russia","countryCode":"RU"}""".toByteArray()
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
                asked.countDown()
            }
            start()
        }
        // The lookup URL is passed through this system property, and the Varioqub value selects IP
        // checking as the country mode.
        System.setProperty("babyinside.country.url", "http://127.0.0.1:${lookup.address.port}/json/")
        Varioqub.values["CountryRepository"] = CountryDeterminingMode.IpChecking.value
        try {
            val main = AppDriver.launch().get()
            // If no request arrives within 20 seconds the test fails; the idle afterwards lets the
            // answer reach the settings screen.
            assertTrue(asked.await(20, TimeUnit.SECONDS))
            AppDriver.idle()
            // For a user found in Russia the llNeedSubs row is hidden.
            assertFalse(Steps.openSettings(main).view<View>(R.id.llNeedSubs).isVisible)
        } finally {
            // Cleanup runs even if an assertion fails, so later tests do not inherit the Varioqub
            // value, the property or the server.
            Varioqub.values.clear()
            System.clearProperty("babyinside.country.url")
            lookup.stop(0)
        }
    }
}
