package com.ralvidor.babyinside.tools

import androidx.fragment.app.Fragment
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.fragment.HospitalBagThingsFragment
import com.ralvidor.babyinside.presentation.fragment.PurchaseFragment
import com.ralvidor.babyinside.presentation.fragment.ServicesFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarAdvicesFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelExerciseFragment
import com.ralvidor.babyinside.presentation.fragment.reference_book.ReferenceBookListFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    @Test
    fun eachToolOpensFromTheServicesHub() {
        val (main, _) = Tools.openServices()
        val rows = mapOf<Int, Class<out Fragment>>(
            R.id.ll_kegel to KegelExerciseFragment::class.java,
            R.id.ll_breath_training to BreathFragment::class.java,
            // With no weight recorded yet, the weight control starts at its settings.
            R.id.tvAddNewWeight to WeightControlSettingsFragment::class.java,
            R.id.ll_hospital_bag to HospitalBagThingsFragment::class.java,
            R.id.ll_purchases to PurchaseFragment::class.java,
            R.id.ll_reference_book_list to ReferenceBookListFragment::class.java,
            R.id.ll_check_list to CalendarAdvicesFragment::class.java,
        )
        // Each round starts from the hub and goes back to it, so the hub must be shown again
        // before the next tap.
        for ((row, screen) in rows) {
            val services = AppDriver.shown<ServicesFragment>(main)!!
            Tools.tap(services.requireView(), row)
            // The screen may appear after the tap returns, so this waits up to 5 rounds for it.
            val shown = AppDriver.waitFor(5) { AppDriver.shownFragments(main).lastOrNull { screen.isInstance(it) } }
            // isInstance would also accept a subclass; comparing classes demands exactly this
            // screen.
            assertEquals(screen, shown?.javaClass)
            Tools.back(main)
        }
    }
}
