package com.ralvidor.babyinside.tools

import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.fragment.PurchaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoppingListTest {

    @Test
    fun itemsAreTickedUntickedPerCategoryAndOwnOnesAdded() {
        val (main, services) = Tools.openServices()
        Tools.tap(services.requireView(), R.id.ll_purchases)
        val list = AppDriver.shown<PurchaseFragment>(main)!!.requireView()
        val clothing = (1..3).map { "Clothing: item $it" }
        assertEquals(clothing.map { it to false }, Tools.checkList(list))

        Tools.tapRow(list, clothing[1])
        assertEquals(listOf(clothing[0] to false, clothing[2] to false, clothing[1] to true), Tools.checkList(list))

        val tabs = list.findViewById<TabLayout>(R.id.tlStages)
        tabs.getTabAt(1)!!.select()
        assertEquals((1..3).map { "Health: item $it" to false }, Tools.checkList(list))
        tabs.getTabAt(0)!!.select()
        assertEquals(clothing[1] to true, Tools.checkList(list).last())

        Tools.tapRow(list, clothing[1])
        assertEquals(clothing.map { it to false }, Tools.checkList(list))

        Tools.addOwn(list, "Baby socks")
        assertTrue(Tools.checkList(list).contains("Baby socks" to false))
    }
}
