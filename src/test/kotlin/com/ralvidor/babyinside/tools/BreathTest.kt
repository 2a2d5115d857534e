/*
 * Exercises the breathing-training tool, reached from the services screen. openTechniques opens
 * the tool and selects its second tab, where the techniques fragment offers the training. What
 * happens there depends on the breathTrainingPurchased preference. If it is not set, a purchase
 * sheet shows up as a child fragment of the techniques fragment. If it is set, the training runs
 * until an alert dialog ends it.
 */
package com.ralvidor.babyinside.tools

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.breath.BreathFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathStageDescriptionFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathTechniqueFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathTrainingFragment
import com.ralvidor.babyinside.presentation.fragment.breath.FragmentBreathSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BreathTest {

    private fun openTechniques(): Pair<MainActivity, BreathTechniqueFragment> {
        val (main, services) = Tools.openServices()
        Tools.tap(services.requireView(), R.id.ll_breath_training)
        val breath = AppDriver.shown<BreathFragment>(main)!!.requireView()
        // Tab index 1 is the techniques tab, and idle lets the switch finish before the fragment
        // is looked up.
        breath.findViewById<TabLayout>(R.id.tlLaborActions).getTabAt(1)!!.select()
        AppDriver.idle()
        return main to AppDriver.shown<BreathTechniqueFragment>(main)!!
    }

    /**
     * Searches only the techniques fragment's child fragments, not the activity's, and returns
     * null if the sheet never appears.
     */
    private fun purchaseSheet(techniques: BreathTechniqueFragment): FragmentBreathSettings? =
        AppDriver.waitFor(5) {
            techniques.childFragmentManager.fragments.filterIsInstance<FragmentBreathSettings>().firstOrNull()
        }

    @Test
    fun unpaidTrainingOpensThePurchaseSheetAndTheStoreSellsNothing() {
        val (main, techniques) = openTechniques()
        Tools.tap(techniques.requireView(), R.id.tvStartTraining)
        val sheet = purchaseSheet(techniques)!!
        // Tapping the premium course option must fail: the test checks for the purchase-failed
        // toast, the preference still false and no training shown.
        AppDriver.click(sheet.requireView().findViewById(R.id.tvStartPremiumCourse))

        assertEquals(main.getString(R.string.breath_settings_purchase_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(RepositoryPreferences(AppDriver.app).breathTrainingPurchased)
        assertNull(AppDriver.shownFragments(main).filterIsInstance<BreathTrainingFragment>().firstOrNull())
    }

    @Test
    fun boughtCourseOpensTheStagesAndRunsATraining() {
        // The course is bought: the test sets the purchase itself.
        RepositoryPreferences(AppDriver.app).breathTrainingPurchased = true
        // The preference is set before openTechniques, so the app sees the course as bought from
        // the start.
        val (main, _) = openTechniques()

        // A stage of labor and its description.
        val breath = AppDriver.shown<BreathFragment>(main)!!.requireView()
        // Tab 0 holds the stages, and the last shown fragment is taken as the one holding the
        // early-labor row.
        breath.findViewById<TabLayout>(R.id.tlLaborActions).getTabAt(0)!!.select()
        AppDriver.idle()
        Tools.tap(AppDriver.shownFragments(main).last().requireView(), R.id.ll_early_labor)
        val stage = AppDriver.shown<BreathStageDescriptionFragment>(main)!!.requireView()
        val cards = stage.findViewById<RecyclerView>(R.id.rvStageInfoCards)
        // The early-labor stage must show two info cards.
        assertEquals(2, cards.adapter!!.itemCount)
        // The back key returns to the breath screen, and the same breath view is used again for
        // its tabs.
        Tools.back(main)

        // The training runs to its end.
        breath.findViewById<TabLayout>(R.id.tlLaborActions).getTabAt(1)!!.select()
        // Fetched anew after the tab switch instead of reusing the fragment from openTechniques,
        // whose value was discarded.
        val shownTechniques = AppDriver.shown<BreathTechniqueFragment>(main)!!
        Tools.tap(shownTechniques.requireView(), R.id.tvStartTraining)
        val training = AppDriver.shown<BreathTrainingFragment>(main)!!.requireView()
        // The end of the training is noticed by an AlertDialog showing; at that point the duration
        // must read 00:00.
        val end = AppDriver.waitFor(120) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertEquals("00:00", training.findViewById<TextView>(R.id.tvDuration).text.toString())
        AppDriver.click(end.getButton(DialogInterface.BUTTON_POSITIVE))
        // Confirming the end dialog must bring back the techniques screen.
        assertNotNull(AppDriver.shown<BreathTechniqueFragment>(main))
    }
}
