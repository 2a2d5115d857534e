/*
 * Runs a Robolectric test that puts the app in baby mode with a 40-day-old child and a pending
 * baby reminder. It runs the activity's lifecycle once so the reminders get scheduled, then checks
 * that exactly two receivers are scheduled. Each receiver is fired on its own, and the test checks
 * the texts of its one notification and the screen that tapping it opens.
 */
package com.ralvidor.babyinside.platform

import androidx.fragment.app.Fragment
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.model.baby.ChildData
import com.ralvidor.babyinside.data.model.baby.Gender
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.presentation.fragment.calendar.BabyCalendarFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.MyBabyMonthFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BabyRemindersTest {

    @Test
    fun inBabyModeTheMonthAndMyChildRemindersAreSetAndOpenTheirScreens() {
        AppDriver.confirmPregnancy(mode = AppMode.Baby)
        RepositoryPreferences(AppDriver.app).apply {
            // The child's birth is set 40 days before now.
            childData = ChildData(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40), "Mia", Gender.Girl)
            babyNotification = Reminders.myBabyReminderSoon()
        }
        // A full start-and-teardown lets start-up scheduling run, with no activity still open when
        // the receivers fire.
        AppDriver.launch().pause().stop().destroy()

        // Each receiver name maps to its expected title and text, and to the fragment the tap must
        // show.
        val reminders = mapOf<String, Pair<Pair<String, String>, Class<out Fragment>>>(
            "NewMonthChildNotificationReceiver" to
                (("Baby Inside" to "Your baby is one month older. See what is new this month!") to BabyCalendarFragment::class.java),
            "OpenMyBabyNotificationReceiver" to
                (("My baby" to "See what your baby is like today.") to MyBabyMonthFragment::class.java),
        )
        // Set equality means these two receivers are scheduled and no others.
        assertEquals(reminders.keys, Reminders.scheduled())
        for ((receiver, shown) in reminders) {
            // Notifications are cleared before each fire, so single() fails if the receiver posts
            // none or more than one.
            Reminders.clearNotifications()
            Reminders.fire(receiver)
            val notification = Reminders.posted().single()
            // The receiver name is the assertion message, so a failure says which reminder broke.
            assertEquals(receiver, shown.first, Reminders.texts(notification))
            val app = Reminders.tap(notification)
            assertTrue(receiver, Reminders.shows(app.get(), shown.second))
            // The activity opened by the tap is torn down before the next receiver fires.
            app.pause().stop().destroy()
        }
    }
}
