/*
 * Tests how the Kegel course moves through its days and levels. That depends on the
 * lastKegelTraining preference and on the completed-training records in the user database. The
 * first test runs a real training through the app, then moves the stored training back by a day so
 * the next day opens. The second fills the database and the preference with a full course before
 * the app starts, then reads the today and progress tabs.
 */
package com.ralvidor.babyinside.tools

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.DbSetup
import com.ralvidor.babyinside.data.db.model.CompletedKegelTrainingDbStructure
import com.ralvidor.babyinside.data.model.LastKegelTraining
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelExerciseFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelProgressFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelTodayFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelTrainingFragment
import com.google.android.material.tabs.TabLayout
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KegelTest {

    @Test
    fun todaysTrainingRunsThroughItsPhasesAndOpensTheNextDayTomorrow() {
        val (main, services) = Tools.openServices()
        Tools.tap(services.requireView(), R.id.ll_kegel)
        var today = AppDriver.shown<KegelTodayFragment>(main)!!.requireView()
        // A new user starts at level 1, day 1, with the start button enabled.
        assertEquals("Level 1, day 1 of 10", today.findViewById<TextView>(R.id.tvLevelProgress).text.toString())
        assertTrue(today.findViewById<TextView>(R.id.tvStartTraining).isEnabled)

        Tools.tap(today, R.id.tvStartTraining)
        val training = AppDriver.shown<KegelTrainingFragment>(main)!!.requireView()
        val phases = mutableSetOf<String>()
        // Each poll records the current phase title, so phases gathers every title seen until the
        // end dialog shows.
        val done = AppDriver.waitFor(400) {
            phases += training.findViewById<TextView>(R.id.tvApproachTitle).text.toString()
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        }!!
        // An empty title, if one was seen, is dropped before the phases are compared.
        assertEquals(setOf("Squeeze", "Relax", "Break"), phases - "")
        AppDriver.click(done.getButton(DialogInterface.BUTTON_POSITIVE))

        // Back on today's tab: the day is done and the next one waits for tomorrow.
        today = AppDriver.shown<KegelTodayFragment>(main)!!.requireView()
        // Once the day's training is done, the start button is disabled and reads Next training
        // tomorrow.
        assertFalse(today.findViewById<TextView>(R.id.tvStartTraining).isEnabled)
        assertEquals("Next training tomorrow", today.findViewById<TextView>(R.id.tvStartTraining).text.toString())

        val exercise = AppDriver.shown<KegelExerciseFragment>(main)!!.requireView()
        // Tab 1 of the exercise screen shows progress, where one finished training counts as 1.
        exercise.findViewById<TabLayout>(R.id.tlKegelActions).getTabAt(1)!!.select()
        val progress = AppDriver.shown<KegelProgressFragment>(main)!!.requireView()
        assertEquals("1", progress.findViewById<TextView>(R.id.tvTrainingCount).text.toString())

        // A day later (the training is dated yesterday), day 2 is open.
        val preferences = RepositoryPreferences(AppDriver.app)
        val last = preferences.lastKegelTraining!!
        // Only the timestamp moves back one day; day and level stay the same, so the next day
        // becomes due.
        preferences.lastKegelTraining = LastKegelTraining(last.day, last.level, last.timestamp - TimeUnit.DAYS.toMillis(1))
        exercise.findViewById<TabLayout>(R.id.tlKegelActions).getTabAt(0)!!.select()
        today = AppDriver.shown<KegelTodayFragment>(main)!!.requireView()
        // Runs pending work before the day label is read.
        AppDriver.idle()
        assertEquals("Level 1, day 2 of 10", today.findViewById<TextView>(R.id.tvLevelProgress).text.toString())
        assertTrue(today.findViewById<TextView>(R.id.tvStartTraining).isEnabled)
    }

    @Test
    fun afterTheLastDayOfTheLastLevelTheCourseIsFullAndThatLevelStartsAgain() {
        // All ten levels of ten days done, the last one yesterday.
        val done = DbSetup.user(AppDriver.app).completedKegelTrainingDao
        // Inserts 100 records, one for each level and day, with ids level * 100 + day. For
        // example, level 10, day 10 gives 1010, and no two ids are the same.
        for (level in 1..10) for (day in 1..10) {
            // blockingAwait on the io scheduler makes each insert finish before the next one and
            // before the app starts.
            done.insert(CompletedKegelTrainingDbStructure(level * 100L + day, level, day, 60_000, 0)).subscribeOn(Schedulers.io()).blockingAwait()
        }
        // The last training is day 10 of level 10, dated yesterday, so the course is complete and
        // a new day is due.
        RepositoryPreferences(AppDriver.app).lastKegelTraining =
            LastKegelTraining(10, 10, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))

        val (main, services) = Tools.openServices()
        Tools.tap(services.requireView(), R.id.ll_kegel)
        val today = AppDriver.shown<KegelTodayFragment>(main)!!.requireView()
        AppDriver.idle()
        // After the final day, level 10 must start again at day 1.
        assertEquals("Level 10, day 1 of 10", today.findViewById<TextView>(R.id.tvLevelProgress).text.toString())
        assertTrue(today.findViewById<TextView>(R.id.tvStartTraining).isEnabled)

        AppDriver.shown<KegelExerciseFragment>(main)!!.requireView()
            .findViewById<TabLayout>(R.id.tlKegelActions).getTabAt(1)!!.select()
        val progress = AppDriver.shown<KegelProgressFragment>(main)!!.requireView()
        AppDriver.idle()
        // 100 completed trainings must give a count of 100 and a course progress of 100%.
        assertEquals("100", progress.findViewById<TextView>(R.id.tvTrainingCount).text.toString())
        assertEquals("Course progress: 100%", progress.findViewById<TextView>(R.id.tvTrainingProgress).text.toString())
    }
}
