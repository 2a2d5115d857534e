/*
 * Checks the pregnancy reminders end to end. It drives the app through AppDriver and reads
 * Robolectric's alarm and notification shadows through Reminders. Saving the pregnancy dates must
 * replace the welcome alarm with the pregnancy alarms, and each receiver must post one
 * notification with its texts. Tapping a notification must open its screen, and a boot or
 * time-change broadcast must set the alarms again. Receivers are compared by simple class name, as
 * Reminders.receiverOf gives them. Three of the four tests call datesSet and then run one full
 * launch and teardown, so the alarms exist before any of them is fired.
 */
package com.ralvidor.babyinside.platform

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Button
import androidx.fragment.app.Fragment
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.broadcast.base.BootCompleteReceiver
import com.ralvidor.babyinside.presentation.fragment.ServicesFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarTodayFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.MyBabyPeriodFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.WeekInfoFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelExerciseFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.WelcomeFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.ObstetricDateFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectFragmentWeek
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PregnancyRemindersTest {

    /** The reminders of the pregnancy that the dates set: week, article, Kegel, weight, services. */
    private val pregnancyReminders = setOf(
        "NewWeekNotificationReceiver",
        "RemindShowArticleBroadcastReceiver",
        "OpenKegelTrainingNotificationReceiver",
        "UpdateNewDayKegelBroadcastReceiver",
        "AddNewWeightBroadcastReceiver",
        "OpenServicesNotificationReceiver",
    )

    /** 100 days since the last period: week 15. */
    private fun datesSet() {
        AppDriver.confirmPregnancy(daysPregnant = 100)
        // Stores a weekly my-baby reminder for today, two minutes ahead, so that an alarm for
        // OpenMyBabyPregnancyNotificationReceiver is also set.
        RepositoryPreferences(AppDriver.app).babyNotification = Reminders.myBabyReminderSoon()
    }

    @Test
    fun settingTheDatesSchedulesTheReminders() {
        val main = AppDriver.launch().get()
        val welcome = AppDriver.shown<WelcomeFragment>(main)!!
        // Before any date is chosen, launching the app already sets the welcome alarm.
        assertTrue("ReturnToWelcomeBroadcastReceiver" in Reminders.scheduled())

        AppDriver.click(welcome.requireView().findViewById(R.id.btnSelectWeek))
        val week = AppDriver.shown<SelectFragmentWeek>(main)!!
        AppDriver.click(week.requireView().findViewById(R.id.btnCalculate))
        // Polls for up to 60 until an ObstetricDateFragment is shown. lastOrNull picks the newest
        // one if several are shown, and the !! fails the test if none appears.
        val result = AppDriver.waitFor(60) { AppDriver.shownFragments(main).filterIsInstance<ObstetricDateFragment>().lastOrNull() }!!
        AppDriver.click(result.requireView().findViewById<Button>(R.id.btn_save))

        val scheduled = Reminders.scheduled()
        // containsAll lets other alarms be set as well. The message lists every scheduled receiver
        // if the check fails.
        assertTrue(scheduled.toString(), scheduled.containsAll(pregnancyReminders))
        assertFalse("ReturnToWelcomeBroadcastReceiver" in scheduled)
    }

    @Test
    fun eachAlarmPostsItsNotificationWithItsTexts() {
        datesSet()
        // The alarms set during launch stay after teardown, so fire and tap later start with no
        // activity running.
        AppDriver.launch().pause().stop().destroy()
        val expected = mapOf(
            "NewWeekNotificationReceiver" to ("Baby Inside" to "Week 15 of your pregnancy has begun. See what is new!"),
            "RemindShowArticleBroadcastReceiver" to ("This week's article" to "Read about this week of your pregnancy."),
            "OpenKegelTrainingNotificationReceiver" to ("Kegel training" to "Time for your Kegel exercises."),
            "UpdateNewDayKegelBroadcastReceiver" to ("Baby Inside" to "A new Kegel training is available today."),
            "AddNewWeightBroadcastReceiver" to ("Baby Inside" to "Time to weigh yourself and note your weight."),
            "OpenServicesNotificationReceiver" to
                ("Useful tools" to "Try the weight control, Kegel training and hospital bag lists."),
            "OpenMyBabyPregnancyNotificationReceiver" to ("My baby" to "See what your baby is like today."),
        )
        // Notifications are cleared before each receiver fires, so listOf(texts) requires exactly
        // one notification and it must come from that receiver. The 100 days set by datesSet are
        // 14 full weeks and 2 days, hence "Week 15".
        for ((receiver, texts) in expected) {
            Reminders.clearNotifications()
            Reminders.fire(receiver)
            assertEquals(receiver, listOf(texts), Reminders.posted().map(Reminders::texts))
        }
    }

    @Test
    fun tappingAReminderOpensItsScreenFromTheStart() {
        datesSet()
        AppDriver.launch().pause().stop().destroy()
        // mapOf keeps insertion order, so the receivers fire in the order they are written.
        val screens = mapOf<String, Class<out Fragment>>(
            // First, while the week's article is unread: the reminder offers it.
            "RemindShowArticleBroadcastReceiver" to WeekInfoFragment::class.java,
            "NewWeekNotificationReceiver" to WeekInfoFragment::class.java,
            "OpenKegelTrainingNotificationReceiver" to KegelExerciseFragment::class.java,
            "OpenServicesNotificationReceiver" to ServicesFragment::class.java,
            "OpenMyBabyPregnancyNotificationReceiver" to MyBabyPeriodFragment::class.java,
            // The weight and new-training reminders only report their opening; the app starts on today.
            "AddNewWeightBroadcastReceiver" to CalendarTodayFragment::class.java,
            "UpdateNewDayKegelBroadcastReceiver" to CalendarTodayFragment::class.java,
        )
        for ((receiver, screen) in screens) {
            Reminders.clearNotifications()
            Reminders.fire(receiver)
            // single() fails if the receiver posted no notification or more than one.
            val app = Reminders.tap(Reminders.posted().single())
            assertTrue(receiver, Reminders.shows(app.get(), screen))
            // Each opened app is torn down before the next receiver fires, so every tap starts the
            // app afresh.
            app.pause().stop().destroy()
        }
    }

    @Test
    fun afterABootOrATimeChangeTheRemindersAreSetAgain() {
        datesSet()
        AppDriver.launch().pause().stop().destroy()
        // getComponentEnabledSetting returns the default state unless the app has set it, so
        // ENABLED shows the app turned the boot receiver on. Without that, the broadcasts below
        // would not reach it.
        val boot = ComponentName(AppDriver.app, BootCompleteReceiver::class.java)
        assertEquals(
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            AppDriver.app.packageManager.getComponentEnabledSetting(boot)
        )
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED)) {
            // Cancelling first means every alarm found afterwards was set while handling this
            // broadcast.
            Reminders.cancelAlarms()
            AppDriver.app.sendBroadcast(Intent(action))
            AppDriver.idle(300)
            val scheduled = Reminders.scheduled()
            // The my-baby receiver is expected here too, because datesSet stored a my-baby
            // reminder.
            assertTrue("$action: $scheduled", scheduled.containsAll(pregnancyReminders + "OpenMyBabyPregnancyNotificationReceiver"))
        }
    }
}
