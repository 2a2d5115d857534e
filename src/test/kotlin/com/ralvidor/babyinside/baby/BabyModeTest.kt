/*
 * Checks the baby-mode screens with the app in Russian: switching into baby mode from pregnancy,
 * today's blocks for a given age, the month screen, the baby calendar, skills, checklist, baby
 * settings and switching back to pregnancy. All but the first test go through BabyMode.start,
 * which sets the locale, stores Baby mode and a child born daysAgo(months, days) before launching,
 * and returns the today fragment. Rows of today's list are reached with block, which scrolls until
 * a holder of the wanted type is laid out. Assertions check both the visible texts and what
 * RepositoryPreferences holds afterwards.
 */
package com.ralvidor.babyinside.baby

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.baby.BabyMode.block
import com.ralvidor.babyinside.baby.BabyMode.find
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.model.baby.Gender
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyAgeViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyChecklistParentViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyChecklistProgressViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyGrowViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyInfoViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyNameQuestionViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyServicesViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabySkillParentViewHolder
import com.ralvidor.babyinside.presentation.fragment.baby.AddBabyFragment
import com.ralvidor.babyinside.presentation.fragment.baby.BabyFragment
import com.ralvidor.babyinside.presentation.fragment.baby.BabyTodayFragment
import com.ralvidor.babyinside.presentation.fragment.baby.ChecklistInfoBottomDialogFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.BabyCalendarFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.BabyChecklistFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.BabySkillsFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarTodayFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.ChangeAppModeDialogFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.MyBabyMonthFragment
import com.ralvidor.babyinside.presentation.fragment.settings.BabySettingsFragment
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BabyModeTest {

    @Test
    fun addingABabyFromTheModeSwitchLandsOnTheBabyRoot() {
        BabyMode.speakRussian()
        // The app starts in pregnancy mode, 270 days in, because baby mode is reached here through
        // the mode switch.
        AppDriver.confirmPregnancy(270)
        val main = AppDriver.launch().get()
        val today = AppDriver.shown<CalendarTodayFragment>(main)!!
        // In pregnancy mode the toolbar date opens the mode dialog, whose baby row leads to
        // AddBabyFragment.
        AppDriver.click(today.requireView().findViewById(R.id.tvToolbarDate))
        AppDriver.click(find<ChangeAppModeDialogFragment>(main)!!.requireView().findViewById(R.id.rlBaby))
        val add = find<AddBabyFragment>(main)!!.requireView()
        // Local midnight one month and five days ago; the same value feeds the picker and the
        // final stored-value check.
        val birth = Calendar.getInstance().apply { timeInMillis = BabyMode.daysAgo(1, 5) }
        // Calendar.MONTH and DatePicker both count months from zero, so the fields pass over
        // unchanged.
        add.findViewById<DatePicker>(R.id.dpPicker)
            .updateDate(birth[Calendar.YEAR], birth[Calendar.MONTH], birth[Calendar.DAY_OF_MONTH])
        AppDriver.click(add.findViewById(R.id.btnCalculate))

        assertNotNull(AppDriver.shown<BabyFragment>(main))
        assertEquals(AppMode.Baby, BabyMode.preferences.appMode)
        // Exact equality requires the app to store the picked day at local midnight, as daysAgo
        // builds it.
        assertEquals(birth.timeInMillis, BabyMode.preferences.childData!!.birthDay)
    }

    @Test
    fun todayShowsTheBlocksOfTheBabysAge() {
        val (_, today) = BabyMode.start(months = 2, days = 10)
        // The expected age is formatted from the Russian resources with 2 and 10, and both the
        // title and the age block must match it.
        val age = BabyMode.russian.getString(R.string.baby_full_birth_day_title, 2, 10)

        assertEquals(age, today.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(age, block<BabyAgeViewHolder>(today).findViewById<TextView>(R.id.tvAgeValue).text.toString())
        assertTrue(BabyMode.texts(block<BabyInfoViewHolder>(today)).any { it.startsWith("Month 2, day 10:") })
        // For an age of 2 months and 10 days the grow block is expected to name the third month.
        assertEquals("Развитие по месяцам: 3 месяц", block<BabyGrowViewHolder>(today).findViewById<TextView>(R.id.tvTitle).text)
    }

    @Test
    fun theBabysAgeOnHerMonthScreenTakesTheRussianPlurals() {
        val (main, today) = BabyMode.start(months = 2, days = 10)
        AppDriver.click(block<BabyInfoViewHolder>(today).findViewById(R.id.rlContent))
        val month = AppDriver.shown<MyBabyMonthFragment>(main)!!.requireView()
        // 2 takes the "месяца" form and 10 takes "дней", so both Russian plural forms are
        // exercised.
        assertEquals("2 месяца и 10 дней", month.findViewById<TextView>(R.id.tvWeekInfo).text.toString())
    }

    @Test
    fun theBabyCalendarOpensOnTheBabysMonthAndShowsAnotherMonth() {
        // days keeps its default of 10, and only the month count matters for the tab.
        val (main, today) = BabyMode.start(months = 2)
        AppDriver.click(block<BabyGrowViewHolder>(today).findViewById(R.id.rlContent))
        val calendar = AppDriver.shown<BabyCalendarFragment>(main)!!.requireView()
        val months = calendar.findViewById<TabLayout>(R.id.tlMonths)
        val article = calendar.findViewById<RecyclerView>(R.id.rvArticleEntries)

        // The selected tab index equals the baby's full months, here 2.
        assertEquals(2, months.selectedTabPosition)
        // waitFor returns a nullable value, so comparing it with true makes a timeout fail the
        // assertion instead of throwing.
        assertTrue(AppDriver.waitFor { BabyMode.texts(article).any { "Month 2 of" in it } } == true)

        // Tab index 5 is labelled "Месяц 6", one more than its index, while its article reads
        // "Month 5 of", which matches the index.
        AppDriver.click(months.getTabAt(5)!!.view)
        assertEquals("Месяц 6", months.getTabAt(months.selectedTabPosition)!!.text)
        assertTrue(AppDriver.waitFor { BabyMode.texts(article).any { "Month 5 of" in it } } == true)
    }

    @Test
    fun skillsShowTheSkillsOfTheChosenMonth() {
        val (main, today) = BabyMode.start(months = 2)
        AppDriver.click(block<BabyServicesViewHolder>(today).findViewById(R.id.tvSkills))
        val skills = AppDriver.shown<BabySkillsFragment>(main)!!.requireView()
        val list = skills.findViewById<RecyclerView>(R.id.rvSkills)
        // Rows are read again on each call because switching tabs rebinds the list and old holders
        // go stale.
        fun shown() = AppDriver.waitFor { BabyMode.rows(list).takeIf { it.isNotEmpty() } }!!

        // Exactly two parent rows, in this order, are expected for the default month.
        assertEquals(listOf("Movement", "Communication"), shown().map { (it as BabySkillParentViewHolder).itemView.findViewById<TextView>(R.id.tvTitle).text.toString() })
        val movement = shown().first().itemView
        AppDriver.click(movement)
        assertTrue(BabyMode.texts(movement).containsAll(listOf("Movement skill 1", "Movement skill 2")))

        // Tab 7 is chosen, and its Communication row must then mention month 7.
        AppDriver.click(skills.findViewById<TabLayout>(R.id.tlMonths).getTabAt(7)!!.view)
        val communication = shown().last().itemView
        AppDriver.click(communication)
        val texts = BabyMode.texts(communication)
        assertTrue("Communication skill 1" in texts && texts.any { "In month 7 the baby learns" in it })
    }

    @Test
    fun checklistItemsAreTickedAndUntickedAndTheInfoOpens() {
        val (main, today) = BabyMode.start(months = 2)
        AppDriver.click(block<BabyServicesViewHolder>(today).findViewById(R.id.tvChecklist))
        val checklist = AppDriver.shown<BabyChecklistFragment>(main)!!.requireView()
        val list = checklist.findViewById<RecyclerView>(R.id.rvSkills)
        fun progress() = AppDriver.waitFor {
            BabyMode.rows(list).filterIsInstance<BabyChecklistProgressViewHolder>().firstOrNull()
        }!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString()

        // The plural form is picked with quantity 1, and 2 fills in the number shown on the
        // selected month tab.
        assertEquals(BabyMode.russian.getQuantityString(R.plurals.plurals_month, 1, 2), checklist.findViewById<TabLayout>(R.id.tlMonths).let { it.getTabAt(it.selectedTabPosition)!!.text })
        // Nothing is ticked yet, out of three items.
        assertTrue(progress().startsWith("0/3 "))
        // The category is expanded only if its nested list is hidden, so a second call does not
        // collapse it again.
        fun tickFirstItem() {
            val category = BabyMode.rows(list).filterIsInstance<BabyChecklistParentViewHolder>().first().itemView
            val items = category.findViewById<RecyclerView>(R.id.rvList)
            if (!items.isShown) AppDriver.click(category)
            AppDriver.click(items.getChildAt(0)!!)
        }
        tickFirstItem()
        assertTrue(progress().startsWith("1/3 "))
        // Ticking the same item a second time clears it, taking the count from 1/3 back to 0/3.
        tickFirstItem()
        assertTrue(progress().startsWith("0/3 "))

        AppDriver.click(checklist.findViewById(R.id.ivQuestion))
        // find searches nested fragments too, which reaches the bottom-sheet dialog fragment.
        assertNotNull(find<ChecklistInfoBottomDialogFragment>(main))
    }

    @Test
    fun babySettingsChangeTheBabysNameGenderAndBirthDate() {
        val (main, today) = BabyMode.start(months = 2)
        // Tapping the name-question row itself opens the baby settings.
        AppDriver.click(block<BabyNameQuestionViewHolder>(today))
        val settings = AppDriver.shown<BabySettingsFragment>(main)!!.requireView()

        // The name is typed between gaining and losing focus, as a user would enter it.
        settings.findViewById<EditText>(R.id.etBabyName).apply { requestFocus(); setText("Маша"); clearFocus() }
        // The item is chosen by Gender.Girl.ordinal, so the sheet's list order must follow the
        // enum order.
        AppDriver.click(settings.findViewById(R.id.flMyBabyGender))
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<ListView>(R.id.bottomSheetList)!!
            .apply { performItemClick(null, Gender.Girl.ordinal, 0) }
        AppDriver.click(settings.findViewById(R.id.flMyBabyDate))
        // Four months ago at midnight, so afterwards the title must read 4 months and 0 days.
        val birth = Calendar.getInstance().apply { timeInMillis = BabyMode.daysAgo(4, 0) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(birth[Calendar.YEAR], birth[Calendar.MONTH], birth[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idling lets the dialog's result reach the preferences before they are read.
        AppDriver.idle()

        val child = BabyMode.preferences.childData!!
        assertEquals("Маша", child.name)
        assertEquals(Gender.Girl, child.gender)
        assertEquals(birth.timeInMillis, child.birthDay)
        assertEquals("Девочка", settings.findViewById<TextView>(R.id.tvMyBabyGenderDescription).text)
        // Back leads to a freshly looked-up today fragment, whose header must reflect the new name
        // and birth date.
        AppDriver.click(settings.findViewById(R.id.ivAppbarBack))
        val back = AppDriver.shown<BabyTodayFragment>(main)!!.requireView()
        assertEquals("Маша", back.findViewById<TextView>(R.id.tvBabyFullname).text)
        assertEquals(BabyMode.russian.getString(R.string.baby_full_birth_day_title, 4, 0), back.findViewById<TextView>(R.id.tvTitle).text)
    }

    @Test
    fun theModeSwitchTakesTheAppBackToPregnancy() {
        val (main, today) = BabyMode.start()
        // In baby mode the mode dialog opens from the title, not from a toolbar date.
        AppDriver.click(today.requireView().findViewById(R.id.tvTitle))
        // rlPragnancy is the layout's id as spelled there.
        AppDriver.click(find<ChangeAppModeDialogFragment>(main)!!.requireView().findViewById(R.id.rlPragnancy))

        assertNotNull(AppDriver.shown<CalendarTodayFragment>(main))
        assertEquals(AppMode.Pregnancy, BabyMode.preferences.appMode)
    }
}
