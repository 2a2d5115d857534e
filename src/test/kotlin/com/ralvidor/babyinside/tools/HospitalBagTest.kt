/*
 * Checks the hospital bag checklist opened from the services screen. Ticking a thing moves it to
 * the end of its category, each tab keeps its own ticks, and the user can add her own things. All
 * state is read back through Tools.checkList as pairs of text and tick.
 */
package com.ralvidor.babyinside.tools

import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.fragment.HospitalBagThingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HospitalBagTest {

    @Test
    fun thingsAreTickedUntickedPerCategoryAndOwnOnesAdded() {
        val (main, services) = Tools.openServices()
        Tools.tap(services.requireView(), R.id.ll_hospital_bag)
        val bag = AppDriver.shown<HospitalBagThingsFragment>(main)!!.requireView()
        // The first tab must open with four unticked things, For the birth: thing 1 to thing 4.
        val things = (1..4).map { "For the birth: thing $it" }
        assertEquals(things.map { it to false }, Tools.checkList(bag))

        // A ticked thing goes to the end of its list.
        Tools.tapRow(bag, things[0])
        // For example, ticking thing 1 gives things 2, 3 and 4 unticked, then thing 1 ticked.
        assertEquals(things.drop(1).map { it to false } + (things[0] to true), Tools.checkList(bag))

        // The other categories keep their own ticks.
        val tabs = bag.findViewById<TabLayout>(R.id.tlStages)
        tabs.getTabAt(1)!!.select()
        assertEquals((1..4).map { "Before the birth: thing $it" to false }, Tools.checkList(bag))
        tabs.getTabAt(0)!!.select()
        // Coming back to the first tab, thing 1 is still ticked and last.
        assertEquals(things[0] to true, Tools.checkList(bag).last())

        Tools.tapRow(bag, things[0])
        // Unticking puts thing 1 back in first place, so the list matches the start again.
        assertEquals(things.map { it to false }, Tools.checkList(bag))

        Tools.addOwn(bag, "Slippers")
        // The added thing only has to be somewhere in the list, unticked.
        assertTrue(Tools.checkList(bag).contains("Slippers" to false))
    }
}
