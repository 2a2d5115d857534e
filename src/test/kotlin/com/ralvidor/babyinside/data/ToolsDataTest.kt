/*
 * Checks the tool repositories (Kegel training, hospital bag, shopping list, weight control and
 * CRL lookup) against real static and user databases. The fields open both databases once per test
 * instance and share one set of preferences. Each repository reads its fixed data from the static
 * database and writes the user's ticks, weights or progress to the user database or to
 * preferences. Several tests poll or filter because the data arrives asynchronously.
 */
package com.ralvidor.babyinside.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.ralvidor.babyinside.data.model.HospitalBagThingType
import com.ralvidor.babyinside.data.model.LastKegelTraining
import com.ralvidor.babyinside.data.model.PurchaseType
import com.ralvidor.babyinside.data.model.weight.WeightControlData
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType
import com.ralvidor.babyinside.data.repository.RepositoryCrlData
import com.ralvidor.babyinside.data.repository.RepositoryHospitalBagThings
import com.ralvidor.babyinside.data.repository.RepositoryKegelTraining
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryPurchases
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToolsDataTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = RepositoryPreferences(context)
    private val lang = RepositoryLang(context, preferences)
    private val staticDb = DbSetup.static(context)
    private val userDb = DbSetup.user(context)
    /**
     * One day in milliseconds, 86,400,000, used to place training times and weights in the past.
     */
    private val day = TimeUnit.DAYS.toMillis(1)

    /**
     * A new repository on each call, so each lookup reads the current `lastKegelTraining` from
     * preferences.
     */
    private fun kegel() = RepositoryKegelTraining(staticDb.kegelTrainingDao, userDb.completedKegelTrainingDao, preferences)

    /**
     * Reduces the current training to a (level, day) pair, which is what the assertions compare.
     */
    private fun currentKegel() = kegel().getCurrentTraining().subscribeOn(Schedulers.io()).blockingGet().let { it.level to it.day }

    @Test
    fun kegelStartsAtDayOneAndMovesOnADayAfterTheLastTraining() {
        // With nothing stored, the training starts at level 1, day 1.
        assertEquals(1 to 1, currentKegel())
        preferences.lastKegelTraining = LastKegelTraining(4, 2, System.currentTimeMillis())
        // A training stored as 4, 2 and done now is expected to stay at level 2, day 4: the day
        // does not advance until a day has passed.
        assertEquals(2 to 4, currentKegel())
        preferences.lastKegelTraining = LastKegelTraining(4, 2, System.currentTimeMillis() - day)
        // The same training stored a day ago is expected to move on to day 5 of the same level.
        assertEquals(2 to 5, currentKegel())
        preferences.lastKegelTraining = LastKegelTraining(10, 2, System.currentTimeMillis() - day)
        // When the stored day is 10 and a day has passed, the test expects the next level, 3, at
        // day 1.
        assertEquals(3 to 1, currentKegel())
    }

    @Test
    fun hospitalBagThingIsTickedAndUnticked() {
        val bag = RepositoryHospitalBagThings(lang, userDb.userHospitalBagThingsDao, staticDb.hospitalBagThingsDao)
        // The first emission can be an empty list while the rows load. filter skips it, and
        // timeout makes the test fail after 5 seconds instead of hanging.
        val things = bag.getThingsByType(HospitalBagThingType.AfterChildBirth)
            .filter { it.isNotEmpty() }.subscribeOn(Schedulers.io()).timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("After the birth: thing 1", "After the birth: thing 2", "After the birth: thing 3", "After the birth: thing 4"),
            things.map { it.thing })
        val thing = things[1]
        // blockingAwait waits for the tick to be written before the list is read again.
        bag.changeThingCheckedStatus(thing).subscribeOn(Schedulers.io()).blockingAwait()
        val ticked = bag.getThingsByType(HospitalBagThingType.AfterChildBirth).subscribeOn(Schedulers.io()).blockingFirst()
        // Only the second thing is ticked, so the tick is stored for that one item only.
        assertEquals(listOf(false, true, false, false), ticked.map { it.isChecked })
        // The call passes the re-read item, whose isChecked is now true, and the next read expects
        // the tick to be gone.
        bag.changeThingCheckedStatus(ticked[1]).subscribeOn(Schedulers.io()).blockingAwait()
        assertFalse(bag.getThingsByType(HospitalBagThingType.AfterChildBirth).subscribeOn(Schedulers.io()).blockingFirst()[1].isChecked)
    }

    @Test
    fun shoppingListItemIsTickedAndUnticked() {
        val list = RepositoryPurchases(lang, userDb.userPurchasesDao, staticDb.purchasesDao)
        val items = list.getPurchasesByType(PurchaseType.Feeding)
            .filter { it.isNotEmpty() }.subscribeOn(Schedulers.io()).timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("Feeding: item 1", "Feeding: item 2", "Feeding: item 3"), items.map { it.thing })
        // Ticks the first item, then the next read expects only that item to be checked.
        list.changeCheckedStatus(items[0]).subscribeOn(Schedulers.io()).blockingAwait()
        val ticked = list.getPurchasesByType(PurchaseType.Feeding).subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf(true, false, false), ticked.map { it.isChecked })
        // Unticks the first item again, using the freshly read copy.
        list.changeCheckedStatus(ticked[0]).subscribeOn(Schedulers.io()).blockingAwait()
        assertFalse(list.getPurchasesByType(PurchaseType.Feeding).subscribeOn(Schedulers.io()).blockingFirst()[0].isChecked)
    }

    @Test
    fun weightHistoryKeepsTheLatestWeightOfEachWeek() {
        val user = RepositoryUser(preferences).apply {
            // Confirms a last period 20 weeks (140 days) back, so the inserted weights fall into
            // pregnancy weeks.
            val lastPeriod = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(20 * 7)
            setConfirmed(lastPeriod, lastPeriod + TimeUnit.DAYS.toMillis(280))
        }
        val weights = RepositoryWeightControl(context, Gson(), user, preferences, userDb.weightControlDao)
        // Stores the weight-control settings before any weights are inserted.
        weights.saveData(WeightControlSystemType.NoMetricSystem, 60f, 165f, 60f, false)
        val now = System.currentTimeMillis()
        weights.insert(now - 8 * day, 62f).subscribeOn(Schedulers.io()).blockingAwait()
        // Two weights are inserted one minute apart, both about a day ago. Grouping keeps only the
        // later one, 63.5, for that week.
        weights.insert(now - 1 * day - 60_000, 63f).subscribeOn(Schedulers.io()).blockingAwait()
        weights.insert(now - 1 * day, 63.5f).subscribeOn(Schedulers.io()).blockingAwait()
        val history = weights.getGroupedByWeekItems().subscribeOn(Schedulers.io()).blockingGet()
        // The 62 from 8 days ago is expected in week 18, and the later 63.5 in week 19.
        assertEquals(listOf(18 to 62f, 19 to 63.5f), history.map { it.week to it.weight })
        // Deleting the grouped week-18 row removes only the 62 entry; both week-19 entries are
        // still in getAllItems.
        weights.delete(history[0]).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf(63f, 63.5f), weights.getAllItems().subscribeOn(Schedulers.io()).blockingGet().map { it.weight })
    }

    @Test
    fun normalWeightBandFollowsTheBodyMassIndex() {
        val data = WeightControlData(WeightControlSystemType.NoMetricSystem, 60f, 165f, 60f, false, 0, 0)
        // 60 / 1.65² ≈ 22.04, which is within the 0.05 tolerance of 22.0.
        assertEquals(22.0f, data.getBodyMassIndex(), 0.05f)
        assertEquals(listOf(71f, 76f), data.getExceptedBirthWeights().toList())
        val weights = RepositoryWeightControl(context, Gson(), RepositoryUser(preferences), preferences, userDb.weightControlDao)
        val end = System.currentTimeMillis() + 5000
        // The normal-weight list can be empty at first. The loop polls every 10 ms for up to 5
        // seconds before the lookup below uses it.
        while (weights.getNormalWeightControlList().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        // The entry is chosen by the week its point falls on, with a base weight of 0.
        val week20 = weights.getNormalWeightControlList().first { it.toPoint(22f, 0f, true, WeightControlSystemType.NoMetricSystem).week == 20 }
        // With a base of 60, the flag set to true gives 65.8 at week 20 and false gives 68.
        assertEquals(65.8f, week20.toPoint(22f, 60f, true, WeightControlSystemType.NoMetricSystem).weight, 0.01f)
        assertEquals(68f, week20.toPoint(22f, 60f, false, WeightControlSystemType.NoMetricSystem).weight, 0.01f)
    }

    @Test
    fun crlGivesTheWeekAndDayOfTheNextSmallerLength() {
        val crl = RepositoryCrlData(context)
        val end = System.currentTimeMillis() + 5000
        fun lookup(mm: Float): Pair<Int, Int> {
            // A week of 0 is taken to mean the CRL table is not loaded yet, so the lookup is
            // retried until the 5-second deadline.
            var found = crl.getCrlModelByData(mm).blockingGet()
            while (found.week == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                found = crl.getCrlModelByData(mm).blockingGet()
            }
            return found.week to found.day
        }
        // 23.8 mm and 24.5 mm both map to week 9, day 0. Per the test's name, a length between
        // table entries takes the smaller entry's week and day.
        assertEquals(9 to 0, lookup(23.8f))
        assertEquals(9 to 0, lookup(24.5f))
        // Just below that, 23.7 mm falls back to week 8, day 6.
        assertEquals(8 to 6, lookup(23.7f))
        // A length past the table's end, 100 mm, is expected to give week 14, day 6.
        assertEquals(14 to 6, lookup(100f))
    }
}
