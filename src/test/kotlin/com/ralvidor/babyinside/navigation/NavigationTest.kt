package com.ralvidor.babyinside.navigation

import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.fragment.welcome.WelcomeFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.DetermineLoadingFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.ObstetricDateFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectFragmentWeek
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Test
    fun theAppsNavigatorsApplyForwardReplaceAndBackToTheScreens() {
        // The dates are not confirmed here, so the app starts on the welcome screen.
        val main = AppDriver.launch().get()
        val welcome = AppDriver.shown<WelcomeFragment>(main)!!

        // Forward: the week picker goes on top of the welcome screen.
        AppDriver.click(welcome.requireView().findViewById(R.id.btnSelectWeek))
        val week = AppDriver.shown<SelectFragmentWeek>(main)!!
        // Entries are named after the fragment's simple class name. The welcome screen is the root
        // and has no entry.
        assertEquals(listOf("SelectFragmentWeek"), backStack(main))

        // Replace: the calculation takes the picker's place, then the result takes its place.
        AppDriver.click(week.requireView().findViewById(R.id.btnCalculate))
        assertNotNull(AppDriver.shown<DetermineLoadingFragment>(main))
        // Replace swaps the top entry: still one entry, now the calculation.
        assertEquals(listOf("DetermineLoadingFragment"), backStack(main))
        // The calculation pauses for two seconds of real time.
        assertNotNull(AppDriver.waitFor(60) { AppDriver.shownFragments(main).filterIsInstance<ObstetricDateFragment>().lastOrNull() })
        assertEquals(listOf("ObstetricDateFragment"), backStack(main))

        // Back: the welcome screen shows again and the app stays open.
        main.mainNavigator.exit()
        AppDriver.idle()
        assertNotNull(AppDriver.shown<WelcomeFragment>(main))
        assertEquals(emptyList<String>(), backStack(main))
        assertFalse(main.isFinishing)
    }

    /**
     * Names from bottom to top of the back stack.
     */
    private fun backStack(main: androidx.fragment.app.FragmentActivity) =
        (0 until main.supportFragmentManager.backStackEntryCount).map { main.supportFragmentManager.getBackStackEntryAt(it).name }
}
